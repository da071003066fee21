package interceptor

/**
 * The app-wide switch of the request interceptors, on from the start; a finished sign-in turns it
 * off.
 */
class InterceptorConfig private constructor() {
    @Volatile
    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled

    companion object {
        val instance = InterceptorConfig()
    }
}
