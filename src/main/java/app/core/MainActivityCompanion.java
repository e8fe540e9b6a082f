// MainActivity's Kotlin companion object; no line calls a member of it.
package app.core;

/**
 * Declares no members, so it holds no state and does nothing.
 */
public final class MainActivityCompanion {
}
