// The settings section "GigaChat" as ComposeHelpers.kt names it: GigaChatSettingsScreen (the same twelve captured values).
package app.core

/**
 * An alias only: both names are one type, with the same constructor.
 */
typealias GigaChatSectionContent = GigaChatSettingsScreen
