// Stand-in for the navigation runtime: the host controller and its navigator provider; the navigation runtime's back-stack entry under another name; the navigation runtime's back stack entry and handle; the navigation library's back-stack controller.
package navigation

import android.content.Context
import navigators.Navigator

class NavigatorProvider {
    @JvmField val navigators = LinkedHashMap<String, Navigator>()
    fun addNavigator(navigator: Navigator) = navigators.put(navigator.name, navigator)
}

class NavControllerImpl { @JvmField val navigatorProvider = NavigatorProvider() }

class NavHostController(@JvmField val context: Context) { @JvmField val impl = NavControllerImpl() }

typealias StackEntry = BackStackEntry

class BackStackEntry(@JvmField val route: Any?)
interface NavigationHandle

class BackStackController
