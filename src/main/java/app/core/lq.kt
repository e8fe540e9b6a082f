// The settings section "Мой референт" (kind 7): the persona's name, gender and character as stored, and "Сохранить", which saves them and
// clears the assistant's history (ActionRunnable kind 15).
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.solvonia.gosha.GoshaApp

/**
 * The kind byte is ignored; app supplies both the stored persona the form starts from and the
 * target that ActionRunnable saves to.
 */
class lq(private val app: GoshaApp, @Suppress("UNUSED_PARAMETER") kind: Byte) : Function3<Any?, Any?, Any?, Any?> {
    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).emit {
            // remember keeps one form per composition, so the stored persona is read only on the
            // first composition; a persona saved elsewhere later leaves these fields as they are
            // until the section leaves and re-enters composition.
            val form = remember { PersonaForm(app.persona) }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Typing goes through start, which also marks the form changed; a blank name such
                // as "  " keeps Save disabled.
                OutlinedTextField(form.name.value, { form.start(it) }, Modifier.fillMaxWidth(), label = { Text("Имя референта") }, singleLine = true)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (gender in Gender.values()) {
                        // A click sets the gender and marks the form changed even when the chip
                        // was already selected, so picking the current gender again enables Save.
                        FilterChip(form.genderState.value == gender, { form.genderState.value = gender; form.changedState.value = true }, { Text(gender.label) })
                    }
                }
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (character in PersonaCharacter.values()) {
                        FilterChip(form.character.value == character, { form.character.value = character; form.changedState.value = true }, { Text(character.label) })
                    }
                }
                // The free-text field appears only for CUSTOM; switching to another character
                // hides it but keeps its text in custom.
                if (form.character.value == PersonaCharacter.CUSTOM) {
                    OutlinedTextField(form.custom.value, { form.custom.value = it; form.changedState.value = true }, Modifier.fillMaxWidth(),
                        label = { Text("Характер своими словами") })
                }
                PrimaryButton("Сохранить", {
                    // The save runs inside the click handler, before the flag is cleared; if run
                    // throws, changedState stays true and Save stays enabled.
                    ActionRunnable(app, form, 15.toByte()).run()
                    form.changedState.value = false
                }, enabled = form.changedState.value && form.name.value.isNotBlank())
            }
        }
        return Unit
    }

    /** The form over the stored persona: start(text) is a typed name. */
    private class PersonaForm(saved: PersonaRequest) :
        SearchBox(mutableStateOf(saved.gender), mutableStateOf(false)) {
        /**
         * name, character and custom are this form's own states, while gender and the changed flag
         * come from SearchBox, built from the saved gender and false.
         */
        val name: MutableState<String> = mutableStateOf(saved.name)
        val character: MutableState<PersonaCharacter> = mutableStateOf(saved.character)
        val custom: MutableState<String> = mutableStateOf(saved.custom)

        /**
         * The typed text is stored as is, with no trimming, and any keystroke marks the form
         * changed.
         */
        override fun start(text: String) {
            name.value = text
            changedState.value = true
        }

        /**
         * current always includes custom, even when the character is not CUSTOM.
         */
        override fun current() = PersonaRequest(name.value, genderState.value, character.value, custom.value)
    }
}
