// Stand-in for a composition host holding a values store, and a tracker with its coroutine scope.
package tracking

class HostState(@JvmField val store: Any?)
class ComposeHost(@JvmField val state: HostState)
class Tracker(@JvmField val scope: ui.CoroutineScope)
