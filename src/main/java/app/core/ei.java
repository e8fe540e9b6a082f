// The state a dialog's "Готово" hands to its onDone (ConsentPageLambda kind 3); the first commit holds neither that dialog nor its state.
package app.core;

/**
 * A marker with no members; anything implementing it can be passed as ei.
 */
public interface ei {
}
