package app.logging

import timber.log.Timber

/**
 * The app's log, written through Timber. Callers reach it as Logger, Logger.INSTANCE,
 * Logger.DEFAULT, Logger.instance or Logger.tree.
 */
object Logger {
    @JvmField
    val DEFAULT = this

    @JvmField
    val instance = this

    @JvmField
    val tree = this

    @JvmStatic
    fun log(message: String) = Timber.d(message)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun error(t: Throwable, message: String) = Timber.e(t, message)

    @JvmStatic
    fun errorWithCause(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)
}
