// The app's colours as its Kotlin code reads them: Compose Colors of ColorTokens' values.
package app.core

import androidx.compose.ui.graphics.Color

object AppColors : ColorTokens() {
    private fun color(value: Long) = Color(value.toULong())

    val Background = color(ColorTokens.background)
    val Surface = color(ColorTokens.cardBackground)
    val SurfaceAlt = color(ColorTokens.accentBackground)
    val Border = color(ColorTokens.border)
    val Outline = color(ColorTokens.textMuted)
    val Accent = color(ColorTokens.accent)
    val OnAccent = color(ColorTokens.checkmark)
    val Text = color(ColorTokens.textPrimary)
    val TextSecondary = color(ColorTokens.textSecondary)
    val TextMuted = color(ColorTokens.textMuted)
    val Success = color(ColorTokens.success)
    val Error = color(ColorTokens.error)
}
