/*
 * Serves two roles from one class. Its static constants are the app's palette as packed Compose
 * colours, shared with the subclasses that re-expose them under other names. Its instance fields
 * carry one set of date picker colours, which the 25-argument constructor stores and then turns
 * into the Material3 DatePickerColors held in real.
 */
package app.core;

import androidx.compose.material3.DatePickerColors;

/**
 * The app's colours (a dark green theme with a gold accent, the colours of its notification and
 * mascot), as Compose Color values (sRGB ARGB in the high 32 bits).
 */
public class ColorTokens {
    /**
     * Each value is a 32-bit ARGB shifted into the high half, leaving the low 32 bits zero:
     * 0xFF0E1D16L << 32 gives 0xFF0E1D1600000000.
     */
    public static final long background = 0xFF0E1D16L << 32;
    public static final long cardBackground = 0xFF14271EL << 32;
    public static final long accentBackground = 0xFF2A2818L << 32;
    public static final long border = 0xFF2A4034L << 32;
    public static final long accent = 0xFFCFAE62L << 32;
    /**
     * Holds the same value as background.
     */
    public static final long checkmark = 0xFF0E1D16L << 32;
    public static final long textStrong = 0xFFFFFFFFL << 32;
    public static final long textPrimary = 0xFFEFE6D2L << 32;
    public static final long textSecondary = 0xFFB7C4B9L << 32;
    public static final long textMuted = 0xFF7F9287L << 32;
    public static final long warning = 0xFFE0A458L << 32;
    public static final long error = 0xFFE57373L << 32;
    public static final long success = 0xFF8CC49AL << 32;
    /**
     * The aliases below are compile-time copies, so primary equals accent, and accentContent
     * equals checkmark and therefore background.
     */
    public static final long primary = accent;
    public static final long secondary = accentBackground;
    public static final long accentContent = checkmark;
    public static final long surfaceVariant = cardBackground;
    public static final long onSurface = textPrimary;
    public static final long onSurfaceVariant = textSecondary;

    // Material3's DatePickerColors as the date picker builds them (new ColorTokens(24 colours, text field colours)):
    // the colours by their names, and the real DatePickerColors.
    public long containerColor, titleColor, headlineColor, weekdayColor, subheadColor, navigationColor, yearColor, disabledYearColor,
            currentYearColor, selectedYearColor, disabledSelectedYearColor, selectedYearContainerColor, disabledSelectedYearContainerColor,
            dayColor, disabledDayColor, selectedDayColor, disabledSelectedDayColor, selectedDayContainerColor,
            disabledSelectedDayContainerColor, todayColor, todayBorderColor, rangeContainerColor, rangeColor, dividerColor;
    /**
     * Set only by the 25-argument constructor, like the colours above.
     */
    public FieldColors fieldColors;
    /**
     * Computed once, so assigning a colour field afterwards leaves real unchanged.
     */
    public DatePickerColors real;

    /**
     * Leaves every colour at 0 and fieldColors and real null; Colors and ColorPalette extend this
     * class and reach this constructor through their implicit super().
     */
    public ColorTokens() {
    }

    public ColorTokens(long containerColor, long titleColor, long headlineColor, long weekdayColor, long subheadColor, long navigationColor,
            long yearColor, long disabledYearColor, long currentYearColor, long selectedYearColor, long disabledSelectedYearColor,
            long selectedYearContainerColor, long disabledSelectedYearContainerColor, long dayColor, long disabledDayColor,
            long selectedDayColor, long disabledSelectedDayColor, long selectedDayContainerColor, long disabledSelectedDayContainerColor,
            long todayColor, long todayBorderColor, long rangeContainerColor, long rangeColor, long dividerColor, FieldColors fieldColors) {
        this.containerColor = containerColor;
        this.titleColor = titleColor;
        this.headlineColor = headlineColor;
        this.weekdayColor = weekdayColor;
        this.subheadColor = subheadColor;
        this.navigationColor = navigationColor;
        this.yearColor = yearColor;
        this.disabledYearColor = disabledYearColor;
        this.currentYearColor = currentYearColor;
        this.selectedYearColor = selectedYearColor;
        this.disabledSelectedYearColor = disabledSelectedYearColor;
        this.selectedYearContainerColor = selectedYearContainerColor;
        this.disabledSelectedYearContainerColor = disabledSelectedYearContainerColor;
        this.dayColor = dayColor;
        this.disabledDayColor = disabledDayColor;
        this.selectedDayColor = selectedDayColor;
        this.disabledSelectedDayColor = disabledSelectedDayColor;
        this.selectedDayContainerColor = selectedDayContainerColor;
        this.disabledSelectedDayContainerColor = disabledSelectedDayContainerColor;
        this.todayColor = todayColor;
        this.todayBorderColor = todayBorderColor;
        this.rangeContainerColor = rangeContainerColor;
        this.rangeColor = rangeColor;
        this.dividerColor = dividerColor;
        this.fieldColors = fieldColors;
        // Runs last because it is handed this object: every field it may read is assigned by then,
        // whereas moving it up would expose zeros and a null fieldColors.
        this.real = CalendarPartsKt.datePickerColors(this);
    }
}
