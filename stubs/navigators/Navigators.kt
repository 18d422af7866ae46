// Stand-in for the navigation runtime's navigators, each known by its name.
package navigators

import navigation.NavigatorProvider

open class Navigator(@JvmField val name: String)
class GraphNavigator(@JvmField val provider: NavigatorProvider) : Navigator("navigation")
class ComposableNavigator : Navigator("composable")
class NamedNavigator(name: String) : Navigator(name)
