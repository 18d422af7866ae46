// Stand-in for the data-transport library's event database (holds its version, context and name).
package transport

import android.content.Context

class EventDatabase(@JvmField val version: Int, @JvmField val context: Context?, @JvmField val name: String) {
    companion object { @JvmField val schemaVersion = 7 }
}
