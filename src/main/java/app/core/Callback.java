// Kotlin's Function0 (ClickAction) under the name the dialogs and ActionRunnable give it.
package app.core;

/**
 * Adds no members, so a Callback works wherever a ClickAction is expected.
 */
public interface Callback extends ClickAction {
}
