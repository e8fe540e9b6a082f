// Kotlin's Function0 under its short name (the lowered code's click and action lambdas); ClickAction is one.
package app.core;

import kotlin.jvm.functions.Function0;

public interface ip0 extends Function0, fq0 {
}
