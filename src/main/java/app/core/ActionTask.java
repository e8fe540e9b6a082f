/*
 * Runs one of many small, unrelated single-argument functions behind a single Transform, picked by
 * the kind byte fixed when the object is built. process casts its argument to the type the chosen
 * case expects and returns that case's result, often just NoResult.INSTANCE. The cases include
 * building an HTTP GET request with a bearer token, turning on lenient JSON decoding, calling the
 * snapshot write observers, single-character tests for date and time text, a one-week date shift
 * and pairing the first two numbers of a list. An argument of the wrong type for the kind fails
 * with ClassCastException.
 */
package app.core;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public final class ActionTask implements Transform {
    /**
     * Selects the branch process runs: values 0 to 28 have their own case, and any other value
     * falls to the default branch.
     */
    public final byte kind;

    /**
     * Ignores both arguments and always selects case 28.
     */
    public ActionTask(int i, Navigator navigator) {
        this.kind = (byte) 28;
    }

    @Override
    public final Object process(Object obj) {
        switch (this.kind) {
            case 0:
                // Several cases only cast their argument and return NoResult.INSTANCE, so their
                // sole effect is to reject an argument of the wrong type.
                ContentScope firstScope = (ContentScope) obj;
                return NoResult.INSTANCE;
            case 1:
                ContentScope secondScope = (ContentScope) obj;
                return NoResult.INSTANCE;
            case 2:
                return ((Resolvable) obj).resolved();
            case 3:
                // Builds, but does not send, a GET request to a fixed balance endpoint, using the
                // string argument as the bearer token and asking for JSON.
                String token = (String) obj;
                okhttp3.Request.Builder request = new okhttp3.Request.Builder();
                request.url("https://gigachat.devices.sberbank.ru/api/v1/balance");
                request.header("Authorization", "Bearer ".concat(token));
                request.header("Accept", "application/json");
                request.method("GET", null);
                return request.build();
            case 4:
                ((kotlinx.serialization.json.JsonBuilder) obj).setIgnoreUnknownKeys(true);
                return NoResult.INSTANCE;
            case 5:
                String text = (String) obj;
                return NoResult.INSTANCE;
            case 6:
                // Observers run while the snapshot lock is held, in list order, and each receives
                // the same argument; the size is read once before the loop.
                synchronized (Snapshots.LOCK) {
                    List observers = Snapshots.WRITE_OBSERVERS;
                    int size = observers.size();
                    for (int i = 0; i < size; i++) {
                        ((Transform) observers.get(i)).process(obj);
                    }
                }
                return NoResult.INSTANCE;
            case 7:
                InputEvent event = (InputEvent) obj;
                return Boolean.TRUE;
            case 8:
                return JsonValues.primitive((String) obj);
            case 9:
                return JsonValues.primitive((String) obj);
            case 10:
                LocalDate localDate = (LocalDate) obj;
                // Returns the date seven days later, rolling over month and year ends as LocalDate
                // does.
                return localDate.plusWeeks(1L);
            case 11:
                ((kotlinx.serialization.json.JsonBuilder) obj).setIgnoreUnknownKeys(true);
                return NoResult.INSTANCE;
            case 12:
                // Cases 12 to 17 are single-character tests: dash, T in either case, colon, and
                // ASCII digit.
                boolean isDash = ((Character) obj).charValue() == '-';
                return isDash;
            case 13:
                boolean isDash2 = ((Character) obj).charValue() == '-';
                return isDash2;
            case 14:
                char timeSeparator = ((Character) obj).charValue();
                return timeSeparator == 'T' || timeSeparator == 't';
            case 15:
                boolean isColon = ((Character) obj).charValue() == ':';
                return isColon;
            case 16:
                boolean isColon2 = ((Character) obj).charValue() == ':';
                return isColon2;
            case 17:
                char digit = ((Character) obj).charValue();
                // ':' is the character right after '9', so this accepts exactly '0' through '9';
                // for example '5' passes and ':' fails.
                return '0' <= digit && digit < ':';
            case 18:
                kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder builder = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) obj;
                builder.getClass();
                // Declares the five element names in this order, each with its own
                // DescriptorSupplier kind wrapped in a DeferredDescriptor.
                ClassDescriptorBuilder.element(builder, "JsonPrimitive", new DeferredDescriptor(new DescriptorSupplier((byte) 17)));
                ClassDescriptorBuilder.element(builder, "JsonNull", new DeferredDescriptor(new DescriptorSupplier((byte) 18)));
                ClassDescriptorBuilder.element(builder, "JsonLiteral", new DeferredDescriptor(new DescriptorSupplier((byte) 19)));
                ClassDescriptorBuilder.element(builder, "JsonObject", new DeferredDescriptor(new DescriptorSupplier((byte) 20)));
                ClassDescriptorBuilder.element(builder, "JsonArray", new DeferredDescriptor(new DescriptorSupplier((byte) 21)));
                return NoResult.INSTANCE;
            case 19:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String key = (String) entry.getKey();
                kotlinx.serialization.json.JsonElement value = (kotlinx.serialization.json.JsonElement) entry.getValue();
                StringBuilder keyValue = new StringBuilder();
                // Formats one entry as the key written by JsonStrings.appendQuoted, then a colon,
                // then the value's toString.
                JsonStrings.appendQuoted(keyValue, key);
                return keyValue.append(':').append(value).toString();
            case 20:
                FeatureEntry feature = (FeatureEntry) obj;
                Map registry = TypeRegistry.ENTRIES;
                return Boolean.TRUE;
            case 21:
                PlaceScope placeScope = (PlaceScope) obj;
                return NoResult.INSTANCE;
            case 22:
                List list = (List) obj;
                // Needs at least two Number elements, or get throws IndexOutOfBoundsException;
                // intValue truncates, so [3.7, 2] becomes 3 and 2.
                return new NumberPair(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            case 23:
                // Cases 23 to 25 ignore the index and return a fixed value: an empty list, -1 or
                // null.
                int index = ((Integer) obj).intValue();
                return EmptyListRef.INSTANCE;
            case 24:
                int index2 = ((Integer) obj).intValue();
                return -1;
            case 25:
                int index3 = ((Integer) obj).intValue();
                return null;
            case 26:
                PlaceScope placeScope2 = (PlaceScope) obj;
                return NoResult.INSTANCE;
            case 27:
                List list2 = (List) obj;
                return new SizePair(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue());
            case 28:
                SemanticsConfig semantics = (SemanticsConfig) obj;
                return NoResult.INSTANCE;
            default:
                TextScope textScope = (TextScope) obj;
                return NoResult.INSTANCE;
        }
    }

    /**
     * Ignores the argument and selects case 2, which returns the argument's resolved value.
     */
    public ActionTask(int i) {
        this.kind = (byte) 2;
    }

    public ActionTask(byte kind) {
        this.kind = kind;
    }

    /**
     * Ignores the holder and selects case 7, which always answers true.
     */
    public ActionTask(StateHolder holder) {
        this.kind = (byte) 7;
    }
}
