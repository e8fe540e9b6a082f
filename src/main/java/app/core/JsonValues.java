// kotlinx.serialization's JsonPrimitive(String) and its quoted-string printer (printQuoted), under the names ActionTask calls them.
package app.core;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.internal.StringOpsKt;

public final class JsonValues {
    private JsonValues() {
    }

    /**
     * A null string gives JsonNull rather than a string primitive, as the library's JsonPrimitive
     * for a nullable String does.
     */
    public static JsonPrimitive primitive(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    /** The JSON string of a key, quoted and escaped (JsonStrings.appendQuoted). */
    public static void appendQuoted(StringBuilder builder, String value) {
        // Appends an opening quote, the escaped characters and a closing quote to the builder, so
        // a"b is written as "a\"b".
        StringOpsKt.printQuoted(builder, value);
    }
}
