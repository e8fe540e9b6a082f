// Kotlin's Pair under the name the Java files build it by (Pair is final, so it cannot be a subtype).
package app.core

data class OverviewResult(@JvmField val first: Any?, @JvmField val second: Any?)
