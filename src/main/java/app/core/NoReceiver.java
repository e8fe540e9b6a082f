/*
 * Exposes the EmptyMarker singleton under a second class name; both refer to the identical object.
 */
package app.core;

/** Kotlin's CallableReference.NoReceiver: the receiver of an unbound reference (EmptyMarker). */
public final class NoReceiver {
    public static final EmptyMarker INSTANCE = EmptyMarker.INSTANCE;
}
