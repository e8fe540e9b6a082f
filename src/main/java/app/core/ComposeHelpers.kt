/*
 * Gathers top-level helpers and composables used across the app: finding a compose context in the
 * view tree, coroutine and database contexts, reusable continuations, in-memory cursor copies,
 * text parsing and formatting, accessibility page actions, permission checks, and the settings and
 * checkbox UI. The settings path runs SettingsScreen into SettingsContent, which creates its
 * MutableState holders once. It hands the same holders to per-section content lambdas and to the
 * key-saving, status-refresh and calendar-loading helpers, which read and write them. The checkbox
 * path runs CheckboxControl into CheckboxLayout into CheckboxDrawing, and each step narrows the
 * packed change bits it forwards.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.core

import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.view.Display
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import java.time.LocalDate
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import app.core.*
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.glance.action.ActionParameters
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import ru.solvonia.gosha.GoshaApp
import ru.solvonia.gosha.MainActivity
import ru.solvonia.gosha.R
import sun.misc.Unsafe

/**
 * One shared zero-length array, so code that needs an empty continuation array can reuse this
 * instance instead of allocating a new one.
 */
@JvmField
val EMPTY_CONTINUATIONS: Array<AnyContinuation> = arrayOf()

@JvmField
val DEFAULT_MARKER: e1 = e1(22.toByte())

@JvmField
val scaleSpec: ComposableLambdaRef = ComposableLambdaRef(2108043587, false, am(9.toByte()))

@JvmField
val alphaSpec: ComposableLambdaRef = ComposableLambdaRef(1472741925, false, hy(20.toByte()))

@JvmField
val colorSpec: ComposableLambdaRef = ComposableLambdaRef(1381196472, false, n2(5.toByte()))

@JvmField
val motionSpec: ComposableLambdaRef = ComposableLambdaRef(1564045267, false, n2(6.toByte()))

@JvmField
val elevationSpec: ComposableLambdaRef = ComposableLambdaRef(979082569, false, hy(21.toByte()))

@JvmField
val shapeSpec: ComposableLambdaRef = ComposableLambdaRef(-1699755140, false, hy(22.toByte()))

@JvmField
val tintSpec: ComposableLambdaRef = ComposableLambdaRef(281406939, false, hy(23.toByte()))

@JvmField
val OUTLINE_COLOR: kw = kw.OutlineVariant

@JvmField
val OUTLINE_WIDTH: Float = 1.0f

@JvmField
val SELECTED_COLOR: kw = kw.Primary

@JvmField
val DISABLED_COLOR: kw = kw.OnSurface

@JvmField
val DISABLED_CONTAINER_OPACITY: Float = 0.1f

@JvmField
val UNSELECTED_COLOR: kw = kw.OnSurfaceVariant

@JvmField
val DISABLED_OPACITY: Float = 0.38f

@JvmField
val SELECTED_OUTLINE_WIDTH: Float = 1.0f

@JvmField
val ON_SELECTED_COLOR: kw = kw.OnPrimary

/**
 * Holds 10^0 through 10^9, the ten powers of ten that fit in an Int, so index n gives 10^n; for
 * example POWERS_OF_TEN[3] is 1000, and 10^10 would already overflow Int.
 */
@JvmField
val POWERS_OF_TEN: IntArray = intArrayOf(1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000)

/**
 * Ten character indices that form five adjacent pairs, (1,2), (4,5), (7,8), (10,11) and (13,14);
 * indices 0, 3, 6, 9 and 12 fall outside every pair.
 */
@JvmField
val TIME_DIGIT_POSITIONS: IntArray = intArrayOf(1, 2, 4, 5, 7, 8, 10, 11, 13, 14)

/**
 * Indices 3 and 6 sit between the three digit pairs in OFFSET_DIGIT_POSITIONS, which begins at
 * index 1, so index 0 appears in neither array.
 */
@JvmField
val OFFSET_SEPARATOR_POSITIONS: IntArray = intArrayOf(3, 6)

@JvmField
val OFFSET_DIGIT_POSITIONS: IntArray = intArrayOf(1, 2, 4, 5, 7, 8)

@JvmField
val DEFAULT_TOKEN: ko1 = ko1(1.toByte())

/**
 * One shared empty stack trace array, reused wherever a zero-length trace is needed.
 */
@JvmField
val EMPTY_STACK_TRACE: Array<StackTraceElement> = arrayOf()

@JvmField
val DEFAULT_STATE: xv0 = xv0(2.toByte())

@JvmField
val DEFAULT_POLICY: lp2 = lp2(1.toByte())

@JvmField
val LOCK: Any = Any()

/**
 * The key name is the same string as the platform's RemoteViews.EXTRA_CHECKED extra, and the key
 * is typed to carry a Boolean.
 */
@JvmField
val CHECKED_KEY: ActionParameters.Key<Boolean> = ActionParameters.Key<Boolean>("android.widget.extra.CHECKED")

/** Walks up from [view] to the view that should host the compose context. */
fun findComposeContextView(view: View): View {
    // A detached view is returned as it is, before any tag is read.
    if (!view.isAttachedToWindow) {
        return view
    }
    // limit is the smaller of the two depths that tagDepth reports. When neither owner tag is
    // found, both depths are Int.MAX_VALUE, and the walk can stop only at a compose context or at
    // the top of the View chain.
    val limit = Math.min(
        tagDepth(view, R.id.view_tree_lifecycle_owner),
        tagDepth(view, R.id.view_tree_saved_state_registry_owner)
    )
    var current: View? = view
    var previous: View = view
    var depth = 0
    var beforePrevious: View = previous
    while (current != null) {
        // When the walk reaches limit, it returns the view at that depth if that view's parent is
        // a ViewGroup. Otherwise it returns previous, the child one step below, which is the
        // starting view itself when limit is 0.
        if (depth == limit) {
            if (current.parent !is ViewGroup) {
                return previous
            }
            return current
        }
        // A view that carries a compose context tag ends the search before limit is reached. The
        // depth check runs first, so at depth == limit the limit rule wins.
        if (getComposeViewContext(current) != null) {
            return current
        }
        depth++
        val parent = current.parent
        val next = if (parent is View) parent else null
        // beforePrevious trails two steps behind current, so after the loop it holds the child of
        // the topmost View. Example: chain A to B to C, where C's parent is not a View and no tags
        // are set. The loop ends with current null, previous C and beforePrevious B, so B is
        // returned. A view with no View parent returns itself.
        beforePrevious = previous
        previous = current
        current = next
    }
    return beforePrevious
}

fun appendTwoDigits(builder: StringBuilder, target: StringBuilder, value: Int) {
    // The '0' goes to builder and the number to target. When both are the same object, 7 is
    // written as "07" and 12 as "12".
    if (value < 10) {
        (builder as Appendable).append('0')
    }
    target.append(value)
}

/**
 * Only a WeakReference tag counts. Any other tag, a missing tag, or a reference whose referent has
 * been cleared all give null.
 */
fun getComposeViewContext(view: View): ez? {
    val tag = view.getTag(R.id.androidx_compose_ui_view_compose_view_context)
    val reference = if (tag is WeakReference<*>) tag else null
    if (reference != null) {
        return reference.get() as ez?
    }
    return null
}

suspend fun databaseContext(db: ob2, inTransaction: Boolean): CoroutineContext {
    // Reads the zz2.f element from the caller's coroutine context; transactionContext is null when
    // the caller carries no such element.
    val transactionElement = coroutineContext[zz2.f]
    val transactionContext = transactionElement?.e
    if (db.l()) {
        if (transactionContext != null) {
            // In CoroutineContext plus, right-hand elements replace left-hand elements that have
            // the same key, so the elements of transactionContext win over those of db.a.e.
            return db.a.e + transactionContext
        }
        // When there is no transaction element, inTransaction chooses between db.b and db.a.e.
        if (inTransaction) {
            return db.b
        }
        return db.a.e
    }
    // When db.l() is false, inTransaction is ignored, and hg0.e stands in for a missing
    // transaction context.
    return db.a.e + (transactionContext ?: hg0.e)
}

/** Claims a reusable cancellable continuation of [delegate] or creates a new one. */
fun claimCancellableContinuation(delegate: AnyContinuation): mq? {
    // A delegate that is not a ta0 always gets a fresh mq(1, delegate). Only ta0 delegates have
    // the slot at offset delegate.l that the loop below reads.
    if (delegate !is ta0) {
        return mq(1, delegate)
    }
    val claimed = ql.j
    val offset = delegate.l
    var unsafe: Unsafe = ig.a
    var reusable: mq? = null
    // The loop reads the delegate's slot with volatile Unsafe access. An empty slot is stamped
    // with ql.j and nothing is reused. An mq found in the slot is swapped for ql.j with
    // compareAndSwapObject and becomes the reuse candidate.
    outer@ while (true) {
        unsafe = ig.a
        val state = unsafe.getObjectVolatile(delegate, offset)
        if (state == null) {
            unsafe.putObjectVolatile(delegate, offset, claimed)
            reusable = null
            break
        }
        if (state is mq) {
            // A failed swap is retried only while the slot still holds the same mq. Once the slot
            // changes, the outer loop re-reads it and classifies the new value.
            do {
                unsafe = ig.a
                if (unsafe.compareAndSwapObject(delegate, delegate.l, state, claimed)) {
                    reusable = state
                    break@outer
                }
            } while (unsafe.getObjectVolatile(delegate, offset) === state)
            continue
        }
        // A slot already holding the claimed marker or a Throwable makes the loop spin until it
        // changes. Any other value is reported via KotlinChecks.error and yields null.
        if (state !== claimed && state !is Throwable) {
            KotlinChecks.error(state, "Inconsistent state ")
            return null
        }
    }
    // The claimed mq is reused only if the state at reusable.l is not a kx with a non-null d. In
    // that case reusable.n() is called instead, and the method falls through to a new mq(2,
    // delegate).
    if (reusable != null) {
        var result: mq? = null
        val stateOffset = reusable.l
        val state = unsafe.getObjectVolatile(reusable, stateOffset)
        if (state is kx && state.d != null) {
            reusable.n()
        } else {
            // Before the old instance is returned, the int field at reusable.j is overwritten with
            // a fixed value and the state slot with f3.e.
            unsafe.putIntVolatile(reusable, reusable.j, 536870911)
            unsafe.putObjectVolatile(reusable, stateOffset, f3.e)
            result = reusable
        }
        if (result != null) {
            return result
        }
    }
    // Reached when the slot was empty or when the claimed mq could not be reused.
    return mq(2, delegate)
}

fun roundedCornerOf(display: Display, position: Int): RoundedCornerCompat? {
    // Display.getRoundedCorner exists from API 31 (Build.VERSION_CODES.S). Older devices, and
    // displays that report no corner at the given position, both return null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val roundedCorner = display.getRoundedCorner(position)
        if (roundedCorner != null) {
            val cornerPosition = roundedCorner.position
            // The four RoundedCorner positions (0 top-left to 3 bottom-left) map one to one. Any
            // other value is reported via KotlinChecks.illegalArgument and yields null.
            val mapped = when (cornerPosition) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                else -> {
                    KotlinChecks.illegalArgument(j42.g("Invalid position: ", cornerPosition))
                    return null
                }
            }
            val radius = roundedCorner.radius
            val center = roundedCorner.center
            return RoundedCornerCompat(mapped, radius, center)
        }
    }
    return null
}

/**
 * Delegates to the Kotlin runtime's array iterator, which yields elements in index order starting
 * at 0.
 */
fun iteratorOf(elements: Array<Any?>): Iterator<Any?> {
    return kotlin.jvm.internal.iterator(elements)
}

/**
 * element is wrapped in db0 and chained after modifier, so it comes after every element already in
 * the chain.
 */
fun thenElement(modifier: ComposeModifier, element: fb1): ComposeModifier {
    return modifier.andThen(db0(element))
}

/**
 * Returns null when predicate accepts the character, and an l01 otherwise; a rejected character
 * does not throw. An index at or past input.length does throw StringIndexOutOfBoundsException,
 * from input[index].
 */
fun expectCharAt(input: String, expected: String, index: Int, predicate: Lambda1): l01? {
    val found = input[index]
    if (predicate.g(found) as Boolean) {
        return null
    }
    // Example: expected "':'" with 'x' found at index 5 gives the message: Expected ':', but got
    // 'x' at position 5, followed by the suffix that parseError adds.
    return parseError(input, "Expected $expected, but got '$found' at position $index")
}

/**
 * Only the message shows a shortened input: the first 64 characters followed by "..." when the
 * input is longer. The full input is still passed as the second l01 argument.
 */
fun parseError(input: String, message: String): l01 {
    return l01(
        StringBuilder(message).append(" when parsing an Instant from \"").append(truncate(input, 64)).append('"')
            .toString(), input
    )
}

/**
 * Reads the characters at index and index + 1 as decimal digits without checking them. "59" gives
 * 5 * 10 + 9 = 59. A non-digit gives a value outside 0..99; for example ':' counts as 10, so ":0"
 * gives 100.
 */
fun twoDigitsAt(input: String, index: Int): Int {
    val tens = (input[index] - '0') * 10
    return input[index + 1] - '0' + tens
}

suspend fun runInDatabaseContext(block: Lambda1, db: ob2, readOnly: Boolean, inTransaction: Boolean): Any? {
    // When db.l(), db.p() and db.m() are all true, the block goes to db.r inside a q40 wrapper and
    // databaseContext is never called. Otherwise an o40 wrapper goes to b31.S0 together with the
    // context that databaseContext picks. The two wrappers take readOnly and inTransaction in
    // opposite order.
    if (db.l() && db.p() && db.m()) {
        return db.r(readOnly, q40(null, block, db, inTransaction, readOnly))
    }
    val context = databaseContext(db, inTransaction)
    return b31.S0(context, o40(null, block, db, readOnly, inTransaction))
}

/** Runs the query; when the cursor window cannot hold every row, the rows are copied into memory. */
fun queryCursor(db: ob2, statement: tb2, copyIfPartial: Boolean): Cursor {
    db.a()
    db.b()
    val cursor = db.i().R().p(statement)
    // A copy is attempted only when the caller asks for it and the cursor is windowed. Any other
    // cursor is returned exactly as produced.
    if (copyIfPartial && cursor is AbstractWindowedCursor) {
        val count = cursor.count
        // A cursor with no window counts as holding every row, so only a window with fewer rows
        // than count triggers the copy. Example: a count of 5000 with a 2000-row window is copied,
        // while a 5000-row window is not.
        if ((if (cursor.hasWindow()) cursor.window.numRows else count) < count) {
            val copy: MatrixCursor
            try {
                // The MatrixCursor is given count as its initial capacity, so it does not need to
                // grow while the rows are added.
                copy = MatrixCursor(cursor.columnNames, cursor.count)
                while (cursor.moveToNext()) {
                    val row = arrayOfNulls<Any>(cursor.columnCount)
                    val columnCount = cursor.columnCount
                    for (column in 0 until columnCount) {
                        // Type codes 0 to 4 are the Cursor constants FIELD_TYPE_NULL, INTEGER,
                        // FLOAT, STRING and BLOB. Any other code throws IllegalStateException,
                        // which reaches the catch below.
                        row[column] = when (cursor.getType(column)) {
                            0 -> null
                            1 -> cursor.getLong(column)
                            2 -> cursor.getDouble(column)
                            3 -> cursor.getString(column)
                            4 -> cursor.getBlob(column)
                            else -> throw IllegalStateException()
                        }
                    }
                    copy.addRow(row)
                }
            } catch (e: Throwable) {
                // On any failure during the copy, cursor and the Throwable are passed to r13.n in
                // the finally block before the same Throwable propagates, so a partial copy is
                // never returned.
                try {
                    throw e
                } finally {
                    r13.n(cursor, e)
                }
            }
            // After a full copy, the windowed cursor is closed and only the in-memory MatrixCursor
            // goes back to the caller.
            cursor.close()
            return copy
        }
    }
    return cursor
}

fun cornerRadiusToString(packed: Long): String {
    // packed holds the float bits of x in the high 32 bits and those of y in the low 32 bits.
    val xBits = (packed shr 32).toInt()
    val x = java.lang.Float.intBitsToFloat(xBits)
    val yBits = (packed and 0xffffffffL).toInt()
    // Equal radii use the circular form with a single value. Example: x = y = 4 prints the
    // circular text, while x = 4, y = 8 prints the elliptical text. Float == is false for NaN, so
    // a NaN radius always takes the elliptical branch.
    if (x == java.lang.Float.intBitsToFloat(yBits)) {
        return j42.h("CornerRadius.circular(", ee0.X(java.lang.Float.intBitsToFloat(xBits)), ")")
    }
    return qp1.h(
        "CornerRadius.elliptical(", ee0.X(java.lang.Float.intBitsToFloat(xBits)), ", ",
        ee0.X(java.lang.Float.intBitsToFloat(yBits)), ")"
    )
}

fun truncate(text: String, maxLength: Int): String {
    // Text up to maxLength characters is returned unchanged. Longer text keeps its first maxLength
    // characters plus "...", so the result can be maxLength + 3 characters long. Example: "abcdef"
    // with 4 gives "abcd...".
    if (text.length <= maxLength) {
        return text
    }
    return text.subSequence(0, maxLength).toString() + "..."
}

fun checkGradientColors(colors: List<*>, colorStops: List<*>?) {
    // Without stops, at least two colors are needed. With stops, only the sizes must match, so one
    // color with one stop passes. Each failure is passed to KotlinChecks.illegalArgument, and the
    // function then returns.
    if (colorStops == null) {
        if (colors.size < 2) {
            KotlinChecks.illegalArgument("colors must have length of at least 2 if colorStops is omitted.")
            return
        }
    } else if (colors.size != colorStops.size) {
        KotlinChecks.illegalArgument("colors and colorStops arguments must have equal length.")
        return
    }
}

fun CalendarRow(calendar: CalendarInfo, selected: Boolean, onClick: Lambda0, composer: LoweredComposer, changed: Int) {
    composer.c0(993483442)
    // Each parameter has a slot of two bits. The slot gets the changed bit (4, 32, 256) or the
    // same bit (2, 16, 128), chosen by the result of composer.f, composer.g or composer.h, and the
    // slots are ORed over the caller's changed.
    val dirty = changed or (if (composer.f(calendar)) 4 else 2) or (if (composer.g(selected)) 32 else 16) or
        (if (composer.h(onClick)) 256 else 128)
    // Mask 0x93 keeps bit 0 plus the three same bits. The masked value equals 146 only when bit 0
    // is clear and all three same bits are set: dirty 2 | 16 | 128 = 146 makes the second argument
    // false, while any changed parameter makes it true.
    if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
        // The background and the border both switch on selected, and both pass 12.0f to ac2.a.
        val framed = oc3.i(
            e70.w(
                zl2.d(vk1.a, 1.0f),
                if (selected) Palette.surfaceSelected else Palette.surface,
                ac2.a(12.0f)
            ),
            1.0f,
            if (selected) Palette.accent else Palette.outline,
            ac2.a(12.0f)
        )
        val writable = calendar.writable
        // onClick goes into the row modifier only for writable calendars. A read-only row gets the
        // framed modifier alone, with no click handler attached here.
        val rowModifier = oc3.D(if (writable) ql.w(framed, false, null, onClick, 15) else framed, 12.0f)
        val rowPolicy = RowLayouts.measurePolicy(tf.a, m5.p, composer, 48)
        val rowKey = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowMaterialized = b31.G0(composer, rowModifier)
        composer.e0()
        // composer.S chooses between composer.k(w71.T) and composer.o0() before the ee0.R calls
        // write the policy, locals, key and modifier. The same branch comes before each node setup
        // in this file.
        if (composer.S) {
            composer.k(w71.T)
        } else {
            composer.o0()
        }
        ee0.R(rowPolicy, m5.D, composer)
        ee0.R(rowLocals, m5.C, composer)
        ee0.R(rowKey, m5.E, composer)
        ee0.N(composer, m5.F)
        ee0.R(rowMaterialized, m5.B, composer)
        val weight = WeightModifier(1.0f, true)
        val columnPolicy = tw.a(tf.c, m5.r, composer, 0)
        val columnKey = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = b31.G0(composer, weight)
        composer.e0()
        if (composer.S) {
            composer.k(w71.T)
        } else {
            composer.o0()
        }
        ee0.R(columnPolicy, m5.D, composer)
        ee0.R(columnLocals, m5.C, composer)
        j42.u(columnKey, composer, m5.E, composer, m5.F)
        ee0.R(columnMaterialized, m5.B, composer)
        val typography = LocalTypeScale.a
        zw2.b(
            calendar.name, null, if (writable) Palette.textPrimary else Palette.textSecondary, 0L, 0L, null, null,
            0L, 0, false, 0, 0, (composer.j(typography) as TypographyStyles).i, composer, 0, 0, 131066
        )
        val account = calendar.account
        // For read-only calendars, a fixed suffix is appended to the account text; writable
        // calendars show the account alone.
        zw2.b(
            if (!writable) account + " \u00b7 \u0442\u043e\u043b\u044c\u043a\u043e \u0447\u0442\u0435\u043d\u0438\u0435" else account,
            null, Palette.textSecondary, 0L, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.j(typography) as TypographyStyles).l, composer, 0, 0, 131066
        )
        composer.p(true)
        // The trailing mark exists only for the selected row. Each branch pairs one composer.a0
        // call, with its own key, with one composer.p(false).
        if (selected) {
            composer.a0(289527810)
            zw2.b(
                "\u2713", null, Palette.accent, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.j(typography) as TypographyStyles).h, composer, 6, 0, 131066
            )
        } else {
            composer.a0(385500556)
        }
        composer.p(false)
        composer.p(true)
    } else {
        composer.U()
    }
    // The restart object captures the original arguments and changed, not the computed dirty.
    val scope = composer.t()
    if (scope != null) {
        scope.d = CalendarRowRestart(calendar, selected, onClick, changed, 2.toByte())
    }
}

fun CheckboxControl(
    checked: Boolean,
    onCheckedChange: Lambda1?,
    modifier: ComposeModifier,
    enabled: Boolean,
    colors: st,
    composer: LoweredComposer,
    changed: Int,
    defaults: Int,
) {
    var resolvedEnabled = enabled
    composer.c0(-1406741137)
    // A slot is filled from the composer only when the caller's changed leaves it at 0; a non-zero
    // slot in changed is kept as given.
    var dirty = if ((changed and 6) == 0) (if (composer.g(checked)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onCheckedChange)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var resolvedModifier = modifier
    // When bit 4 of defaults is set, the modifier slot is forced to 0x180 (both bits), and
    // modifier falls back to vk1.a further down.
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    // The enabled slot (0xc00) and the slot at 0x30000 are always forced to both bits. colors is
    // checked only when the caller left 0x6000 empty.
    val withEnabled = dirty or 0xc00
    val flags = (if ((changed and 0x6000) == 0) withEnabled or (if (composer.f(colors)) 16384 else 8192) else withEnabled) or
        0x30000
    // Mask 0x12493 keeps bit 0 and the same bit of six slots. The masked value equals 74898 only
    // when all six slots read as same and bit 0 is clear.
    if (composer.R(flags and 1, (0x12493 and flags) != 74898)) {
        composer.W()
        if ((changed and 1) != 0 && !composer.A()) {
            composer.U()
        } else {
            resolvedModifier = if (modifierDefault != 0) vk1.a else resolvedModifier
            resolvedEnabled = true
        }
        composer.q()
        // strokeWidth is the floor of z(2.0f) on the b00.h local, so both strokes built below
        // share a whole-number width.
        val strokeWidth = Math.floor((composer.j(b00.h) as i90).z(2.0f).toDouble()).toFloat()
        val state = if (checked) dz2.On else dz2.Off
        val onClick: Lambda0?
        if (onCheckedChange != null) {
            composer.a0(2066152950)
            // The click lambda is rebuilt when the callback slot reads changed (32), when
            // checked's slot reads changed (4), or when the slot is empty. Otherwise the stored tt
            // instance is reused.
            val argsChanged = ((flags and 0x70) == 32) or ((flags and 0xe) == 4)
            var click = composer.O()
            if (argsChanged || click === gz.a) {
                click = tt(onCheckedChange, checked, 0.toByte())
                composer.l0(click)
            }
            onClick = click as Lambda0
            composer.p(false)
        } else {
            composer.a0(2066218639)
            composer.p(false)
            onClick = null
        }
        // (flags shl 6) and 0x1ffe000 moves the modifier bits 128/256 to 8192/16384, enabled
        // 1024/2048 to 65536/131072, colors 8192/16384 to 524288/1048576, and the 0x30000 slot to
        // 0xc00000. These match CheckboxLayout's slots. The state, onClick and stroke slots arrive
        // as 0, so CheckboxLayout computes them itself.
        CheckboxLayout(
            state, onClick, eq2(strokeWidth, 0.0f, 2, 0, 26), eq2(strokeWidth, 0.0f, 0, 0, 30), resolvedModifier,
            resolvedEnabled, colors, composer, (flags shl 6) and 0x1ffe000
        )
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        // The restart receives resolvedModifier and resolvedEnabled, the values after defaults
        // were applied, not the raw arguments.
        scope.d = CheckboxControlRestart(checked, onCheckedChange, resolvedModifier, resolvedEnabled, colors, changed, defaults)
    }
}

fun CheckboxDrawing(
    enabled: Boolean,
    state: dz2,
    modifier: ComposeModifier,
    colors: st,
    checkStroke: eq2,
    outlineStroke: eq2,
    composer: LoweredComposer,
    changed: Int,
) {
    composer.c0(-891330208)
    var dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.d(state.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(colors)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(checkStroke)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.h(outlineStroke)) 131072 else 65536)
    }
    if (composer.R(dirty and 1, (0x12493 and dirty) != 74898)) {
        // (dirty shr 3) and 0xe moves the state slot bits 16/32 down to 2/4, the first slot of
        // ee0.Z.
        val transition = ee0.Z(state, null, composer, (dirty shr 3) and 0xe, 2)
        val targetState = transition.d
        var spec: zj0 = ze0.S(MotionSchemeKeyTokens.DefaultSpatial, composer)
        val converter = c31.S
        val currentState = transition.c() as dz2
        composer.a0(-768316570)
        // checkFrom and checkTo map ordinals 0 and 2 to 1.0f and ordinal 1 to 0.0f. Both values
        // then go to ee0.t together with checkSpec.
        val checkFrom = when (currentState.ordinal) {
            0 -> 1.0f
            1 -> 0.0f
            2 -> 1.0f
            else -> {
                KotlinChecks.noWhenBranch()
                return
            }
        }
        composer.p(false)
        val target = targetState.value as dz2
        composer.a0(-768316570)
        val checkTo = when (target.ordinal) {
            0 -> 1.0f
            1 -> 0.0f
            2 -> 1.0f
            else -> {
                KotlinChecks.noWhenBranch()
                return
            }
        }
        composer.p(false)
        val checkSegment = transition.f()
        composer.a0(1780794470)
        val off = dz2.Off
        // The spatial motion spec is kept unless the segment's b() is not Off while its d() is
        // Off; in that one case bn2(100) is used.
        val checkSpec = if (checkSegment.b() == off || checkSegment.d() != off) spec else bn2(100)
        composer.p(false)
        val checkFraction = ee0.t(transition, checkFrom, checkTo, checkSpec, converter, composer, 0)
        val centerState = transition.c() as dz2
        composer.a0(1840054703)
        // For the center value only ordinal 2 maps to 1.0f, and ordinals 0 and 1 map to 0.0f. This
        // differs from the check value, where ordinal 0 also gives 1.0f.
        val centerFrom = when (centerState.ordinal) {
            0, 1 -> 0.0f
            2 -> 1.0f
            else -> {
                KotlinChecks.noWhenBranch()
                return
            }
        }
        composer.p(false)
        val centerTarget = targetState.value as dz2
        composer.a0(1840054703)
        val centerTo = when (centerTarget.ordinal) {
            0, 1 -> 0.0f
            2 -> 1.0f
            else -> {
                KotlinChecks.noWhenBranch()
                return
            }
        }
        composer.p(false)
        val centerSegment = transition.f()
        composer.a0(630790831)
        // The center spec is chosen in order: a b() equal to Off picks bn2(0), otherwise a d()
        // equal to Off picks bn2(100), otherwise the spatial spec stays.
        if (centerSegment.b() == off) {
            spec = bn2(0)
        } else if (centerSegment.d() == off) {
            spec = bn2(100)
        }
        composer.p(false)
        val centerFraction = ee0.t(transition, centerFrom, centerTo, spec, converter, composer, 0)
        // drawCache is created once with rt() and reused afterwards, because its slot is refilled
        // only while it reads gz.a.
        val empty = gz.a
        var cache = composer.O()
        if (cache === empty) {
            cache = rt()
            composer.l0(cache)
        }
        val drawCache = cache as rt
        // The check color starts from colors.b when state is Off and from colors.a otherwise.
        val checkColor = sl2.a(if (state == off) colors.b else colors.a, st.a(state, composer), composer)
        // Enabled box colors give colors.c to ordinals 0 and 2 and colors.d to ordinal 1. Disabled
        // colors use e, f and g, one per ordinal. Enabled values then go through sl2.a and
        // disabled values through je0.C(dw(...)).
        val boxColorValue: Long = if (enabled) {
            when (state.ordinal) {
                0 -> colors.c
                1 -> colors.d
                2 -> colors.c
                else -> {
                    KotlinChecks.noWhenBranch()
                    return
                }
            }
        } else {
            when (state.ordinal) {
                0 -> colors.e
                1 -> colors.f
                2 -> colors.g
                else -> {
                    KotlinChecks.noWhenBranch()
                    return
                }
            }
        }
        val boxColor: WrappedState
        if (enabled) {
            composer.a0(496051715)
            boxColor = sl2.a(boxColorValue, st.a(state, composer), composer)
            composer.p(false)
        } else {
            composer.a0(496141925)
            boxColor = je0.C(dw(boxColorValue), composer)
            composer.p(false)
        }
        // Border colors follow the same pattern as the box: h, i, h when enabled and j, k, l when
        // disabled.
        val borderColorValue: Long = if (enabled) {
            when (state.ordinal) {
                0 -> colors.h
                1 -> colors.i
                2 -> colors.h
                else -> {
                    KotlinChecks.noWhenBranch()
                    return
                }
            }
        } else {
            when (state.ordinal) {
                0 -> colors.j
                1 -> colors.k
                2 -> colors.l
                else -> {
                    KotlinChecks.noWhenBranch()
                    return
                }
            }
        }
        val borderColor: WrappedState
        if (enabled) {
            composer.a0(633231558)
            borderColor = sl2.a(borderColorValue, st.a(state, composer), composer)
            composer.p(false)
        } else {
            composer.a0(633321768)
            borderColor = je0.C(dw(borderColorValue), composer)
            composer.p(false)
        }
        // zl2.t(modifier, 2) is applied first, and the yl2 element with four 20.0f values is
        // chained after it.
        val boxModifier = zl2.t(modifier, 2).andThen(yl2(20.0f, 20.0f, 20.0f, 20.0f, false))
        // The draw lambda is rebuilt when any of the seven compared values reports a change.
        // drawCache is captured but not compared, because its instance never changes.
        val drawChanged = composer.f(boxColor) or composer.f(borderColor) or composer.h(outlineStroke) or
            composer.f(checkColor) or composer.f(checkFraction) or composer.f(centerFraction) or composer.h(checkStroke)
        var onDraw = composer.O()
        if (drawChanged || onDraw === empty) {
            val draw = wt(boxColor, borderColor, outlineStroke, checkColor, checkFraction, centerFraction, checkStroke, drawCache)
            composer.l0(draw)
            onDraw = draw
        }
        b31.G(boxModifier, onDraw as Lambda1, composer, 0)
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = CheckboxDrawingRestart(enabled, state, modifier, colors, checkStroke, outlineStroke, changed)
    }
}

fun OptionChips(options: List<*>, selected: String, onSelect: Lambda1, composer: LoweredComposer, changed: Int) {
    composer.c0(-1197090408)
    // Skipping follows the same 0x93 rule as CalendarRow: all three same bits (2, 16, 128) must be
    // set and bit 0 must be clear. options is compared only when the caller left its slot at 0.
    val dirty = (if ((changed and 6) == 0) (if (composer.f(options)) 4 else 2) or changed else changed) or
        (if (composer.f(selected)) 32 else 16) or (if (composer.h(onSelect)) 256 else 128)
    if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
        ee0.h(
            null, SpacedArrangement(6.0f, KotlinChecks(1.toByte())), SpacedArrangement(6.0f, KotlinChecks(1.toByte())), null, 0, 0,
            oc3.J(1306726803, ReferralInfoContent(options, selected, onSelect, 2.toByte()), composer), composer, 1573296
        )
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = OptionChipsRestart(options, selected, onSelect, changed)
    }
}

fun EntryScreen(onDone: Lambda0, composer: LoweredComposer, changed: Int) {
    composer.c0(501387574)
    val dirty = (if (composer.h(onDone)) 4 else 2) or changed
    if (composer.R(dirty and 1, (dirty and 3) != 2)) {
        val context = composer.j(Locals.LocalContext) as Context
        // The cast result is not used. It fails with ClassCastException when the application
        // context is not of the cast type.
        context.applicationContext as GoshaApp
        // visible starts as false and is created only on the first composition, while the slot
        // still reads gz.a.
        var visible = composer.O()
        if (visible === gz.a) {
            visible = je0.y(java.lang.Boolean.FALSE)
            composer.l0(visible)
        }
        val visibleState = visible as MutableState<Boolean>
        ay2.b(zl2.c, oc3.J(1095005188, ConsentPageLambda(context, onDone, visibleState, 0.toByte()), composer), composer, 54)
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = EntryScreenRestart(onDone, changed, 3.toByte())
    }
}

fun ChipFlow(content: ComposableLambdaRef, composer: LoweredComposer, changed: Int) {
    composer.c0(753019689)
    // No slot is computed for content here, so skipping depends only on the caller's changed. Low
    // bits equal to 2 with bit 0 clear skip the body, while changed 0 always runs it.
    if (composer.R(changed and 1, (changed and 3) != 2)) {
        ee0.h(
            null, SpacedArrangement(8.0f, KotlinChecks(1.toByte())), SpacedArrangement(8.0f, KotlinChecks(1.toByte())), null, 0, 0,
            oc3.J(695240654, ChipFlowContent(content, 0.toByte()), composer), composer, 1573296
        )
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ChipFlowRestart(content, changed, 2.toByte())
    }
}

fun SectionText(text: String, composer: LoweredComposer, changed: Int) {
    composer.c0(-709947091)
    if (composer.R(changed and 1, (changed and 3) != 2)) {
        zw2.b(
            text, null, Palette.textPrimary, 0L, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.j(LocalTypeScale.a) as TypographyStyles).i, composer, 6, 0, 131066
        )
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SectionTextRestart(text, changed, 6.toByte())
    }
}

fun InfoField(label: String, value: String, composer: LoweredComposer, changed: Int) {
    composer.c0(1443238200)
    // Only value's slot (0x30) is computed, and label's slot comes from changed as passed. With
    // mask 0x13, the body is skipped only when changed already marks label as same (2) and value
    // reads same (16).
    val dirty = if ((changed and 0x30) == 0) changed or (if (composer.f(value)) 32 else 16) else changed
    if (composer.R(dirty and 1, (dirty and 0x13) != 18)) {
        val base = vk1.a
        val fieldModifier = oc3.D(
            oc3.i(
                e70.w(oc3.G(zl2.d(base, 1.0f), 0.0f, 0.0f, 0.0f, 10.0f, 7), Palette.surface, ac2.a(16.0f)),
                1.0f, Palette.outline, ac2.a(16.0f)
            ),
            14.0f
        )
        val columnPolicy = tw.a(tf.c, m5.r, composer, 0)
        val columnKey = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = b31.G0(composer, fieldModifier)
        composer.e0()
        if (composer.S) {
            composer.k(w71.T)
        } else {
            composer.o0()
        }
        ee0.R(columnPolicy, m5.D, composer)
        ee0.R(columnLocals, m5.C, composer)
        ee0.R(columnKey, m5.E, composer)
        ee0.N(composer, m5.F)
        ee0.R(columnMaterialized, m5.B, composer)
        // Kotlin's uppercase() uses the root locale, so the label is uppercased the same way
        // whatever the device language.
        val upperLabel = label.uppercase()
        val typography = LocalTypeScale.a
        val labelStyle = (composer.j(typography) as TypographyStyles).o
        zw2.b(upperLabel, null, Palette.label, 0L, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066)
        yf0.h(composer, zl2.f(base, 4.0f))
        val valueStyle = (composer.j(typography) as TypographyStyles).k
        // (dirty shr 3) and 0xe moves value's slot bits 16/32 down to 2/4, the first slot of
        // zw2.b.
        zw2.b(
            value, null, Palette.textPrimary, 0L, 0L, null, null, 0L, 0, false, 0, 0, valueStyle, composer,
            (dirty shr 3) and 0xe, 0, 131066
        )
        composer.p(true)
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = InfoFieldRestart(1.toByte(), changed, label, value)
    }
}

fun ProvidedContent(modifier: ComposeModifier, provider: m62, content: ComposableLambdaRef, composer: LoweredComposer, changed: Int) {
    // defaultContent is always e70.c, yet it still gets its own slot, 0x180, through composer.h.
    val defaultContent = e70.c
    composer.c0(-714464401)
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(provider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(defaultContent)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(content)) 2048 else 1024)
    }
    if (composer.R(dirty and 1, (dirty and 0x493) != 1170)) {
        // holderState starts as null with policy m5.e0 and is created once.
        var slot = composer.O()
        if (slot === gz.a) {
            val state = mutableStateOf<Any?>(null, m5.e0)
            composer.l0(state)
            slot = state
        }
        val holderState = slot as MutableState<Any?>
        // (dirty shr 6) and 0xe moves defaultContent's bits 128/256 down to 2/4, the content slot
        // of rememberContentState.
        val holder = rememberContentState(defaultContent, composer, (dirty shr 6) and 0xe)
        aj1.b(
            provider.a(holder),
            oc3.J(274270255, ScreenLambda(modifier, holderState, content, holder, 0.toByte()), composer),
            composer, 56
        )
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ContainerRestart(modifier, provider, content, changed, 1.toByte())
    }
}

fun SettingsSection(title: String, content: ComposableLambdaRef, composer: LoweredComposer, changed: Int) {
    composer.c0(-598139810)
    // Neither slot is computed here. Mask 0x13 with target 18 skips the body only when changed
    // already marks title as same (2) and content as same (16).
    if (composer.R(changed and 1, (changed and 0x13) != 18)) {
        val cardModifier = oc3.D(
            oc3.i(
                e70.w(zl2.d(oc3.E(vk1.a, 16.0f, 8.0f), 1.0f), Palette.surface, ac2.a(20.0f)),
                1.0f, Palette.outline, ac2.a(20.0f)
            ),
            16.0f
        )
        val columnPolicy = tw.a(SpacedArrangement(10.0f, KotlinChecks(1.toByte())), m5.r, composer, 6)
        val columnKey = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = b31.G0(composer, cardModifier)
        composer.e0()
        if (composer.S) {
            composer.k(w71.T)
        } else {
            composer.o0()
        }
        ee0.R(columnPolicy, m5.D, composer)
        ee0.R(columnLocals, m5.C, composer)
        ee0.R(columnKey, m5.E, composer)
        ee0.N(composer, m5.F)
        ee0.R(columnMaterialized, m5.B, composer)
        e70.l(title, null, composer, 6)
        content.invokeWithScope(xw.a, composer, 54)
        composer.p(true)
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SettingsSectionRestart(title, content, changed, 2.toByte())
    }
}

fun SettingsContent(onReset: Lambda0, onOpenContact: Lambda0, composer: LoweredComposer, changed: Int) {
    composer.c0(-556823012)
    // Only the two callback slots are computed; everything else this screen needs lives in the
    // remembered slots below.
    var dirty = if ((changed and 6) == 0) changed or (if (composer.h(onReset)) 4 else 2) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onOpenContact)) 32 else 16)
    }
    if (composer.R(dirty and 1, (dirty and 0x13) != 18)) {
        val context = composer.j(Locals.LocalContext) as Context
        val app = context.applicationContext as GoshaApp
        val empty = gz.a
        // Each slot that still reads gz.a is filled once with its initial value. Later
        // recompositions reuse the stored object, so preference values are read only on the first
        // composition.
        val scope = composer.O().let {
            if (it === empty) aj1.r(composer).also { created -> composer.l0(created) } else it
        } as CompositionCoroutineScope
        // This flag records only whether the secret exists, using contains; the secret text itself
        // is never loaded into state.
        val hasGigaChatKey = composer.O().let {
            if (it === empty) je0.y(app.secrets.prefs.contains("gigachat_auth_key")).also { created -> composer.l0(created) } else it
        } as MutableState<Boolean>
        val gigaChatKeyInput = composer.O().let {
            if (it === empty) je0.y("").also { created -> composer.l0(created) } else it
        } as MutableState<String>
        val gigaChatModel = composer.O().let {
            if (it === empty) je0.y(app.settings.model).also { created -> composer.l0(created) } else it
        } as MutableState<Any?>
        val gigaChatScope = composer.O().let {
            if (it === empty) {
                // The elvis fallback repeats the getString default, so the state is non-null even
                // if getString returns null.
                val stored = app.settings.prefs.getString("scope", "GIGACHAT_API_PERS")
                je0.y(stored ?: "GIGACHAT_API_PERS").also { created -> composer.l0(created) }
            } else {
                it
            }
        } as MutableState<String>
        val gigaChatMode = composer.O().let {
            if (it === empty) je0.y(app.settings.isAutoFormat).also { created -> composer.l0(created) } else it
        } as MutableState<Any?>
        // Event reports default to true when the preference has never been written.
        val eventReports = composer.O().let {
            if (it === empty) je0.y(app.settings.prefs.getBoolean("event_reports", true)).also { created -> composer.l0(created) } else it
        } as MutableState<Boolean>
        val voiceSaveMode = composer.O().let {
            if (it === empty) {
                val stored = app.settings.prefs.getString("voice_save_mode", "")
                je0.y(stored ?: "").also { created -> composer.l0(created) }
            } else {
                it
            }
        } as MutableState<String>
        val gigaChatMessage = composer.O().let {
            if (it === empty) je0.y(null).also { created -> composer.l0(created) } else it
        } as MutableState<Any?>
        val gigaChatBusy = composer.O().let {
            if (it === empty) je0.y(java.lang.Boolean.FALSE).also { created -> composer.l0(created) } else it
        } as MutableState<Boolean>
        val gigaChatVerified = composer.O().let {
            if (it === empty) je0.y(java.lang.Boolean.FALSE).also { created -> composer.l0(created) } else it
        } as MutableState<Boolean>
        val gigaChatKeyFieldVisible = composer.O().let {
            if (it === empty) je0.y(java.lang.Boolean.FALSE).also { created -> composer.l0(created) } else it
        } as MutableState<Boolean>
        val calendarSource = composer.O().let {
            if (it === empty) je0.y(app.settings.calendarSource).also { created -> composer.l0(created) } else it
        } as MutableState<String>
        val yandexLogin = composer.O().let {
            if (it === empty) {
                val stored = app.settings.prefs.getString("yandex_login", "")
                je0.y(stored ?: "").also { created -> composer.l0(created) }
            } else {
                it
            }
        } as MutableState<String>
        val yandexPasswordInput = composer.O().let {
            if (it === empty) je0.y("").also { created -> composer.l0(created) } else it
        } as MutableState<String>
        val hasYandexPassword = composer.O().let {
            if (it === empty) je0.y(app.secrets.prefs.contains("yandex_app_password")).also { created -> composer.l0(created) } else it
        } as MutableState<Boolean>
        val calendarMessage = composer.O().let {
            if (it === empty) je0.y(null).also { created -> composer.l0(created) } else it
        } as MutableState<Any?>
        val calendars = composer.O().let {
            if (it === empty) je0.y(emptyList<Any>()).also { created -> composer.l0(created) } else it
        } as MutableState<List<*>>
        val selectedCalendar = composer.O().let {
            if (it === empty) je0.y(app.settings.calendarId).also { created -> composer.l0(created) } else it
        } as MutableState<Any?>
        val showDataDialog = composer.O().let {
            if (it === empty) je0.y(java.lang.Boolean.FALSE).also { created -> composer.l0(created) } else it
        } as MutableState<Boolean>
        val showEraseDialog = composer.O().let {
            if (it === empty) je0.y(java.lang.Boolean.FALSE).also { created -> composer.l0(created) } else it
        } as MutableState<Boolean>
        val dataMessage = composer.O().let {
            if (it === empty) je0.y(null).also { created -> composer.l0(created) } else it
        } as MutableState<Any?>
        // Granted means both READ_CALENDAR and WRITE_CALENDAR return PERMISSION_GRANTED. This
        // is only the initial value; the ON_RESUME callback receives both permission states.
        val calendarPermission = composer.O().let {
            if (it === empty) {
                je0.y(
                    context.checkSelfPermission("android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED &&
                        context.checkSelfPermission("android.permission.WRITE_CALENDAR") == PackageManager.PERMISSION_GRANTED
                ).also { created -> composer.l0(created) }
            } else {
                it
            }
        } as MutableState<Boolean>
        val notificationPermission = composer.O().let {
            if (it === empty) {
                // Before API 33 the initial value is true without any check; from API 33 it comes
                // from checkSelfPermission.
                je0.y(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED)
                    .also { created -> composer.l0(created) }
            } else {
                it
            }
        } as MutableState<Boolean>
        val permissionContract = j3(2.toByte())
        // The permission result handler is rebuilt only when composer.h reports a change for
        // context, scope or app, or on the first composition. It captures the state holders
        // themselves, so it writes to the same states the sections read.
        val permissionInputsChanged = composer.h(context) or composer.h(scope) or composer.h(app)
        var onPermissionResult = composer.O()
        if (permissionInputsChanged || onPermissionResult === empty) {
            onPermissionResult = PermissionResultHandler(
                scope, context, calendarPermission, notificationPermission, app, calendarSource, yandexLogin,
                hasYandexPassword, calendarMessage, calendars, selectedCalendar
            )
            composer.l0(onPermissionResult)
        }
        val permissionLauncher = aj1.F(permissionContract, onPermissionResult as Lambda1, composer)
        val documentContract = j3(0.toByte())
        val documentInputsChanged = composer.h(scope) or composer.h(app) or composer.h(context)
        var onDocumentResult = composer.O()
        if (documentInputsChanged || onDocumentResult === empty) {
            // The document result handler writes into dataMessage, the same state that the privacy
            // section and dialogs receive.
            onDocumentResult = NotesExport(scope, app, context, dataMessage, 1.toByte())
            composer.l0(onDocumentResult)
        }
        val documentLauncher = aj1.F(documentContract, onDocumentResult as Lambda1, composer)
        // These three values, not their state objects, are compared below, so the effect follows
        // the current source, the permission flag and the password flag.
        val source = calendarSource.value
        val calendarGranted = calendarPermission.value
        val yandexReady = hasYandexPassword.value
        val appChanged = composer.h(app)
        var refresh = composer.O()
        // The refresh block is rebuilt only when app changes. It captures the state holders, so
        // each run sees the current values.
        if (appChanged || refresh === empty) {
            refresh = CalendarRefreshBlock(
                app, calendarSource, calendarPermission, yandexLogin, hasYandexPassword, calendarMessage, calendars,
                selectedCalendar, null, 0.toByte()
            )
            composer.l0(refresh)
        }
        val refreshBlock = refresh as Lambda2
        val launchContext = composer.applyCoroutineContext
        val keysChanged = composer.f(source) or composer.f(calendarGranted) or composer.f(yandexReady)
        var effect = composer.O()
        // When any of the three compared values changes, a new x61 wrapping the refresh block
        // replaces the stored one. For example, switching calendarSource away from "device" yields
        // a new instance.
        if (keysChanged || effect === empty) {
            effect = x61(launchContext, refreshBlock)
            composer.l0(effect)
        }
        val contextChanged = composer.h(context)
        var onResume = composer.O()
        // The resume callback is rebuilt only when context changes. The permission states it holds
        // keep their identity across recompositions.
        if (contextChanged || onResume === empty) {
            onResume = f4(context, notificationPermission, calendarPermission, 22.toByte())
            composer.l0(onResume)
        }
        ze0.a(Lifecycle.Event.ON_RESUME, null, onResume as Lambda0, composer, 6)
        val screenModifier = ju1.B(zl2.c, ju1.v(composer))
        val columnPolicy = tw.a(tf.c, m5.r, composer, 0)
        val columnKey = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = b31.G0(composer, screenModifier)
        composer.e0()
        if (composer.S) {
            composer.k(w71.T)
        } else {
            composer.o0()
        }
        ee0.R(columnPolicy, m5.D, composer)
        ee0.R(columnLocals, m5.C, composer)
        ee0.R(columnKey, m5.E, composer)
        ee0.N(composer, m5.F)
        ee0.R(columnMaterialized, m5.B, composer)
        e70.p(
            "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 \u00b7 APP.EXAMPLE",
            "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438", null, null, composer, 54, 12
        )
        // The sections are emitted in a fixed order. Each one wraps its content with oc3.J under
        // its own fixed key and passes 54 as changed.
        SettingsSection(
            "\u041c\u043e\u0439 \u0440\u0435\u0444\u0435\u0440\u0435\u043d\u0442",
            oc3.J(-760735875, lq(app, 7.toByte()), composer), composer, 54
        )
        SettingsSection(
            "GigaChat",
            oc3.J(
                -1789646746,
                GigaChatSectionContent(
                    context, app, scope, hasGigaChatKey, gigaChatBusy, gigaChatVerified, gigaChatMessage,
                    gigaChatKeyInput, gigaChatKeyFieldVisible, gigaChatModel, gigaChatScope, gigaChatMode
                ),
                composer
            ),
            composer, 54
        )
        // The calendar and reminder sections share permissionLauncher, so results from both reach
        // the same PermissionResultHandler.
        SettingsSection(
            "\u041a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044c",
            oc3.J(
                -842479803,
                CalendarSectionContent(
                    app, permissionLauncher, calendarSource, selectedCalendar, calendarMessage, yandexLogin,
                    yandexPasswordInput, hasYandexPassword, scope, calendarPermission, calendars
                ),
                composer
            ),
            composer, 54
        )
        SettingsSection(
            "\u041d\u0430\u043f\u043e\u043c\u0438\u043d\u0430\u043d\u0438\u044f",
            oc3.J(
                104687140,
                RemindersSectionContent(
                    permissionLauncher, app, context, notificationPermission, eventReports, voiceSaveMode
                ),
                composer
            ),
            composer, 54
        )
        SettingsSection(
            "\u0412\u0430\u0448\u0438 \u0434\u0430\u043d\u043d\u044b\u0435 \u00b7 152-\u0424\u0417",
            oc3.J(
                1051854083,
                PrivacySectionContent(context, documentLauncher, showDataDialog, showEraseDialog, dataMessage),
                composer
            ),
            composer, 54
        )
        SettingsSection(
            "\u0421\u0432\u044f\u0437\u044c \u0441 \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u043e\u043c",
            oc3.J(1999021026, ContactSectionContent(app, onOpenContact, 3.toByte()), composer), composer, 54
        )
        SettingsSection(
            "\u041e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438",
            oc3.J(-1348779327, ReferralInfoContent(app, context, scope, 3.toByte()), composer), composer, 54
        )
        val base = vk1.a
        val footerModifier = oc3.D(zl2.d(base, 1.0f), 24.0f)
        val footerPolicy = tw.a(tf.c, m5.s, composer, 48)
        val footerKey = composer.T.hashCode()
        val footerLocals = composer.l()
        val footerMaterialized = b31.G0(composer, footerModifier)
        composer.e0()
        if (composer.S) {
            composer.k(w71.T)
        } else {
            composer.o0()
        }
        ee0.R(footerPolicy, m5.D, composer)
        ee0.R(footerLocals, m5.C, composer)
        j42.u(footerKey, composer, m5.E, composer, m5.F)
        ee0.R(footerMaterialized, m5.B, composer)
        e70.m(null, composer, 0)
        yf0.h(composer, zl2.f(base, 6.0f))
        val footerColor = Palette.textSecondary
        zw2.b(
            "\u041f\u0440\u0438\u0434\u0443\u043c\u044b\u0432\u0430\u044e. \u0410\u043d\u0430\u043b\u0438\u0437\u0438\u0440\u0443\u044e. \u0412\u0438\u0437\u0443\u0430\u043b\u0438\u0437\u0438\u0440\u0443\u044e. \u041e\u043f\u0442\u0438\u043c\u0438\u0437\u0438\u0440\u0443\u044e. \u0421\u043e\u0437\u0434\u0430\u044e.",
            null, footerColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(LocalTypeScale.a) as TypographyStyles).o, composer, 6, 0,
            131066
        )
        // Any exception from getPackageInfo is caught by runCatching. A failure or a null
        // versionName leaves only the prefix in the version text.
        val versionName = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull()
        zw2.b(
            "\u0420\u0435\u0444\u0435\u0440\u0435\u043d\u0442 " + (versionName ?: ""), null, footerColor, 0L, 0L,
            null, null, 0L, 0, false, 0, 0, (composer.j(LocalTypeScale.a) as TypographyStyles).o, composer, 0, 0, 131066
        )
        // One composer.p(true) follows each of the two column setups above, the footer's first and
        // then the screen's.
        composer.p(true)
        composer.p(true)
        // The dialogs are emitted after the column and only while their flag is true. Each dismiss
        // lambda is stored once without keys, because the MutableState it captures keeps its
        // identity.
        if (showDataDialog.value) {
            composer.a0(-1124729216)
            var dismiss = composer.O()
            if (dismiss === empty) {
                dismiss = SettingsFlagClick(showDataDialog, 6.toByte())
                composer.l0(dismiss)
            }
            r13.a(
                dismiss as Lambda0, oc3.J(1402768873, ConsentPageLambda(scope, app, showDataDialog, 16.toByte()), composer), null,
                oc3.J(968263275, DialogCancelButton(showDataDialog, 13.toByte()), composer), ju1.o, ju1.p, null, Palette.surface,
                0L, 0L, 0L, null, composer, 1772598, 16020
            )
            composer.p(false)
        } else {
            composer.a0(-1124200666)
            composer.p(false)
        }
        if (showEraseDialog.value) {
            composer.a0(-1124141177)
            var dismiss = composer.O()
            if (dismiss === empty) {
                dismiss = SettingsFlagClick(showEraseDialog, 7.toByte())
                composer.l0(dismiss)
            }
            // The erase dialog's confirm content also captures onReset, while the data dialog's
            // confirm content captures only scope, app and its flag.
            r13.a(
                dismiss as Lambda0, oc3.J(519642066, ScreenLambda(scope, app, onReset, showEraseDialog, 12.toByte()), composer),
                null, oc3.J(-428409900, DialogCancelButton(showEraseDialog, 14.toByte()), composer), ju1.q, ju1.r, null,
                Palette.surface, 0L, 0L, 0L, null, composer, 1772598, 16020
            )
            composer.p(false)
        } else {
            composer.a0(-1123096570)
            composer.p(false)
        }
    } else {
        composer.U()
    }
    val recomposeScope = composer.t()
    if (recomposeScope != null) {
        recomposeScope.d = SettingsContentRestart(9.toByte(), changed, onReset, onOpenContact)
    }
}

/** Validates a pasted GigaChat authorization key and stores it when it looks valid. */
fun saveGigaChatKey(
    app: GoshaApp,
    context: Context,
    busy: MutableState<Boolean>,
    message: MutableState<Any?>,
    keyInput: MutableState<String>,
    hasKey: MutableState<Boolean>,
    verified: MutableState<Boolean>,
    scope: CompositionCoroutineScope,
    candidate: String?,
    clearClipboard: Boolean,
) {
    // A true busy flag returns at once, before the candidate is read and without touching any
    // state.
    if (busy.value) {
        return
    }
    // The candidate is trimmed, a leading "Basic " is dropped, and the result is trimmed again;
    // null becomes "". Example: "  Basic QUJD  " becomes "QUJD". removePrefix is case-sensitive,
    // so "basic QUJD" keeps its prefix.
    val key = candidate?.trim()?.removePrefix("Basic ")?.trim() ?: ""
    // The cases are tried in order: an empty key, a match of the credential pattern, then the
    // shape check. A key that fails the shape check gets the same message as one that passes it
    // but fails decoding.
    val result = when {
        key.isEmpty() ->
            InvalidKey("\u0411\u0443\u0444\u0435\u0440 \u043e\u0431\u043c\u0435\u043d\u0430 \u043f\u0443\u0441\u0442 \u2014 \u0441\u043d\u0430\u0447\u0430\u043b\u0430 \u0441\u043a\u043e\u043f\u0438\u0440\u0443\u0439\u0442\u0435 \u043a\u043b\u044e\u0447 \u043d\u0430 \u0441\u0430\u0439\u0442\u0435 \u0421\u0431\u0435\u0440\u0430.")
        GigaChatKeyCheck.credentialPattern.c(key) ->
            InvalidKey("\u0421\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d Client ID \u0438\u043b\u0438 Client Secret. \u041d\u0443\u0436\u0435\u043d Authorization Key \u2014 \u0432\u0435\u0440\u0445\u043d\u0435\u0435, \u0441\u0430\u043c\u043e\u0435 \u0434\u043b\u0438\u043d\u043d\u043e\u0435 \u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0435.")
        // The shape check needs at least 40 characters and no character for which oc3.z is true. A
        // 39-character key goes straight to the else branch.
        key.length >= 40 && key.none { oc3.z(it) } -> {
            // A valid key is Base64 of "clientId:secret".
            val decoded = runCatching { String(Base64.decode(key, 0), Charsets.UTF_8) }.getOrNull()
            // Base64.decode with flag 0 throws IllegalArgumentException on bad characters or
            // padding, and runCatching turns that into null. Decoded text without ':' is rejected
            // with the same message.
            if (decoded != null && decoded.contains(':')) {
                ValidKey(key)
            } else {
                InvalidKey("\u042d\u0442\u043e \u043d\u0435 \u043f\u043e\u0445\u043e\u0436\u0435 \u043d\u0430 \u043a\u043b\u044e\u0447 GigaChat. \u0421\u043a\u043e\u043f\u0438\u0440\u0443\u0439\u0442\u0435 Authorization Key \u0446\u0435\u043b\u0438\u043a\u043e\u043c \u0437\u043d\u0430\u0447\u043a\u043e\u043c \u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044f.")
            }
        }
        else ->
            InvalidKey("\u042d\u0442\u043e \u043d\u0435 \u043f\u043e\u0445\u043e\u0436\u0435 \u043d\u0430 \u043a\u043b\u044e\u0447 GigaChat. \u0421\u043a\u043e\u043f\u0438\u0440\u0443\u0439\u0442\u0435 Authorization Key \u0446\u0435\u043b\u0438\u043a\u043e\u043c \u0437\u043d\u0430\u0447\u043a\u043e\u043c \u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044f.")
    }
    when (result) {
        is InvalidKey -> message.value = OverviewResult(java.lang.Boolean.FALSE, result.message)
        is ValidKey -> {
            app.secrets.save("gigachat_auth_key", result.key)
            val quota = app.tokens
            val prefs = quota.prefs
            // quota_start is written only on the first successful save, so later saves keep the
            // first value. SharedPreferences apply() commits to memory at once and writes to disk
            // in the background.
            if (!prefs.contains("quota_start")) {
                prefs.edit().putString("quota_start", LocalDate.now().toString()).apply()
            }
            // The flow value is replaced with a snapshot from buildState() taken after the key was
            // saved.
            val state = quota.stateFlow
            val snapshot = quota.buildState()
            state.value = snapshot
            app.gigaChat.reset()
            // Clearing the clipboard is best effort: a missing ClipboardManager or any Throwable
            // from clearPrimaryClip is ignored, and the save still completes.
            if (clearClipboard) {
                val clipboard = context.getSystemService(ClipboardManager::class.java)
                if (clipboard != null) {
                    try {
                        clipboard.clearPrimaryClip()
                    } catch (e: Throwable) {
                    }
                }
            }
            // The input is cleared and hasKey is re-read from prefs. verified is set to true
            // before the status refresh below, which runs here because busy was false on entry.
            keyInput.value = ""
            hasKey.value = app.secrets.prefs.contains("gigachat_auth_key")
            verified.value = java.lang.Boolean.TRUE
            refreshGigaChatStatus(scope, busy, message, app, verified)
        }
    }
}

fun refreshGigaChatStatus(scope: CompositionCoroutineScope, busy: MutableState<Boolean>, message: MutableState<Any?>, app: GoshaApp, verified: MutableState<Boolean>) {
    if (busy.value) {
        return
    }
    // busy is set before the work is handed to b31.D0, and the message is cleared, so the busy
    // guards here and in the key-saving helper reject calls until busy becomes false again. This
    // function never resets busy; GigaChatStatusCheck receives the busy state.
    busy.value = java.lang.Boolean.TRUE
    message.value = null
    b31.D0(scope, null, GigaChatStatusCheck(app, verified, busy, message, null), 3)
}

suspend fun loadCalendars(
    app: GoshaApp,
    calendarSource: MutableState<String>,
    calendarPermission: MutableState<Boolean>,
    yandexLogin: MutableState<String>,
    hasYandexPassword: MutableState<Boolean>,
    message: MutableState<Any?>,
    calendars: MutableState<List<*>>,
    selectedCalendar: MutableState<Any?>,
) {
    val result: Result<List<*>> = runCatching {
        // Any calendarSource other than "device" counts as the remote source. With "device" and
        // permission, a BackgroundWorker goes to b31.S0 with Dispatchers.IO and only writable
        // calendars are kept. Missing permission, a blank login or no stored password gives an
        // empty list.
        if (calendarSource.value == "device") {
            if (calendarPermission.value) {
                val deviceCalendar = app.deviceCalendar
                val all = b31.S0(Dispatchers.IO, BackgroundWorker(deviceCalendar, null, 2.toByte())) as Iterable<*>
                // A cast failure on an element throws inside runCatching, so it is reported as an
                // error like any other failure.
                all.filter { (it as CalendarInfo).writable }
            } else {
                emptyList<Any>()
            }
        } else if (yandexLogin.value.isBlank() || !hasYandexPassword.value) {
            emptyList<Any>()
        } else {
            app.yandex.calendars() as List<*>
        }
    }
    // Any Throwable in the block sets a message with the exception text, or with a fixed fallback
    // when that text is null, and calendars then becomes empty. A success leaves any earlier
    // message in place.
    val error = result.exceptionOrNull()
    if (error != null) {
        message.value = OverviewResult(java.lang.Boolean.FALSE, error.message ?: "\u041e\u0448\u0438\u0431\u043a\u0430")
    }
    calendars.value = result.getOrDefault(emptyList<Any>())
    // On every path, selectedCalendar is reset to the stored calendarId, even when loading failed.
    selectedCalendar.value = app.settings.calendarId
}

fun SettingsScreen(onReset: Lambda0, openContact: Boolean, onContactOpened: Lambda0, composer: LoweredComposer, changed: Int) {
    composer.c0(-148636821)
    val dirty = (if (composer.h(onReset)) 4 else 2) or changed or (if (composer.g(openContact)) 32 else 16)
    if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
        val empty = gz.a
        var slot = composer.O()
        if (slot === empty) {
            slot = je0.y(java.lang.Boolean.FALSE)
            composer.l0(slot)
        }
        val contactVisible = slot as MutableState<Boolean>
        // keyChanged reads openContact's slot, where 32 means changed. A new ContactRequestEffect
        // is stored whenever openContact changes or the slot is empty.
        val keyChanged = (dirty and 0x70) == 32
        var effect = composer.O()
        if (keyChanged || effect === empty) {
            effect = ContactRequestEffect(openContact, onContactOpened, contactVisible, null)
            composer.l0(effect)
        }
        aj1.k(openContact, effect as Lambda2, composer)
        // While contactVisible is true, only dj0.b is emitted instead of the settings content. The
        // restart is stored here and the function returns early, so the restart at the end is
        // never reached a second time.
        if (contactVisible.value) {
            composer.a0(72039787)
            var onClose = composer.O()
            if (onClose === empty) {
                onClose = SettingsFlagClick(contactVisible, 4.toByte())
                composer.l0(onClose)
            }
            dj0.b(onClose as Lambda0, composer, 6)
            composer.p(false)
            val scope = composer.t()
            if (scope != null) {
                scope.d = SettingsScreenRestart(onReset, openContact, onContactOpened, changed, 0.toByte())
            }
            return
        }
        composer.a0(72112823)
        composer.p(false)
        var onOpen = composer.O()
        if (onOpen === empty) {
            onOpen = SettingsFlagClick(contactVisible, 5.toByte())
            composer.l0(onOpen)
        }
        // (dirty and 0xe) forwards onReset's slot, and 0x30 sets both bits of onOpenContact's slot
        // for SettingsContent.
        SettingsContent(onReset, onOpen as Lambda0, composer, (dirty and 0xe) or 0x30)
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SettingsScreenRestart(onReset, openContact, onContactOpened, changed, 1.toByte())
    }
}

fun SubcomposeContainer(modifier: ComposeModifier, measurePolicy: Lambda2, composer: LoweredComposer, changed: Int) {
    var resolvedModifier = modifier
    composer.c0(-1298353104)
    // The modifier slot is forced to 6, and the body passes vk1.a to the implementation. The
    // restart therefore receives vk1.a after the body runs and the caller's modifier when the body
    // is skipped.
    val dirty = changed or 6 or (if (composer.h(measurePolicy)) 32 else 16)
    if (composer.R(dirty and 1, (dirty and 0x13) != 18)) {
        var slot = composer.O()
        if (slot === gz.a) {
            // The oq2 state is built from m5.f0 once and reused on every later composition.
            slot = oq2(m5.f0)
            composer.l0(slot)
        }
        val state = slot as oq2
        val base = vk1.a
        // (dirty shl 3) and 0x3f0 moves the modifier bits 2/4 to 16/32 and measurePolicy's 16/32
        // to 128/256, the matching slots of SubcomposeContainerImpl. Its state slot arrives as 0
        // and is computed there.
        SubcomposeContainerImpl(state, base, measurePolicy, composer, (dirty shl 3) and 0x3f0)
        resolvedModifier = base
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SubcomposeContainerRestart(resolvedModifier, measurePolicy, changed, 1.toByte())
    }
}

fun SubcomposeContainerImpl(state: oq2, modifier: ComposeModifier, measurePolicy: Lambda2, composer: LoweredComposer, changed: Int) {
    composer.c0(-511989831)
    var dirty = if ((changed and 6) == 0) (if (composer.h(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(measurePolicy)) 256 else 128)
    }
    if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
        val compositeKey = composer.T.hashCode()
        val parentContext = o7.I(composer)
        val materialized = b31.G0(composer, modifier)
        val locals = composer.l()
        composer.e0()
        if (composer.S) {
            composer.k(w71.T)
        } else {
            composer.o0()
        }
        // The state, the parent context and measurePolicy are written with the state's own c, d
        // and e, before the shared locals, modifier and key writes.
        ee0.R(state, state.c, composer)
        ee0.R(parentContext, state.d, composer)
        ee0.R(measurePolicy, state.e, composer)
        ee0.R(locals, m5.C, composer)
        ee0.N(composer, m5.F)
        ee0.R(materialized, m5.B, composer)
        ee0.R(compositeKey, m5.E, composer)
        composer.p(true)
        // Only when composer.D() is false does the zk1 lambda, rebuilt when state reports a
        // change, go to aj1.l. The other branch still pairs its a0 call with p(false).
        if (!composer.D()) {
            composer.a0(-1259245908)
            val stateChanged = composer.h(state)
            var effect = composer.O()
            if (stateChanged || effect === gz.a) {
                effect = zk1(state, 20.toByte())
                composer.l0(effect)
            }
            aj1.l(effect as Lambda0, composer)
            composer.p(false)
        } else {
            composer.a0(-1259187287)
            composer.p(false)
        }
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ContainerRestart(state, modifier, measurePolicy, changed, 11.toByte())
    }
}

fun CheckboxLayout(
    state: dz2,
    onClick: Lambda0?,
    checkStroke: eq2,
    outlineStroke: eq2,
    modifier: ComposeModifier,
    enabled: Boolean,
    colors: st,
    composer: LoweredComposer,
    changed: Int,
) {
    composer.c0(-406243761)
    var dirty = if ((changed and 6) == 0) (if (composer.d(state.ordinal)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(checkStroke)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(outlineStroke)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.f(colors)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        // The eighth slot is always computed from null, so it carries whatever composer.f returns
        // for null.
        dirty = dirty or (if (composer.f(null)) 8388608 else 4194304)
    }
    // Mask 0x492493 keeps bit 0 and the same bit of eight slots. The masked value equals 4793490
    // only when all eight slots read as same and bit 0 is clear.
    if (composer.R(dirty and 1, (0x492493 and dirty) != 4793490)) {
        composer.W()
        if ((changed and 1) != 0 && !composer.A()) {
            composer.U()
        }
        composer.q()
        var interaction: ComposeModifier = vk1.a
        // Without onClick, toggle and interaction both stay vk1.a. With onClick, interaction
        // becomes sk1.a, and toggle comes from b31.P0 with state, enabled, gb2.Checkbox and
        // onClick, using half of xt.d in db2.a.
        val toggle = if (onClick != null) b31.P0(state, db2.a(false, xt.d / 2.0f, 4), enabled, gb2.Checkbox, onClick) else interaction
        if (onClick != null) {
            interaction = sk1.a
        }
        // The chain order is the caller's modifier, then interaction, then toggle, and oc3.D with
        // 2.0f wraps the result.
        val boxModifier = oc3.D(modifier.andThen(interaction).andThen(toggle), 2.0f)
        val shifted = dirty shl 6
        // Each slot is shifted to its CheckboxDrawing position: enabled bits 65536/131072 become
        // 2/4, state 2/4 becomes 16/32, colors 524288/1048576 becomes 1024/2048, checkStroke
        // 128/256 becomes 8192/16384, and outlineStroke 1024/2048 becomes 65536/131072. The
        // modifier slot stays 0 because boxModifier is new.
        CheckboxDrawing(
            enabled, state, boxModifier, colors, checkStroke, outlineStroke, composer,
            ((dirty shr 15) and 0xe) or ((dirty shl 3) and 0x70) or ((dirty shr 9) and 0x1c00) or
                (0xe000 and shifted) or (shifted and 0x70000)
        )
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = CheckboxLayoutRestart(state, onClick, checkStroke, outlineStroke, modifier, enabled, colors, changed)
    }
}

/** Adds the page scroll accessibility actions of a scrollable node. */
fun addPageActions(info: l2, node: hh2) {
    val config = node.d
    val properties = config.e
    val role = config.e.g(lh2.z) as gb2?
    if (b31.o0(node) && (role == null || role.a != 8)) {
        // Each of the four page actions is added only when its property is present, in the order
        // up, down, left, right. Each pairs the platform action id with the property's a.
        val pageUp = properties.g(bh2.y) as t1?
        if (pageUp != null) {
            info.a(g2(null, android.R.id.accessibilityActionPageUp, pageUp.a, null))
        }
        val pageDown = properties.g(bh2.A) as t1?
        if (pageDown != null) {
            info.a(g2(null, android.R.id.accessibilityActionPageDown, pageDown.a, null))
        }
        val pageLeft = properties.g(bh2.z) as t1?
        if (pageLeft != null) {
            info.a(g2(null, android.R.id.accessibilityActionPageLeft, pageLeft.a, null))
        }
        val pageRight = properties.g(bh2.B) as t1?
        if (pageRight != null) {
            info.a(g2(null, android.R.id.accessibilityActionPageRight, pageRight.a, null))
        }
    }
}

fun rememberContentState(content: ComposableLambdaRef, composer: LoweredComposer, changed: Int): ActionContent {
    // contentChanged is worked out from content's bits in changed. Bits 4 mean changed without
    // asking the composer. Bits 2 or 6 mean unchanged. A value of 0 or 8 gives an xor of 6 or 14,
    // which is above 4, so composer.f(content) decides.
    val contentChanged = (((changed and 0xe) xor 6) > 4 && composer.f(content)) || (changed and 6) == 4
    val empty = gz.a
    var slot = composer.O()
    if (contentChanged || slot === empty) {
        slot = ActionContent(content)
        composer.l0(slot)
    }
    val holder = slot as ActionContent
    val holderChanged = composer.f(holder)
    var update = composer.O()
    // The update lambda follows the holder's identity, so a new ActionContent gets a new update lambda.
    if (holderChanged || update === empty) {
        update = p.p(holder, 12.toByte())
        composer.l0(update)
    }
    aj1.g(holder, update as Lambda1, composer)
    return holder
}

/** Finds the nearest ancestor node of the matching kind and hands [block] to it. */
suspend fun dispatchToAncestor(node: t80, block: Lambda0) {
    // If the node is not attached (e.r is false), the function returns without calling block.
    if ((node as xk1).e.r) {
        val self = node as xk1
        if (!self.e.r) {
            c01.b("visitAncestors called on an unattached node")
        }
        // The search starts from the node's parent link e.i, so the node itself is never a
        // candidate.
        var current: xk1? = self.e.i
        var layoutNode = r13.I(node)
        var found: xk1? = null
        search@ while (layoutNode != null) {
            // The head node's aggregate bits at h are tested for 0x80000 first, so a layout node
            // with no matching entry is skipped without walking its chain.
            if (((layoutNode.I.g as xk1).h and 0x80000) != 0) {
                while (current != null) {
                    if ((current.g and 0x80000) != 0) {
                        var candidate: xk1? = current
                        var stack: rn1? = null
                        // Each matching entry is searched depth first. An nm ends the whole
                        // search, and a u80 descends into its children, which start at t and are
                        // linked by j.
                        while (candidate != null) {
                            if (candidate is nm) {
                                found = candidate
                                break@search
                            }
                            if ((candidate.g and 0x80000) != 0 && candidate is u80) {
                                var child: xk1? = candidate.t
                                var count = 0
                                while (child != null) {
                                    // With exactly one matching child, the search moves into that
                                    // child without a stack. From the second match on, the pending
                                    // candidate and each extra child go to stack.c, and the rn1
                                    // stack is created lazily with 16 entries.
                                    if ((child.g and 0x80000) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = child
                                        } else {
                                            if (stack == null) {
                                                stack = rn1(arrayOfNulls<xk1>(16))
                                            }
                                            if (candidate != null) {
                                                stack.c(candidate)
                                                candidate = null
                                            }
                                            stack.c(child)
                                        }
                                    }
                                    child = child.j
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // When a candidate does not lead to a single child, the next candidate
                            // comes from r13.B(stack). A null result ends the search for this
                            // entry.
                            candidate = r13.B(stack) as xk1?
                        }
                    }
                    current = current.i
                }
            }
            // After a layout node is done, the walk moves to the parent layout node, and current
            // restarts from its I.f.
            layoutNode = layoutNode.v()
            current = layoutNode?.I?.f as zs2?
        }
        // When no match is found, block is never called. Otherwise the nm's v receives this node's
        // coordinates from r13.H and an m4 built from block and those coordinates.
        val target = found as nm? ?: return
        val coordinates = r13.H(node)
        target.v(coordinates, m4(block, coordinates, 12.toByte()))
    }
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // OR-ing offset and byteCount is negative when either one is, because the sign bit survives
    // the OR. size - offset < byteCount avoids the overflow that offset + byteCount could cause.
    // Example: size 10, offset 8, count 3 gives 2 < 3 and throws, while offset 10 with count 0
    // passes.
    if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

fun checkPermission(activity: MainActivity, permission: String?): Int {
    if (permission == null) {
        throw NullPointerException("permission must be non-null")
    }
    // Before API 33 the notification permission is reflected by the notification settings.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return PackageManager.PERMISSION_GRANTED
        }
        return PackageManager.PERMISSION_DENIED
    }
    // Every other permission, and the notification permission on API 33 and up, is checked for
    // this process's own pid and uid.
    return activity.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
}

/**
 * isEqual and isSame both compare the two Long values with ==, so they return the same result for
 * every input.
 */
fun isEqual(first: Long, second: Long): Boolean {
    return first == second
}

fun isSame(first: Long, second: Long): Boolean {
    return first == second
}

/** Returns the depth of the highest ancestor carrying the same tag, or Int.MAX_VALUE when tags differ. */
fun tagDepth(view: View, key: Int): Int {
    var current: View? = view
    var depth = 0
    var result = Int.MAX_VALUE
    var first: Any? = null
    while (current != null) {
        val tag = current.getTag(key)
        if (tag != null) {
            if (first == null) {
                first = tag
            } else if (tag != first) {
                // A differing tag ends the walk and returns the depth of the last ancestor that
                // still matched. Int.MAX_VALUE results only when no ancestor carries the tag at
                // all.
                return result
            }
            // Tags are compared with equals, and result keeps moving up with each matching
            // ancestor. Example: the view and its grandparent both hold the same tag and nothing
            // above differs, so the result is 2.
            result = depth
        }
        depth++
        val parent = current.parent
        current = if (parent is View) parent else null
    }
    return result
}
