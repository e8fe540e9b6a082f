// Material3's OutlinedTextField as the lowered code calls it: readOnly, prefix, suffix, supportingText and interactionSource are not passed;
// the defaults mask keeps the real function's bits (3 enabled, 5 textStyle, 6 label, 7 placeholder, 8 leading, 9 trailing, 13 isError,
// 14 visualTransformation, 15 keyboardOptions, 16 keyboardActions, 17 singleLine, 18 maxLines, 19 minLines, 21 shape, 22 colors).
package app.core

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Turns the loosely typed arguments back into OutlinedTextField's types and fills in every default
 * the mask marks. A set bit means the parameter was left at its default, so the passed value is
 * ignored even when it is non-null. A clear bit uses the value, and a null value still falls back
 * to the library default.
 */
@Suppress("UNCHECKED_CAST")
fun outlinedTextField(
    value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, textStyle: Any?, label: Any?,
    placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, isError: Boolean, visualTransformation: Any?,
    keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, shape: Any?, colors: Any?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    // The test is true when the bit is clear: with defaults = 0x20, given(5) is false, so
    // textStyle falls back to LocalTextStyle.current.
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    composer.emit {
        // An unset enabled becomes true, while an unset isError or singleLine becomes false. An
        // unset maxLines follows the resolved singleLine: 1 when singleLine was given as true,
        // otherwise Int.MAX_VALUE. Unset or null colors fall back to fieldColors().
        OutlinedTextField(
            value, onValueChange as (String) -> Unit, UiModifier.real(modifier),
            enabled = !given(3) || enabled,
            textStyle = (if (given(5)) TextStyleSpec.real(textStyle) else null) ?: androidx.compose.material3.LocalTextStyle.current,
            label = if (given(6)) slot(label) else null,
            placeholder = if (given(7)) slot(placeholder) else null,
            leadingIcon = if (given(8)) slot(leadingIcon) else null,
            trailingIcon = if (given(9)) slot(trailingIcon) else null,
            isError = given(13) && isError,
            visualTransformation = (if (given(14)) visualTransformation as VisualTransformation? else null) ?: VisualTransformation.None,
            keyboardOptions = (if (given(15)) keyboardOptions as KeyboardOptions? else null) ?: KeyboardOptions.Default,
            keyboardActions = (if (given(16)) keyboardActions as KeyboardActions? else null) ?: KeyboardActions.Default,
            singleLine = given(17) && singleLine,
            maxLines = if (given(18)) maxLines else if (given(17) && singleLine) 1 else Int.MAX_VALUE,
            minLines = if (given(19)) minLines else 1,
            shape = (if (given(21)) shape as Shape? else null) ?: androidx.compose.material3.OutlinedTextFieldDefaults.shape,
            colors = (if (given(22)) (colors as FieldColors?)?.real else null) ?: fieldColors(),
        )
    }
}
