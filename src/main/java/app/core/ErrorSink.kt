// A change callback handed to the notes repository (requestSync) and the transcriber (notifyChanged).
package app.core

fun interface ErrorSink {
    fun requestSync()

    /**
     * Defaults to requestSync, so a lambda that supplies the single abstract method also handles
     * notifyChanged.
     */
    fun notifyChanged() = requestSync()
}
