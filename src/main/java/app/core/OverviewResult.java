// Kotlin's Pair as the files read it (fields first and second, or key and label).
package app.core;

public class OverviewResult {
    public final Object first;
    public final Object second;
    // The calendar status line reads the parts as key (ok) and label (text).
    public final Object key;
    public final Object label;
    /** The text part (ActionDispatcher 17 and 19 read it), as the label. */
    public final Object text;

    /**
     * key and label repeat first and second, and text repeats second again. All five fields name
     * just two values.
     */
    public OverviewResult(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.key = first;
        this.label = second;
        this.text = second;
    }

    // A Pair equals another with equal parts (EventFilter keeps one event per title and start by it).
    @Override
    public boolean equals(Object other) {
        // Only first and second are compared, and null equals null, so (null, "a") equals (null,
        // "a").
        return other instanceof OverviewResult && java.util.Objects.equals(first, ((OverviewResult) other).first)
                && java.util.Objects.equals(second, ((OverviewResult) other).second);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, so equal pairs hash alike. Part hashes 2 and 5 give 2*31+5 = 67, and
        // a null part hashes as 0.
        return java.util.Objects.hashCode(first) * 31 + java.util.Objects.hashCode(second);
    }
}
