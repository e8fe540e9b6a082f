// Kotlin's Unit: UnitValue.INSTANCE is Unit.INSTANCE.
package app.core;

import kotlin.Unit;

public final class UnitValue {
    /**
     * The very same object as Unit.INSTANCE, so identity checks against either one match.
     */
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
