// Kotlin's Function (the supertype of every function type); Lambda0, Lambda1 and Lambda3 are its function types.
package app.core;

/**
 * A marker only: it adds no members to kotlin.Function.
 */
public interface AnyFunction extends kotlin.Function {
}
