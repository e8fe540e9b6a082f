// Another name for OverviewResult (Kotlin's Pair with fields first and second).
package app.core;

public class Result2 extends OverviewResult {
    public Result2(Object first, Object second) {
        super(first, second);
    }
}
