// Stand-in for the activity runtime's back-press dispatcher.
package activity

import lifecycle.LifecycleOwner

class LambdaBackCallback(@JvmField val onBackPressed: (Any?) -> Unit) {
    fun handleOnBackPressed() = onBackPressed(this)
}

class BackDispatcher {
    @JvmField val callbacks = ArrayList<LambdaBackCallback>()
    @JvmField val owners = HashMap<LambdaBackCallback, LifecycleOwner>()
    fun addCallback(callback: LambdaBackCallback) { callbacks += callback }
    /**
     * Adds the callback at once; androidx waits for the owner's start.
     */
    fun addLifecycleCallback(owner: LifecycleOwner, callback: LambdaBackCallback) { owners[callback] = owner; callbacks += callback }
}
