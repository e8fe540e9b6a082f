// Compose's ToggleableState (On, Off, Indeterminate) under its short name.
package app.core

/**
 * An alias only, so a dz2 goes to triStateToggleable in b31 without conversion.
 */
typealias dz2 = androidx.compose.ui.state.ToggleableState
