// The atomic count CalendarActionTask case 1 decrements (a java.util.concurrent AtomicInteger; see CalendarActionTaskTargets.kt).
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Adds nothing to AtomicInteger, so every update stays atomic across threads.
 */
public class CounterInt extends AtomicInteger {
}
