// Material3's TextFieldColors as the lowered code types it (the real class is final): the real colours; ButtonColors is another name.
package app.core

import androidx.compose.material3.TextFieldColors

/**
 * Implementing ButtonColors lets this wrapper go wherever that type is expected, and JvmField
 * exposes real as a plain field.
 */
class FieldColors(@JvmField val real: TextFieldColors) : ButtonColors
