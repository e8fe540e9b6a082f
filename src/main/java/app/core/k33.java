// Kotlin's Unit under its short name: k33.a is Unit.INSTANCE.
package app.core;

import kotlin.Unit;

public final class k33 {
    public static final Unit a = Unit.INSTANCE;

    private k33() {
    }
}
