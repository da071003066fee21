package state

/** A value that callers set and read later; it starts empty. */
class StateHolder<T> {
    var value: T? = null

    fun get(): T? = value
}
