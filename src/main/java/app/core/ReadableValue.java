/*
 * ValueMarker subtype exposing a single untyped value through getValue.
 */
package app.core;

public interface ReadableValue extends ValueMarker {
    Object getValue();
}
