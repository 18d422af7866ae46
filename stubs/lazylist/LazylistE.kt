// Stand-in for the UI lazy-list runtime: the list's state.
package lazylist

class LazyListState
