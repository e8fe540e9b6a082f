/*
 * Holds twelve long values compared pairwise with ColorMath.equal and hashed in declaration order.
 * A static helper returns an effects set chosen from a toggle preference, resolved inside its own
 * editor group.
 */
package app.core;

import androidx.compose.ui.state.ToggleableState;

public class ThemeColors {
    public final long drawY;
    public final long accentColor;
    public final long highlightColor;
    public final long shadowColor;
    public final long outlineColor;
    public final long mwave;
    public final long mRenderMode;
    public final long strokeColor;
    public final long mcBorderStrength;
    public final long mcFillAlpha;
    public final long surface;
    public final long onSurface;

    /**
     * Arguments follow field order. Swapping two arguments produces a different instance under
     * both equals and hashCode.
     */
    public ThemeColors(long drawY, long accentColor, long highlightColor, long shadowColor, long outlineColor, long mwave, long mRenderMode, long strokeColor, long mcBorderStrength, long mcFillAlpha, long surface, long onSurface) {
        this.drawY = drawY;
        this.accentColor = accentColor;
        this.highlightColor = highlightColor;
        this.shadowColor = shadowColor;
        this.outlineColor = outlineColor;
        this.mwave = mwave;
        this.mRenderMode = mRenderMode;
        this.strokeColor = strokeColor;
        this.mcBorderStrength = mcBorderStrength;
        this.mcFillAlpha = mcFillAlpha;
        this.surface = surface;
        this.onSurface = onSurface;
    }

    // Fast effects when the preference is Off, default effects otherwise.
    public static EffectsSet effectsFor(ToggleableState preference, Editor editor) {
        // Only Off chooses the fast profile; On and Indeterminate both get the default effects.
        // Each branch opens a group with its own key and closes it before returning, so the editor
        // records a different group for each branch.
        if (preference == ToggleableState.Off) {
            editor.startGroup(1539262271);
            EffectsSet fastEffects = EffectsResolver.resolve(EffectsProfile.FastEffects, editor);
            editor.endGroup(false);
            return fastEffects;
        }
        editor.startGroup(1539355581);
        EffectsSet defaultEffects = EffectsResolver.resolve(EffectsProfile.DefaultEffects, editor);
        editor.endGroup(false);
        return defaultEffects;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ThemeColors)) {
            return false;
        }
        ThemeColors themeColors = (ThemeColors) obj;
        int marker = ColorDefaults.flags;
        // Every one of the twelve fields must match under ColorMath.equal. A difference in any
        // single field makes the instances unequal.
        return ColorMath.equal(this.drawY, themeColors.drawY) && ColorMath.equal(this.accentColor, themeColors.accentColor) && ColorMath.equal(this.highlightColor, themeColors.highlightColor) && ColorMath.equal(this.shadowColor, themeColors.shadowColor) && ColorMath.equal(this.outlineColor, themeColors.outlineColor) && ColorMath.equal(this.mwave, themeColors.mwave) && ColorMath.equal(this.mRenderMode, themeColors.mRenderMode) && ColorMath.equal(this.strokeColor, themeColors.strokeColor) && ColorMath.equal(this.mcBorderStrength, themeColors.mcBorderStrength) && ColorMath.equal(this.mcFillAlpha, themeColors.mcFillAlpha) && ColorMath.equal(this.surface, themeColors.surface) && ColorMath.equal(this.onSurface, themeColors.onSurface);
    }

    public final int hashCode() {
        int marker = ColorDefaults.flags;
        // The hash starts from Long.hashCode(drawY)*31, so drawY = 1 starts it at 31. Each later
        // field, from accentColor to surface, passes the running hash and 31 to Strings.mix.
        // Long.hashCode(onSurface) is added last.
        return Long.hashCode(this.onSurface) + Strings.mix(this.surface, Strings.mix(this.mcFillAlpha, Strings.mix(this.mcBorderStrength, Strings.mix(this.strokeColor, Strings.mix(this.mRenderMode, Strings.mix(this.mwave, Strings.mix(this.outlineColor, Strings.mix(this.shadowColor, Strings.mix(this.highlightColor, Strings.mix(this.accentColor, Long.hashCode(this.drawY) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
