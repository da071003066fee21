package state

/** A value that callers set and read later; it starts empty. */
class StateHolder<T> {
    var value: T? = null

    /** Reads the value and clears it: the screen that acts on a link takes it once. */
    fun get(): T? = take()

    fun save(value: T) { this.value = value }

    /** Reads the value and leaves it set. */
    fun peek(): T? = value

    /** Reads the value and clears it, so it is handed out once. */
    fun take(): T? = value.also { value = null }
}
