package app.core;

/** Kotlin's Function2 (TwoArgFunction): composable and suspend lambdas of two arguments. */
public interface SuspendFunction extends TwoArgFunction {
}
