// Kotlin's Function0 under its short name (the lowered code's click and action lambdas).
package app.core;

import kotlin.jvm.functions.Function0;

public interface ip0 extends Function0<Object> {
}
