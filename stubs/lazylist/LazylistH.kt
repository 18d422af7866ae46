// Stand-in for the UI lazy-list item scope and state.
package lazylist

typealias ItemScope = lazy.ItemScope
typealias ListState = LazyListState
