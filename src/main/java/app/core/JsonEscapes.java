package app.core;

public abstract class JsonEscapes {
    public static final String[] ESCAPES;
    public static final byte[] ESCAPE_FLAGS;

    static {
        // The table ends at '\\' (92). Higher chars need no escape.
        String[] strArr = new String[93];
        for (int i = 0; i < 32; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append("\\u");
            sb.append(hexDigit(i >> 12));
            sb.append(hexDigit(i >> 8));
            sb.append(hexDigit(i >> 4));
            sb.append(hexDigit(i));
            strArr[i] = sb.toString();
        }
        strArr[34] = "\\\"";
        strArr[92] = "\\\\";
        strArr[9] = "\\t";
        strArr[8] = "\\b";
        strArr[10] = "\\n";
        strArr[13] = "\\r";
        strArr[12] = "\\f";
        ESCAPES = strArr;
        byte[] bArr = new byte[93];
        for (int i2 = 0; i2 < 32; i2++) {
            bArr[i2] = 1;
        }
        bArr[34] = 34;
        bArr[92] = 92;
        bArr[9] = 116;
        bArr[8] = 98;
        bArr[10] = 110;
        bArr[13] = 114;
        bArr[12] = 102;
        ESCAPE_FLAGS = bArr;
    }

    public static final char hexDigit(int i) {
        int i2 = i & 15;
        // Offset 48 maps 0..9 to '0'..'9', and offset 87 maps 10 to 'a'.
        return (char) (i2 < 10 ? i2 + 48 : i2 + 87);
    }

    public static final void appendEscaped(StringBuilder sb, String string) {
        string.getClass();
        sb.append('\"');
        int length = string.length();
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = string.charAt(i2);
            String[] strArr = ESCAPES;
            // i marks the start of the unescaped run that is still pending. Each run is copied in
            // one append.
            if (charAt < strArr.length && strArr[charAt] != null) {
                sb.append(string, i, i2);
                sb.append(strArr[charAt]);
                i = i2 + 1;
            }
        }
        // When nothing was escaped, i is 0 and the whole string is appended once.
        if (i != 0) {
            sb.append(string, i, string.length());
        } else {
            sb.append(string);
        }
        sb.append('\"');
    }
}
