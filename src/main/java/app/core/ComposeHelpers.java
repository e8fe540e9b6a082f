/*
 * Static bridges from the Java screens to Kotlin composables, Compose and Room. Each method turns
 * the Java-side types its callers hold into what the callee needs. A runtime Composer is wrapped
 * as a LoweredComposer through Editor.of, and modifiers and content lambdas are unwrapped through
 * UiModifier.real and Editor.content. Function0 handlers are adapted to ClickAction or to Kotlin
 * lambdas. The only state is the two constant fields, which are built when the class loads.
 */
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The Compose library calls the Java files make under the name ComposeHelpers: clickable,
 * combinedClickable and Material3 IconButton. The masks are Kotlin's defaults masks of the
 * library version the code was lowered against (clickable and combinedClickable: all defaults
 * but the click handlers; IconButton: 2 modifier, 4 enabled, 8 colors, 16 interactionSource,
 * 32 shape, which this IconButton has not); the inlined Layout's key-hash lines (setHash); Room's performSuspending (fetch);
 * ComposeHelpers.kt's functions under the names the Java screens call them (showDetail: InfoField); Material3's divider colour role
 * and RectangleShape.
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** The Settings tab (ComposeHelpers.kt's SettingsScreen), as UiStateAction kind 0 calls it. */
    public static void switchPanel(Function0 onReset, boolean openContact, Function0 onContactOpened, Composer composer, int changed) {
        // The reset reaches ScreenLambda's revoke confirm, which takes it as a ClickAction.
        ClickAction reset = onReset instanceof ClickAction ? (ClickAction) onReset : onReset::invoke;
        // onContactOpened::invoke adapts the Function0 to the Kotlin function type SettingsScreen
        // expects; Editor.of must yield a LoweredComposer, or this cast throws.
        ComposeHelpersKt.SettingsScreen(reset, openContact, onContactOpened::invoke, (LoweredComposer) Editor.of(composer), changed);
    }

    /** A settings section's title line (ComposeHelpers.kt's SectionText), as the calendar section calls it. */
    public static void Header(String text, Composer composer, int changed) {
        ComposeHelpersKt.SectionText(text, (LoweredComposer) Editor.of(composer), changed);
    }

    /** The calendar source's chips (ComposeHelpers.kt's OptionChips); the choice reaches onSelect. */
    public static void Dropdown(java.util.List options, String selected, Consumer onSelect, Composer composer, int changed) {
        // Unlike its neighbours, this goes through SectionControls.choiceList and keeps the
        // runtime Composer unwrapped.
        SectionControls.choiceList(options, selected, onSelect, composer, changed);
    }

    /** A target calendar's row (ComposeHelpers.kt's CalendarRow). */
    public static void CalendarItem(CalendarInfo calendar, boolean selected, ClickAction onClick, Composer composer, int changed) {
        ComposeHelpersKt.CalendarRow(calendar, selected, onClick, (LoweredComposer) Editor.of(composer), changed);
    }

    /** Material3's divider colour role (DividerTokens.Color) and Compose's RectangleShape. */
    public static final ColorRole dividerRole = ColorRoles.token(androidx.compose.material3.tokens.DividerTokens.INSTANCE.getColor());
    /**
     * Shares the object held by Checks.rectangleShape instead of creating a new one.
     */
    public static final RoundedShape rectangleShape = Checks.rectangleShape;

    public static ComposeModifier clickable(Modifier modifier, boolean enabled, Object onClickLabel, Function0 onClick, int defaults) {
        return ComposeCallsKt.clickable(modifier, onClick);
    }

    public static ComposeModifier combinedClickable(Modifier modifier, Function0 onClick, Function0 onLongClick, int defaults) {
        // Bit 16 of defaults marks onLongClick as omitted, and then null is passed so that no
        // long-click handler is attached: defaults 16 drops it, and defaults 0 keeps it.
        return ComposeCallsKt.combinedClickable(modifier, onClick, (defaults & 16) == 0 ? onLongClick : null);
    }

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        // changed is always 0 here. defaults & 0x1E keeps the modifier, enabled, colors and
        // interactionSource bits (2, 4, 8 and 16) and clears all others, so 0x3E becomes 0x1E and
        // a shape bit of 32 never reaches this IconButton.
        IconButtonKt.IconButton(onClick, UiModifier.real(modifier), enabled, (IconButtonColors) colors,
                (MutableInteractionSource) interactionSource, (Function2) Editor.content(content), composer, 0, defaults & 0x1E);
    }

    /** The inlined Layout's key-hash lines (set the hash, then init the node), as ReferralInfoContent calls them. */
    public static void setHash(int hash, Composer composer, Object setter, Composer composer2, Object block) {
        Updater.setKeyHash(hash, composer, setter, composer2, block);
    }

    /** Room's DBUtil.performSuspending; the block gets the connection as a DbConnection. */
    public static Object fetch(Continuation continuation, Function1 block, RoomDatabase db, boolean readOnly, boolean inTransaction) {
        // The lambda wraps Room's connection in a DbConnection before block sees it. The block's
        // result becomes the suspend call's result, and continuation resumes the caller when Room
        // finishes.
        return DBUtil.performSuspending(db, readOnly, inTransaction, connection -> block.invoke(new DbConnection(connection)), continuation);
    }

    public static void showDetail(String label, String value, Composer composer, int changed) {
        ComposeHelpersKt.InfoField(label, value, (LoweredComposer) Editor.of(composer), changed);
    }

    /**
     * The dialog FlagLambda restarts (a dismiss action, an enabled flag and a confirm action). Its body is not in the
     * first commit and nothing in the tree shows it, so it draws nothing.
     */
    public static void confirmDialog(ClickAction onDismiss, boolean enabled, ClickAction onConfirm, Editor composer, int changed) {
    }
}
