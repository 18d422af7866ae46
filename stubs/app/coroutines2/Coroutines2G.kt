// Stand-in for the UI runtime's mutable state: a write is recorded in the global snapshot.
package app.coroutines2

import composition.WritableValue
import snapshots.Snapshots

open class MutableState @JvmOverloads constructor(initial: Any? = null) : WritableValue {
    override var value: Any? = initial
        set(v) { field = v; Snapshots.written(this) }
}
