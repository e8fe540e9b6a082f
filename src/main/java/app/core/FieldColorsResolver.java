// material3's OutlinedTextFieldDefaults.defaultOutlinedTextFieldColors of a colour scheme (the date picker's text field colours).
package app.core;

import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.runtime.Composer;

public final class FieldColorsResolver {
    private FieldColorsResolver() {
    }

    public static FieldColors resolve(SchemeColors scheme, Composer composer) {
        // Unwraps the scheme's real colour scheme, asks material3 for the outlined defaults with
        // changed 0, and wraps the result in a new FieldColors on each call.
        return new FieldColors(OutlinedTextFieldDefaults.INSTANCE.getDefaultOutlinedTextFieldColors(scheme.scheme, composer, 0));
    }
}
