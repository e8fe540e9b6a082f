// Compose's accessibility names under the short names ComposeHelpers.kt's copy of the page actions uses: l2 AccessibilityNodeInfoCompat
// (a addAction), g2 its AccessibilityActionCompat, hh2 SemanticsNodeWithAdjustedBounds (d its semantics node, whose e is its unmerged
// configuration; g getOrNull), t1 AccessibilityAction (a its label), gb2 Role (a its value), lh2.z the Role property, bh2 the page actions.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE")

package app.core

import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

/**
 * These aliases are the library types themselves rather than wrappers, so values pass to and from
 * the library with no conversion.
 */
typealias l2 = AccessibilityNodeInfoCompat

typealias hh2 = SemanticsNodeWithAdjustedBounds

typealias t1 = AccessibilityAction<*>

typealias gb2 = Role

/**
 * Each call of a adds one action to the node info.
 */
fun AccessibilityNodeInfoCompat.a(action: AccessibilityNodeInfoCompat.AccessibilityActionCompat) = addAction(action)

/** AccessibilityActionCompat(action, id, label, command): core makes the platform action itself from the id. */
fun g2(@Suppress("UNUSED_PARAMETER") action: Any?, id: Int, label: CharSequence?, command: AccessibilityViewCommand?) =
    AccessibilityNodeInfoCompat.AccessibilityActionCompat(id, label, command)

/**
 * d reads the node that the adjusted bounds were computed for.
 */
val SemanticsNodeWithAdjustedBounds.d: SemanticsNode get() = semanticsNode

/**
 * e is the node's own configuration, not merged with its descendants', so a role or action set on
 * a child is not visible through it.
 */
val SemanticsNode.e: SemanticsConfiguration get() = unmergedConfig

/**
 * g returns null rather than throwing when the key is absent, so every caller must handle a
 * missing role or action.
 */
fun <T> SemanticsConfiguration.g(key: SemanticsPropertyKey<T>): T? = getOrNull(key)

/**
 * a is nullable because an action may carry no label.
 */
val AccessibilityAction<*>.a: String? get() = label

/**
 * Compare a with another Role's a rather than with literal numbers.
 */
val Role.a: Int get() = value

object lh2 {
    /**
     * z is the key to pass to g to read a node's Role.
     */
    @JvmField
    val z = SemanticsProperties.Role
}

/**
 * Each field is a key for g that tells whether a node offers that page action: y up, A down, z
 * left, B right.
 */
object bh2 {
    @JvmField
    val y = SemanticsActions.PageUp

    @JvmField
    val A = SemanticsActions.PageDown

    @JvmField
    val z = SemanticsActions.PageLeft

    @JvmField
    val B = SemanticsActions.PageRight
}
