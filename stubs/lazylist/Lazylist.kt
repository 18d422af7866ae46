// Stand-in for the UI lazy-list runtime: the list's state; the UI lazy-list item scope and state.
package lazylist

class LazyListState

typealias ItemScope = lazy.ItemScope
typealias ListState = LazyListState
