// Compose's SnapSpec (snap(delayMillis)) under its short name, as the checkbox's float animations use it.
package app.core

/**
 * An alias only: a bn2 is a SnapSpec<Float>, usable in either direction.
 */
typealias bn2 = androidx.compose.animation.core.SnapSpec<Float>
