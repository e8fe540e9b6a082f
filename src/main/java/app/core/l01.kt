// Kotlin's Instant parse failure (kotlin.time.InstantParseResult.Failure: the message and the input) under its short name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.core

/**
 * An alias rather than a subclass: every Failure is an l01, and type checks against either name
 * agree.
 */
typealias l01 = kotlin.time.InstantParseResult.Failure
