// Compose's Row default arrangement (Arrangement.Start) under the name LicenseScreen reads.
package app.core;

public final class RowArrangements {
    /**
     * Read once, at class initialization, from Arrangements.start.
     */
    public static final HorizontalArrangement DEFAULT = Arrangements.start;
}
