// The app's colours as its Kotlin code reads them: Compose Colors of ColorTokens' values; and as the Java screens read them.
package app.core

import androidx.compose.ui.graphics.Color

object AppColors : ColorTokens() {
    // As Java fields (Compose Color values as longs), under the names CalendarTab and ChatMenuAction read.
    @JvmField val colorBackground = ColorTokens.background
    @JvmField val colorSurfaceDim = ColorTokens.cardBackground
    @JvmField val colorHighlight = ColorTokens.accentBackground
    @JvmField val colorAccent = ColorTokens.accent
    /**
     * colorOnPrimary and onAccent both take checkmark, and colorOnSurface and primaryText both
     * take textPrimary, so each pair always holds the same value.
     */
    @JvmField val colorOnPrimary = ColorTokens.checkmark
    @JvmField val onAccent = ColorTokens.checkmark
    @JvmField val colorOnSurface = ColorTokens.textPrimary
    @JvmField val primaryText = ColorTokens.textPrimary
    @JvmField val colorSecondary = ColorTokens.textSecondary
    /**
     * colorSecondary, colorOnSurfaceDim and secondaryText are three names for the single
     * textSecondary value.
     */
    @JvmField val colorOnSurfaceDim = ColorTokens.textSecondary
    @JvmField val secondaryText = ColorTokens.textSecondary
    @JvmField val colorMuted = ColorTokens.textMuted

    /**
     * Reinterprets the long's bits as Color's packed ULong value, so a stored colour passes
     * through bit for bit and is never read as an ARGB int.
     */
    private fun color(value: Long) = Color(value.toULong())

    val Background = color(ColorTokens.background)
    val Surface = color(ColorTokens.cardBackground)
    val SurfaceAlt = color(ColorTokens.accentBackground)
    val Border = color(ColorTokens.border)
    /**
     * Outline reuses textMuted, the same value as TextMuted and the Java field colorMuted.
     */
    val Outline = color(ColorTokens.textMuted)
    val Accent = color(ColorTokens.accent)
    val OnAccent = color(ColorTokens.checkmark)
    val Text = color(ColorTokens.textPrimary)
    val TextSecondary = color(ColorTokens.textSecondary)
    val TextMuted = color(ColorTokens.textMuted)
    val Success = color(ColorTokens.success)
    val Error = color(ColorTokens.error)
}
