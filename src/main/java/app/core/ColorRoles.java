// Under the name CalendarTab gives them: Material3's date picker colour roles (DatePickerModalTokens, each read through the
// library's fromToken), Compose's LaunchedEffect and Modifier.clip.
package app.core;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.DatePickerModalTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ColorRoles {
    /**
     * Must stay declared above the roles: static fields initialise in textual order, so a role
     * placed earlier would call a getter on a null TOKENS and fail at class load.
     */
    private static final DatePickerModalTokens TOKENS = DatePickerModalTokens.INSTANCE;
    /**
     * Each role is created once at class load but stores only its token; the colour itself is
     * looked up when the role is given a ColorScheme.
     */
    public static final ColorRole containerRole = token(TOKENS.getContainerColor());
    public static final ColorRole titleRole = token(TOKENS.getHeaderSupportingTextColor());
    public static final ColorRole headlineRole = token(TOKENS.getHeaderHeadlineColor());
    public static final ColorRole weekdayRole = token(TOKENS.getWeekdaysLabelTextColor());
    public static final ColorRole subheadRole = token(TOKENS.getRangeSelectionMonthSubheadColor());
    public static final ColorRole yearRole = token(TOKENS.getSelectionYearUnselectedLabelTextColor());
    public static final ColorRole currentYearRole = token(TOKENS.getDateTodayLabelTextColor());
    public static final ColorRole selectedYearRole = token(TOKENS.getSelectionYearSelectedLabelTextColor());
    public static final ColorRole selectedYearContainerRole = token(TOKENS.getSelectionYearSelectedContainerColor());
    public static final ColorRole dayRole = token(TOKENS.getDateUnselectedLabelTextColor());
    public static final ColorRole selectedDayRole = token(TOKENS.getDateSelectedLabelTextColor());
    public static final ColorRole selectedDayContainerRole = token(TOKENS.getDateSelectedContainerColor());
    public static final ColorRole todayBorderRole = token(TOKENS.getDateTodayContainerOutlineColor());
    public static final ColorRole rangeRole = token(TOKENS.getSelectionDateInRangeLabelTextColor());
    public static final ColorRole rangeContainerRole = token(TOKENS.getRangeSelectionActiveIndicatorContainerColor());

    /**
     * No instances; every member is static.
     */
    private ColorRoles() {
    }

    /** A colour scheme's colour for a Material3 token. */
    static ColorRole token(ColorSchemeKeyTokens token) {
        return ColorUtils.role(scheme -> ColorSchemeKt.fromToken(scheme, token));
    }

    /**
     * Forwards all three arguments unchanged to Effects.launchedEffect.
     */
    public static void LaunchedEffect(Object key, SuspendFunction block, Composer composer) {
        Effects.launchedEffect(key, block, composer);
    }

    /**
     * Forwards modifier and shape unchanged to ComposeCallsKt.clip and returns its result.
     */
    public static ComposeModifier clip(Modifier modifier, Shape shape) {
        return ComposeCallsKt.clip(modifier, shape);
    }
}
