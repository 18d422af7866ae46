// Stand-in for a text-field selection gesture handler: holds its selection manager and records selection updates.
package io.flutter.plugin.editing

class SelectionGestureHandler(@JvmField val selectionManager: Any?) {
    @JvmField val updates = ArrayList<List<Any?>>()
    fun updateSelection(value: Any?, offset: Long, isStart: Boolean, adjustment: Any?) { updates.add(listOf(value, offset, isStart, adjustment)) }
}
