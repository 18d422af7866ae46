// Stand-in for the runtime's function types under their callback names (the same types as functions.*).
package callbacks

typealias Callback0 = functions.ZeroArgFunction
typealias Callback1 = functions.OneArgFunction
typealias Callback2 = functions.TwoArgFunction
