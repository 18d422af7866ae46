// Stand-in for the dependency-injection runtime's provider types (f_2 and Provider are one provider).
package ng

interface Provider<T> : th.a_2<T> {
    override fun get(): T
}

interface f_2<T> : Provider<T>

class InstanceFactory<T>(private val instance: T) : f_2<T>, th.Factory<T> {
    override fun get(): T = instance

    companion object {
        @JvmStatic fun <T> create(instance: T): InstanceFactory<T> = InstanceFactory(requireNotNull(instance) { "instance cannot be null" })
    }
}

class DoubleCheck<T> private constructor(private val delegate: Provider<T>) : f_2<T> {
    private var value: Any? = this

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        if (value === this) value = delegate.get()
        return value as T
    }

    companion object {
        @JvmStatic fun <T> provider(delegate: Provider<T>): f_2<T> = DoubleCheck(delegate)
    }
}
