// GoshaApp's habits: created on first use, holds nothing yet (nothing in the app reads it).
package app.core;

/**
 * Has no members, so only the implicit no-argument constructor exists.
 */
public final class HabitStore {
}
