/*
 * Re-exports one library constant so callers can name it through this class.
 */
package app.core;

import kotlin.text.RegexOption;

/** Kotlin's RegexOption constants the files name. */
public final class RegexFlags {
    public static final RegexOption DOT_MATCHES_ALL = RegexOption.DOT_MATCHES_ALL;
}
