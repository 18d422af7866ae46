// Stand-in for a renamed text-field gesture handler: holds its selection manager and records selection updates.
package io.flutter.plugin.editing

class j_2(@JvmField val d: Any?) {
    @JvmField val updates = ArrayList<List<Any?>>()
    fun f(value: Any?, offset: Long, isStart: Boolean, adjustment: Any?) { updates.add(listOf(value, offset, isStart, adjustment)) }
}
