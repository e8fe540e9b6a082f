/*
 * Wraps okhttp's MediaType and adds a type/subtype regex plus String extensions, one parsing
 * strictly and one leniently.
 */
package app.core

import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaType as toOkHttpMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull as toOkHttpMediaTypeOrNull

/** okhttp3.MediaType under the name the files use: a parsed type, and the String conversions. */
class MediaType(@JvmField val mediaType: okhttp3.MediaType) {
    companion object {
        @JvmField
        val PATTERN: Pattern = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)")

        /**
         * Throws IllegalArgumentException on a malformed string; toMediaTypeOrNull below returns
         * null instead.
         */
        fun String.toMediaType(): okhttp3.MediaType = toOkHttpMediaType()

        fun String.toMediaTypeOrNull(): okhttp3.MediaType? = toOkHttpMediaTypeOrNull()
    }
}
