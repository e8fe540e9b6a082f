/*
 * Enum naming the two ends of a range, its minimum and maximum.
 */
package app.core;

public enum RangeBound {
    Min, Max;
}
