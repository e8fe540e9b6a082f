// The classes ComposeHelpers.kt's library copies name that no class in the tree or in the libraries at their versions here is known to
// stand for: only what those copies use. The top-level singletons' bodies (e1, am, hy, n2, ko1, xv0, lp2) are not in the first commit;
// fb1/db0 (thenElement's element) are unidentified; RoundedCornerCompat is androidx.core's (core 1.16, not 1.15); MotionSchemeKeyTokens is
// Material3 1.4's (not 1.3.1).
package app.core

import android.graphics.Point
import androidx.compose.ui.Modifier

/**
 * The kind byte is taken and dropped, so every instance is alike whatever kind built it; am, hy,
 * n2, ko1, xv0 and lp2 below behave the same way.
 */
class e1(@Suppress("UNUSED_PARAMETER") kind: Byte)

class am(@Suppress("UNUSED_PARAMETER") kind: Byte)

class hy(@Suppress("UNUSED_PARAMETER") kind: Byte)

class n2(@Suppress("UNUSED_PARAMETER") kind: Byte)

class ko1(@Suppress("UNUSED_PARAMETER") kind: Byte)

class xv0(@Suppress("UNUSED_PARAMETER") kind: Byte)

class lp2(@Suppress("UNUSED_PARAMETER") kind: Byte)

interface fb1

/**
 * Wraps an fb1 as a Modifier.Element so it can join a Modifier chain; the element field is public
 * and never replaced.
 */
class db0(@JvmField val element: fb1) : Modifier.Element

/**
 * All three values are kept as given in public final fields with no range checks, and the Point is
 * held by reference, so later changes to it show here.
 */
class RoundedCornerCompat(@JvmField val position: Int, @JvmField val radius: Int, @JvmField val center: Point)

enum class MotionSchemeKeyTokens { DefaultSpatial }

