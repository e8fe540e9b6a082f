// kotlin.Function under the name of ScreenLambda's flags constructor, whose kinds (4, 5, 8) hand a Consumer or a ClickAction
// last (each extends it).
package app.core;

/**
 * Declares no members; implementing it only adds the kotlin.Function marker type.
 */
public interface CallableBase extends kotlin.Function {
}
