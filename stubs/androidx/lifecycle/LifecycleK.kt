// Stand-in for the lifecycle library: the owner of a lifecycle.
package androidx.lifecycle

interface LifecycleOwner
