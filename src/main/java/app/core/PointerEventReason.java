/*
 * Four constants, Up, Drag, Timeout and Cancel, with ordinals 0 to 3 in that order.
 */
package app.core;

public enum PointerEventReason {
    Up,
    Drag,
    Timeout,
    Cancel
}
