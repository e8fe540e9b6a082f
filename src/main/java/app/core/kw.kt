// Material3's ColorSchemeKeyTokens (internal there) under its short name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.core

/**
 * Same type under another name, so values move between the two names freely.
 */
typealias kw = androidx.compose.material3.tokens.ColorSchemeKeyTokens
