// Stand-in for the navigation runtime's back stack entry and handle.
package navigation

class BackStackEntry(@JvmField val route: Any?)
interface NavigationHandle
