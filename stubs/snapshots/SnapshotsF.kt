// Stand-in for the UI runtime's snapshot state list.
package snapshots

class StateList : ArrayList<Any?>()
