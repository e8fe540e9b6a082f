package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Reads a list and wraps it in a new p41. Writes a p41 by encoding its list e element by element.
 */
public final class CalendarListSerializer implements KSerializer {
    public static final CalendarListSerializer INSTANCE;
    public static final ListDescriptorImpl DESCRIPTOR;

    static {
        INSTANCE = new CalendarListSerializer();
        DESCRIPTOR = ListDescriptorImpl.DESCRIPTOR;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        SerializerChecks.verifyDecoder(decoder);
        final b51 instance = b51.a;
        return new p41((List)new DescriptorWrapper(instance).decode(decoder));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return CalendarListSerializer.DESCRIPTOR;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final p41 jsonArray = (p41) o;
        jsonArray.getClass();
        SerializerChecks.verifyEncoder(encoder);
        final b51 instance = b51.a;
        // Fails with NullPointerException if b51.b is null, before anything is written.
        final ListDescriptor listDescriptor = new ListDescriptor(Objects.requireNonNull(b51.b));
        final List list = jsonArray.e;
        final int size = list.size();
        final rp2 composite = encoder.k(listDescriptor);
        final Iterator<Object> iterator = list.iterator();
        int i = 0;
        // Elements go to indices 0 to size-1 in iteration order, and the composite is ended only
        // after all are written.
        while (i < size) {
            composite.q(listDescriptor, i, instance, iterator.next());
            ++i;
        }
        composite.s(listDescriptor);
    }
}
