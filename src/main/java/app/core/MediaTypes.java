/*
 * Parses with okhttp, which throws IllegalArgumentException on malformed input, and wraps the
 * result as MediaType.
 */
package app.core;

/** Parses a media type such as "text/plain; charset=utf-8" (okhttp3.MediaType.get). */
public final class MediaTypes {
    public static MediaType parse(String text) {
        return new MediaType(okhttp3.MediaType.get(text));
    }
}
