// The settings section "GigaChat" as ComposeHelpers.kt names it: GigaChatSettingsScreen (the same twelve captured values).
// Pending: it joins the build with GigaChatSettingsScreen.java.
package app.core

typealias GigaChatSectionContent = GigaChatSettingsScreen
