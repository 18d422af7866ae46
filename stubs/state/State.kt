// Stand-in for the UI content state.
package state

interface ContentState
