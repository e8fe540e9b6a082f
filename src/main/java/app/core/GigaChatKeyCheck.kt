// saveGigaChatKey's verdicts (InvalidKey with its message, ValidKey) and the Client ID / Client Secret pattern (a UUID) it refuses.
package app.core

object GigaChatKeyCheck {
    /**
     * Five groups of 8, 4, 4, 4 and 12 hex digits in either case, joined by dashes. Used with
     * matches, the whole input must fit, so the same value with a space before it does not match.
     */
    @JvmField
    val credentialPattern = Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")
}

/** Regex.matches under its short name. */
fun Regex.c(input: CharSequence): Boolean = matches(input)

class InvalidKey(val message: String)

class ValidKey(val key: String)
