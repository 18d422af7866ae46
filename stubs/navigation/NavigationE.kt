// Stand-in for the navigation runtime: the host controller and its navigator provider.
package navigation

import android.content.Context
import navigators.Navigator

class NavigatorProvider {
    @JvmField val navigators = LinkedHashMap<String, Navigator>()
    fun addNavigator(navigator: Navigator) = navigators.put(navigator.name, navigator)
}

class NavControllerImpl { @JvmField val navigatorProvider = NavigatorProvider() }

class NavHostController(@JvmField val context: Context) { @JvmField val impl = NavControllerImpl() }
