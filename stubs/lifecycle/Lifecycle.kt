// Stand-in for the lifecycle runtime's owner type.
package lifecycle

interface LifecycleOwner
