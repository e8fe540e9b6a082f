/*
 * Collects the throwing helpers that lowered Kotlin code calls where the standard library would
 * throw. No static method here ever returns normally, so code after a call is unreachable. Most
 * raise IllegalStateException, reportIllegal raises IllegalArgumentException, and the rest raise
 * the specific exception their comment names. Instances made by either constructor carry no state.
 */
package app.core;

import java.util.NoSuchElementException;

/** Kotlin's error() and check() (illegalState, warn), require() (reportIllegal) and the exceptions the standard library throws; Reporter is another name. */
public class Preconditions {
    public Preconditions() {
    }

    /** As the alignment lambda of a spacing (new SpacedArrangement(dp, new Preconditions(1))): spacedBy aligns by itself. */
    public Preconditions(byte kind) {
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's require(): an illegal argument with its message. */
    public static void reportIllegal(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Overloaded with fail(): this one takes a message and throws IllegalStateException, while the
     * no-argument one throws ClassCastException, so the argument list picks the exception.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    /** A `when` over an enum that matched no branch. */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** The same, as ContentInViewNode's copy (DragAnimator) calls it. */
    public static void wtf() {
        noWhenBranchMatched();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    /** A failed cast (Kotlin's `as`). */
    public static void fail() {
        throw new ClassCastException();
    }

    /** An exhaustive when that matched nothing (Kotlin's NoWhenBranchMatchedException). */
    public static void throwNoBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Kotlin's check(): an illegal state with its message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Throws through illegalState, so it never merely logs.
     */
    public static void warn(String message) {
        illegalState(message);
    }

    /** An unsupported operation (generated protobuf code's default case). */
    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
