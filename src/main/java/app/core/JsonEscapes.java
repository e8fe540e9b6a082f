/*
 * Tables and helpers for writing JSON strings. The static block fills ESCAPES with the replacement
 * text for each character code below 93 that needs escaping, and a matching byte in ESCAPE_FLAGS.
 * appendEscaped quotes a string and copies it in unescaped runs, breaking only where ESCAPES has
 * an entry.
 */
package app.core;

public abstract class JsonEscapes {
    public static final String[] ESCAPES;
    public static final byte[] ESCAPE_FLAGS;

    static {
        // Size 93 reaches the backslash at 92, the highest code with an escape; any char at 93 or
        // above is never escaped.
        String[] escapes = new String[93];
        for (int i = 0; i < 32; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append("\\u");
            sb.append(hexDigit(i >> 12));
            sb.append(hexDigit(i >> 8));
            sb.append(hexDigit(i >> 4));
            sb.append(hexDigit(i));
            escapes[i] = sb.toString();
        }
        escapes[34] = "\\\"";
        escapes[92] = "\\\\";
        escapes[9] = "\\t";
        escapes[8] = "\\b";
        escapes[10] = "\\n";
        escapes[13] = "\\r";
        escapes[12] = "\\f";
        ESCAPES = escapes;
        byte[] flags = new byte[93];
        for (int control = 0; control < 32; control++) {
            flags[control] = 1;
        }
        flags[34] = 34;
        flags[92] = 92;
        flags[9] = 116;
        flags[8] = 98;
        flags[10] = 110;
        flags[13] = 114;
        flags[12] = 102;
        ESCAPE_FLAGS = flags;
    }

    /**
     * Uses only the low 4 bits: 0 to 9 map to '0' to '9' (+48), and 10 to 15 to lowercase 'a' to
     * 'f' (+87).
     */
    public static final char hexDigit(int value) {
        int digit = value & 15;
        return (char) (digit < 10 ? digit + 48 : digit + 87);
    }

    public static final void appendEscaped(StringBuilder sb, String string) {
        string.getClass();
        sb.append('\"');
        int length = string.length();
        int runStart = 0;
        for (int index = 0; index < length; index++) {
            char charAt = string.charAt(index);
            String[] escapes = ESCAPES;
            // runStart marks the start of the unescaped run that is still pending. Each run is copied in
            // one append.
            if (charAt < escapes.length && escapes[charAt] != null) {
                sb.append(string, runStart, index);
                sb.append(escapes[charAt]);
                runStart = index + 1;
            }
        }
        // When nothing was escaped, runStart is 0 and the whole string is appended once.
        if (runStart != 0) {
            // For the input a"b, the quote at index 1 flushes "a", appends \", and sets runStart
            // to 2; this tail step then copies "b", giving "a\"b" in quotes.
            sb.append(string, runStart, string.length());
        } else {
            sb.append(string);
        }
        sb.append('\"');
    }
}
