/*
 * Bundles the persona as one immutable value. As a data class it gets field-wise equality and
 * copy(), and DEFAULT names a male, business-toned "Ассистент".
 */
package app.core

/** The assistant's persona: its name, gender, character and, for the custom character, the user's own description. */
data class PersonaRequest(
    @JvmField val name: String,
    @JvmField val gender: Gender,
    @JvmField val character: PersonaCharacter,
    @JvmField val custom: String,
) {
    companion object {
        @JvmField
        val DEFAULT = PersonaRequest("Ассистент", Gender.MALE, PersonaCharacter.BUSINESS, "")
    }
}

typealias HnCharacter = PersonaCharacter
