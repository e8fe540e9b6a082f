// The onboarding's persona form (ComposeLambda 0 and 23): the name, gender and character being picked; request() is the persona saved.
package app.core

class ViewModel {
    @JvmField val nameState = MutableValueState("")
    @JvmField val gender = MutableValueState(Gender.MALE)
    @JvmField val selectedStage = MutableValueState(PersonaCharacter.BUSINESS)

    /**
     * The cast means nameState must hold a String.
     */
    fun name() = nameState.value as String

    /**
     * False for a name made only of spaces.
     */
    fun isReady() = name().isNotBlank()

    /**
     * The name is trimmed and then cut to 40 characters; for example, "  Ann  " becomes "Ann". The
     * last field is always empty.
     */
    fun request() = PersonaRequest(name().trim().take(40), gender.value as Gender, selectedStage.value as PersonaCharacter, "")
}
