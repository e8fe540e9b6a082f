/*
 * Three constants, SYNCHRONIZED, PUBLICATION and NONE, whose ordinals 0 to 2 follow that
 * declaration order.
 */
package app.core;

public enum LazyThreadSafety {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
