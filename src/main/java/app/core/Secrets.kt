// The app's secrets (the GigaChat authorization key, the Yandex app password) in their own preferences.
package app.core

import android.content.Context
import android.content.SharedPreferences

class Secrets(context: Context) {
    /**
     * Every instance opens the same private file, readable only by this app, so a value saved
     * through one is seen by all.
     */
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("secrets", Context.MODE_PRIVATE)

    /** The GigaChat authorization key (Basic credentials), or null when none is stored. */
    val gigaBasicKey: String?
        get() = getSecret("gigachat_auth_key")

    fun getSecret(name: String): String? = prefs.getString(name, null)

    fun save(name: String, value: String) {
        // apply writes to disk in the background, but a getSecret right after already sees the new
        // value.
        prefs.edit().putString(name, value).apply()
    }

    fun put(name: String, value: String) = save(name, value)
}
