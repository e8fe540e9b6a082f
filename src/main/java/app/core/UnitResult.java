// Kotlin's Unit as the recorder's successful result.
package app.core;

import kotlin.Unit;

public final class UnitResult {
    public static final Unit VALUE = Unit.INSTANCE;
}
