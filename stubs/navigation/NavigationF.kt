// Stand-in for the navigation runtime's back-stack entry under another name.
package navigation

typealias StackEntry = BackStackEntry
