// Stand-in for the collection library's long list (content array and size).
package collection

class LongList(capacity: Int) {
    @JvmField var content = LongArray(capacity)
    @JvmField var size = 0
}
