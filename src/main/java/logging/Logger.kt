/*
 * Every level funnels into one private write that formats the text, appends any stack trace and
 * prints it under the fixed tag. The other names (trace, log, notice, logv, v, d, i, w, e and the
 * rest) forward to or mirror the level methods. trace shares VERBOSE, log shares DEBUG and notice
 * shares INFO.
 */
package logging

import android.util.Log

/**
 * The app's logger: writes to logcat under one tag. A message may carry String.format arguments;
 * a throwable is logged with its stack trace.
 */
object Logger {
    private const val TAG = "Torberel"

    /**
     * Returns the object itself, for callers that ask for an instance.
     */
    val instance: Logger get() = this

    fun verbose(message: Any?, vararg args: Any?) = write(Log.VERBOSE, null, message, args)
    /**
     * With the throwable first, this overload stays apart from the message one. Leaving out the
     * message logs the stack trace alone.
     */
    fun verbose(t: Throwable, message: Any? = null, vararg args: Any?) = write(Log.VERBOSE, t, message, args)
    fun trace(message: Any?, vararg args: Any?) = write(Log.VERBOSE, null, message, args)
    fun debug(message: Any?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
    fun debug(t: Throwable, message: Any? = null, vararg args: Any?) = write(Log.DEBUG, t, message, args)
    fun log(message: Any?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
    fun log(t: Throwable, message: Any? = null, vararg args: Any?) = write(Log.DEBUG, t, message, args)
    fun info(message: Any?, vararg args: Any?) = write(Log.INFO, null, message, args)
    fun info(t: Throwable, message: Any? = null, vararg args: Any?) = write(Log.INFO, t, message, args)
    fun notice(message: Any?, vararg args: Any?) = write(Log.INFO, null, message, args)
    fun warn(message: Any?, vararg args: Any?) = write(Log.WARN, null, message, args)
    fun warn(t: Throwable, message: Any? = null, vararg args: Any?) = write(Log.WARN, t, message, args)
    fun error(message: Any?, vararg args: Any?) = write(Log.ERROR, null, message, args)
    fun error(t: Throwable, message: Any? = null, vararg args: Any?) = write(Log.ERROR, t, message, args)

    /** Records a failure that is handled but should be reported. */
    fun commit(t: Throwable) = write(Log.ERROR, t, null, emptyArray())

    /**
     * The spread operator passes the received args on as separate varargs. Without it,
     * String.format would see one nested array as a single argument.
     */
    fun logv(message: Any?, vararg args: Any?) = verbose(message, *args)
    fun logError(message: Any?, vararg args: Any?) = error(message, *args)
    fun logError(t: Throwable, message: Any? = null, vararg args: Any?) = error(t, message, *args)
    fun v(message: Any?, vararg args: Any?) = verbose(message, *args)
    fun v(t: Throwable, message: Any? = null, vararg args: Any?) = verbose(t, message, *args)
    fun d(message: Any?, vararg args: Any?) = debug(message, *args)
    fun d(t: Throwable, message: Any? = null, vararg args: Any?) = debug(t, message, *args)
    fun i(message: Any?, vararg args: Any?) = info(message, *args)
    fun i(t: Throwable, message: Any? = null, vararg args: Any?) = info(t, message, *args)
    fun w(message: Any?, vararg args: Any?) = warn(message, *args)
    fun w(t: Throwable, message: Any? = null, vararg args: Any?) = warn(t, message, *args)
    fun e(message: Any?, vararg args: Any?) = error(message, *args)
    fun e(t: Throwable, message: Any? = null, vararg args: Any?) = error(t, message, *args)

    private fun write(priority: Int, t: Throwable?, message: Any?, args: Array<out Any?>) {
        // A null message becomes empty text.
        var text = message?.toString() ?: ""
        // Formatting happens only when args exist, so a message with a literal % and no args
        // prints unchanged. For example, "%d of %d" with 2 and 5 gives "2 of 5".
        if (args.isNotEmpty()) text = String.format(text, *args)
        // Without text, the stack trace alone is printed. Otherwise the trace follows the text on
        // a new line.
        if (t != null) text = if (text.isEmpty()) Log.getStackTraceString(t) else text + "\n" + Log.getStackTraceString(t)
        // Log.println takes the priority as given, so one call serves every level.
        Log.println(priority, TAG, text)
    }
}
