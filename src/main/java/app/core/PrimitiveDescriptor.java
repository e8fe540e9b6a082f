/*
 * Describes a primitive serial type by name and kind, delegating to a PrimitiveSerialDescriptor
 * built in the constructor. Every overridden SerialDescriptor method, toString included, forwards
 * to that inner descriptor, so this object answers those queries exactly as the library's own
 * would. A primitive descriptor has no elements, so the element count is zero, and element lookups
 * are left to the inner descriptor's own handling.
 */
package app.core;

import java.util.List;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

/** kotlinx.serialization's PrimitiveSerialDescriptor: a named descriptor of a primitive kind. */
public final class PrimitiveDescriptor implements SerialDescriptor {
    public final SerialDescriptor descriptor;

    public PrimitiveDescriptor(String serialName, PrimitiveKind kind) {
        this.descriptor = new PrimitiveSerialDescriptor(serialName, kind);
    }

    @Override public String getSerialName() { return descriptor.getSerialName(); }
    @Override public SerialKind getKind() { return descriptor.getKind(); }
    @Override public int getElementsCount() { return descriptor.getElementsCount(); }
    @Override public String getElementName(int index) { return descriptor.getElementName(index); }
    @Override public int getElementIndex(String name) { return descriptor.getElementIndex(name); }
    @Override public List getElementAnnotations(int index) { return descriptor.getElementAnnotations(index); }
    @Override public SerialDescriptor getElementDescriptor(int index) { return descriptor.getElementDescriptor(index); }
    @Override public boolean isElementOptional(int index) { return descriptor.isElementOptional(index); }
    @Override public String toString() { return descriptor.toString(); }
}
