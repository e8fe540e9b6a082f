// Compose's Arrangement constants under the name ReferralInfoContent gives them: another name for Arrangements.
package app.core;

public final class ArrangementTokens {
    public static final HorizontalArrangement start = Arrangements.start;
    public static final VerticalArrangement top = Arrangements.top;
}
