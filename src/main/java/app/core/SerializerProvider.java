package app.core;

import kotlinx.serialization.KSerializer;

/**
 * A serializer that lists its child serializers. Non-generic types keep the empty type-parameter
 * default.
 */
public interface SerializerProvider extends KSerializer {
    KSerializer[] childSerializers();

    default KSerializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }
}
