/*
 * Kotlin Function5 that is also a CallableBase, taking five untyped arguments.
 */
package app.core;

public interface QuintFunction extends CallableBase, kotlin.jvm.functions.Function5 {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth);
}
