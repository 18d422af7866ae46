// Stand-in for the recycler view's saved layout state and full-span item.
package androidx.recyclerview.widget

class x_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = false
}

class l1_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c: IntArray? = null
    @JvmField var d = false
}
