// A screen model as the recording button asks it: whether the subscription is active, and a message to show.
package app.core

interface MainViewModel {
    fun hasSubscription(): Boolean

    /**
     * The text is handed to the implementation as it is; the interface sets no rule on how it
     * appears.
     */
    fun showMessage(text: String)
}
