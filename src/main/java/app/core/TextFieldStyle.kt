// Compose's PasswordVisualTransformation under the name the lowered code gives it (the masked GigaChat key field).
package app.core

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Each instance delegates every call to its own PasswordVisualTransformation, so masking follows
 * that class's defaults.
 */
class TextFieldStyle : VisualTransformation by PasswordVisualTransformation()
