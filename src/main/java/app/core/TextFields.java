// Material3's OutlinedTextField under the name LicenseScreen calls it: TextFields.kt's outlinedTextField, with the keyboard
// options unwrapped (KeyboardSettings) and the colours wrapped as FieldColors.
package app.core;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TextFields {
    /**
     * Only the keyboard options and the colours are converted here; every other argument, the
     * three masks included, passes to outlinedTextField as given.
     */
    public static void outlined(String value, Consumer onValueChange, Modifier modifier, boolean enabled, Object textStyle, Object label,
            Object placeholder, Object leadingIcon, Object trailingIcon, boolean isError, Object visualTransformation, Object keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object shape, Object colors, Composer composer,
            int changed, int changed1, int defaults) {
        // A KeyboardSettings is replaced by its real options and a bare TextFieldColors is wrapped
        // in FieldColors, because outlinedTextField casts colors to FieldColors; any other value,
        // null included, is forwarded unchanged.
        TextFieldsKt.outlinedTextField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, isError,
                visualTransformation, keyboardOptions instanceof KeyboardSettings ? ((KeyboardSettings) keyboardOptions).real : keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines, shape,
                colors instanceof TextFieldColors ? new FieldColors((TextFieldColors) colors) : colors, composer, changed, changed1, defaults);
    }
}
