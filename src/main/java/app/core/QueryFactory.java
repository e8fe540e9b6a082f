/*
 * Measures text made of one mapped line per row index under given query options. build joins those
 * lines with newlines into a TextMeasure, together with the options, callback and block, and wraps
 * it in a MultiLineText capped at maxRows. combine builds a single-row layout and packs its
 * rounded-up width and height into one long, so callers get both sizes from one value.
 */
package app.core;

public abstract class QueryFactory {

    public static final String tag = StringUtils.repeat("H", 10);

    // Packs the rounded-up width into the high 32 bits and the rounded-up height into the low 32 bits.
    public static long combine(QueryOptions queryOptions, QueryBlock block, QueryCallback callback) {
        MultiLineText layout = build(queryOptions, block, callback, 1, false);
        // The mask keeps the height in the low half without sign-extending into the width bits.
        // For example, width 100.2 and height 40 become (101 << 32) | 40.
        return (long) MathUtils.ceilToInt(layout.measure.width()) << 32 | ((long) MathUtils.ceilToInt(layout.height)) & 4294967295L;
    }

    public static final MultiLineText build(
        QueryOptions queryOptions, QueryBlock block, QueryCallback callback, int maxRows, boolean authorizeSql
    ) {
        // The line text comes from mapping each index in the range from 0 bounded by maxRows and
        // joining the results with "\n". The measured height therefore grows with the row count.
        TextMeasure input = new TextMeasure(
            CollectionUtils.joinToString(CoroutineUtils.range(0, maxRows), "\n", null, null, new LineMapper((byte) 15), 30),
            queryOptions,
            TextDefaults.DEFAULT,
            TextDefaults.DEFAULT,
            callback,
            block,
            authorizeSql
        );
        long limits = Limits.create(0, 0, 0, 0, 15);
        return new MultiLineText(input, maxRows, 1, limits);
    }
}
