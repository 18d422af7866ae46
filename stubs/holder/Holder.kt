// Stand-in for a plain value holder.
package holder

class Holder(@JvmField var value: Any?)
