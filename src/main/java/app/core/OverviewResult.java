// Kotlin's Pair as the files read it (fields first and second).
package app.core;

public final class OverviewResult {
    public final Object first;
    public final Object second;

    public OverviewResult(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
