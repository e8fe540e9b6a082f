// The settings section "Календарь" as ComposeHelpers.kt names it: CalendarScreen (the same eleven captured values).
package app.core

typealias CalendarSectionContent = CalendarScreen
