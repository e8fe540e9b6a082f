/*
 * Request body for an URL-encoded form. Builder lets okhttp3.FormBody.Builder do the
 * percent-encoding, then copies the already-encoded names and values into two parallel immutable
 * lists. Writing and contentLength share writeOrCountBytes, so the length is found by serializing
 * the same bytes into a scratch buffer.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSink;

public final class FormBody extends AppComposables {
    public static final MediaType CONTENT_TYPE;
    /**
     * encodedNames and encodedValues are parallel: entry i of each forms one pair, and values must
     * hold at least as many entries as names.
     */
    public final List encodedNames;
    public final List encodedValues;

    static {
        // Touches MediaType so that its patterns are initialized first.
        Pattern pattern = MediaType.PATTERN;
        CONTENT_TYPE = MediaTypes.parse("application/x-www-form-urlencoded");
    }

    public FormBody(ArrayList arrayList, ArrayList arrayList2) {
        this.encodedNames = Util.toImmutableList(arrayList);
        this.encodedValues = Util.toImmutableList(arrayList2);
    }

    @Override
    public final void handleEvent(BufferedSink sink) {
        writeOrCountBytes(sink, false);
    }

    /**
     * With countBytes true, writes into a fresh Buffer, returns its size and clears it, and sink
     * is never touched. With false, writes into sink's buffer and returns 0. For example, names
     * [a, b] and values [1, 2] produce a=1&b=2: byte 38 ('&') goes before each pair after the
     * first, and 61 ('=') joins name to value.
     */
    public final long writeOrCountBytes(BufferedSink sink, boolean countBytes) {
        Buffer buffer;
        if (countBytes) {
            buffer = new Buffer();
        } else {
            sink.getClass();
            buffer = sink.buffer();
        }
        List list = this.encodedNames;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                // The separator goes before each pair except the first, so no stray separator
                // leads or trails.
                buffer.writeByte(38);
            }
            buffer.writeUtf8((String) list.get(i));
            buffer.writeByte(61);
            buffer.writeUtf8((String) this.encodedValues.get(i));
        }
        if (countBytes) {
            long j = buffer.size();
            buffer.clear();
            return j;
        }
        return 0L;
    }

    @Override
    public final okhttp3.MediaType contentType() {
        return CONTENT_TYPE.mediaType;
    }

    @Override
    public final long contentLength() {
        // Passing null is allowed only because counting mode never uses the sink; the cost is one
        // full serialization per call.
        return writeOrCountBytes(null, true);
    }

    /** Builds a form; okhttp3.FormBody.Builder encodes each name and value. */
    public static final class Builder {
        public final okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();

        public final Builder add(String name, String value) {
            builder.add(name, value);
            return this;
        }

        public final FormBody build() {
            okhttp3.FormBody form = builder.build();
            ArrayList names = new ArrayList();
            ArrayList values = new ArrayList();
            // Copies the encoded forms, not the raw input, so writeOrCountBytes writes them
            // without escaping again.
            for (int i = 0; i < form.size(); i++) {
                names.add(form.encodedName(i));
                values.add(form.encodedValue(i));
            }
            return new FormBody(names, values);
        }
    }
}
