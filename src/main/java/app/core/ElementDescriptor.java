package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx.serialization's SerialDescriptor of a class element. */
public interface ElementDescriptor extends SerialDescriptor {
}
