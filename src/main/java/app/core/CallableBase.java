// kotlin.Function under the name of ScreenLambda's flags constructor, whose kinds (4, 5, 8) hand a Consumer or a ClickAction
// last: Marker2, the functions' marker, is one.
package app.core;

public interface CallableBase extends kotlin.Function {
}
