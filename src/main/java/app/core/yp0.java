// Kotlin's Function3 under its short name; TernaryFunction is one.
package app.core;

import kotlin.jvm.functions.Function3;

public interface yp0 extends Function3, fq0 {
}
