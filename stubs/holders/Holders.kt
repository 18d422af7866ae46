// Stand-in for the injection library's context holder.
package holders

class ContextHolder(@JvmField val context: Any?)
