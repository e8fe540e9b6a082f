// Another name for JsonValues (kotlinx.serialization's printQuoted), as ActionTask 19 calls it.
package app.core;

public final class JsonStrings {
    private JsonStrings() {
    }

    /**
     * Writes into the caller's builder and returns nothing, so the quoted text is read back from
     * that builder.
     */
    public static void appendQuoted(StringBuilder builder, String value) {
        JsonValues.appendQuoted(builder, value);
    }
}
