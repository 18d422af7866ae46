// Stand-in for the coroutine runtime's mutable state flow (holds its value).
package xi

class g1_2<T>(@JvmField var value: T)
