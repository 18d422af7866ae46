// Stand-in for the preferences store's file factory (a zero-argument function).
package files

typealias Factory = functions.ZeroArgFunction
