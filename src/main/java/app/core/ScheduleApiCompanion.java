/*
 * A single shared instance with no state or methods.
 */
package app.core;

/** ScheduleApi's (empty) Kotlin companion object. */
public final class ScheduleApiCompanion {
    public static final ScheduleApiCompanion INSTANCE = new ScheduleApiCompanion();
}
