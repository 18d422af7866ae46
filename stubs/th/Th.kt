// Stand-in for the dependency-injection runtime's lazy value and factory types.
package th

interface a_2<T> {
    fun get(): T
}

interface Factory<T> : ng.Provider<T>
