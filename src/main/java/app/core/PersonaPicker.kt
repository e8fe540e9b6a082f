// The persona page's pickers (Lists.namePicker, Lists.stageOption): the name field, the gender chips, then the characters
// (ComposeLambda 23), each a selectable row.
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun namePicker(vm: ViewModel, composer: Composer) = composer.emit {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The field shows vm.name() and writes each edit into nameState; singleLine keeps Enter
        // from adding a line break.
        OutlinedTextField(vm.name(), { vm.nameState.value = it }, Modifier.fillMaxWidth(), label = { Text("Имя референта") }, singleLine = true)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip per Gender constant, in declaration order. Each chip is on only when it
            // equals the single value in vm.gender, so at most one is on at a time.
            for (gender in Gender.values()) {
                FilterChip(vm.gender.value == gender, { vm.gender.value = gender }, { Text(gender.label) })
            }
        }
        // Remembered so it survives recomposition; it starts as null and is shared with the
        // character list drawn below.
        val comingSoon = remember { MutableValueState(null) }
        // The lambda is invoked as a plain two-argument function, with the current composer
        // wrapped by Editor.of and a changed mask of 0.
        @Suppress("UNCHECKED_CAST")
        // The characters scroll on their own inside the page's scrolling content: bounded, or the page fails to measure.
        Box(Modifier.heightIn(max = 360.dp)) { (ComposeLambda(vm, comingSoon, 23.toByte()) as (Any?, Any?) -> Any?).invoke(Editor.of(currentComposer), 0) }
    }
}

/**
 * The whole row and the radio button run the same onClick, so tapping the label selects too.
 * selected comes from the caller, and the row keeps no state.
 */
fun stageOption(stage: PersonaCharacter, selected: Boolean, onClick: ClickAction, composer: Composer) = composer.emit {
    Row(Modifier.fillMaxWidth().clickable { onClick.run() }.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected, { onClick.run() })
        Text(stage.label)
    }
}
