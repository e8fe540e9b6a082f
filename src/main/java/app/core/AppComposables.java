/*
 * Bridges calls from the app's code to Compose, okhttp and kotlinx under the names other files
 * use, converting app wrappers such as UiModifier, Editor and DrawSurface to library types on the
 * way in. Where the result is a modifier, it is wrapped again on the way out. As a RequestBody, a
 * concrete subclass supplies handleEvent, and writeTo funnels every body write through it, leaving
 * contentType to that subclass. The static helpers share no state: each unwraps its arguments,
 * calls one function and returns its result. The coroutine helpers read bit 1 of a defaults mask
 * to choose between the given context and EmptyCoroutineContext.
 */
package app.core;

import okhttp3.RequestBody;
import okio.BufferedSink;

/** okhttp3.RequestBody: the body writes itself through handleEvent. */
public abstract class AppComposables extends RequestBody {
    /**
     * Receives the very sink writeTo was given; the subclass must write the whole body into it.
     */
    public abstract void handleEvent(BufferedSink sink);

    @Override
    public final void writeTo(BufferedSink sink) {
        handleEvent(sink);
    }

    // Compose's materializeModifier (the inlined Layout's modifier), a card's height and BasicText under this name.

    public static ComposeModifier materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        // Unwraps the modifier and lets the composer materialize it, so any composed modifiers in
        // the chain are expanded in this composition. The result is then wrapped again for the
        // caller.
        return UiModifier.wrap(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, UiModifier.real(modifier)));
    }

    /** The event card's height(IntrinsicSize.Min), so that its accent strip fills the row's height. */
    public static ComposeModifier withCardStyle(androidx.compose.ui.Modifier modifier) {
        // Applies height to the unwrapped chain and wraps the result, so callers can keep chaining
        // onto it.
        return UiModifier.wrap(androidx.compose.foundation.layout.IntrinsicKt.height(UiModifier.real(modifier), androidx.compose.foundation.layout.IntrinsicSize.Min));
    }

    /** Foundation's BasicText (text, modifier, style, overflow, softWrap, maxLines, minLines) under this name. */
    public static void basicText(String text, androidx.compose.ui.Modifier modifier, TextStyleSpec style, int overflow, boolean softWrap,
            int maxLines, int minLines, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ComposeCallsKt.basicText(text, modifier, style, overflow, softWrap, maxLines, minLines, composer, defaults);
    }

    /** Foundation's Canvas(modifier, onDraw): the lowered draw lambda gets the real DrawScope as a DrawSurface. */
    public static void drawCanvas(androidx.compose.ui.Modifier modifier, Lambda1 onDraw, androidx.compose.runtime.Composer composer, int changed) {
        // A new DrawSurface wraps the scope on every draw pass. onDraw's own return value is
        // dropped and Unit is returned, as Canvas expects.
        androidx.compose.foundation.CanvasKt.Canvas(UiModifier.real(modifier), scope -> {
            onDraw.invoke(new DrawSurface(scope));
            return kotlin.Unit.INSTANCE;
        }, composer, changed);
    }

    /** Foundation's Canvas(modifier, onDraw) with the real DrawScope, as WrappedCall 0 restarts it. */
    public static void canvas(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onDraw, androidx.compose.runtime.Composer composer, int changed) {
        // Unlike drawCanvas, onDraw here receives the DrawScope itself with no wrapper.
        androidx.compose.foundation.CanvasKt.Canvas(UiModifier.real(modifier), onDraw, composer, changed);
    }

    /**
     * Only delegates to materialize, so both names give the same modifier for the same inputs.
     */
    public static ComposeModifier rememberWrapped(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return materialize(composer, modifier);
    }

    // kotlinx's launch with Kotlin's default-argument mask (1: no context given) under these names.

    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
                                                kotlin.jvm.functions.Function2 block, int defaults) {
        // With bit 1 set, EmptyCoroutineContext adds nothing, so the child runs in the scope's
        // context as is. Otherwise the given context is added on top of the scope's. The start
        // mode is always DEFAULT, so the block is dispatched rather than run in place.
        return kotlinx.coroutines.BuildersKt.launch(scope, (defaults & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    public static kotlinx.coroutines.Job startCoroutineWithDefaults(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
                                                                    kotlin.jvm.functions.Function2 block, int defaults) {
        // Identical to launch; the mask means the same thing.
        return launch(scope, context, block, defaults);
    }

    /** The notes tab (NotesScreen), as UiStateAction kind 0 calls it: the note id to open, its clear, the way to the chat. */
    public static void notesScreen(Long current, ClickAction clearId, ClickAction openChat, androidx.compose.ui.Modifier modifier, Editor editor, int changed) {
        // Only editor is unwrapped, to its real field; the id, both actions, the modifier and
        // changed pass through unchanged.
        NotesScreenKt.NotesScreen(current, clearId, openChat, modifier, editor.real, changed);
    }

    /** The access-blocked panel (AccessPanel.kt) for a status and its retry, as ComposeLambda 1 restarts it. */
    public static void accessPanel(Access status, ClickAction retry, Editor editor, int changed) {
        // Unwraps editor the same way as notesScreen; status, retry and changed pass through
        // unchanged.
        AccessPanelKt.AccessPanel(status, retry, editor.real, changed);
    }

    /** The icons of ComposeLambda 19's header clicks; the first commit does not hold them. */
    public static final Object contextButtonLabel = null;
    public static final Object componentButtonLabel = null;

    /**
     * The composable ComposeLambda 21 restarts (a content and an action). Its body is not in the first commit and nothing in
     * the tree builds that kind, so it draws nothing.
     */
    public static void itemsPanel(SuspendFunction content, ClickAction action, Editor composer, int changed) {
    }

    /** kotlinx's async with the same default mask (AttachmentLoader variant 1). */
    public static kotlinx.coroutines.Deferred async$default(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
                                                            kotlin.jvm.functions.Function2 block, int defaults) {
        // Same mask rule as launch. For example, AttachmentLoader variant 1 passes a null context
        // with mask 3; 3 & 1 is 1, so EmptyCoroutineContext replaces the null and the null is
        // never used.
        return kotlinx.coroutines.BuildersKt.async(scope, (defaults & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** GlobalScope.launch(context + element, start, block), as Room's runBlockingUninterruptible starts its block (AttachmentLoader variant 7). */
    public static kotlinx.coroutines.Job startCoroutine(kotlin.coroutines.CoroutineContext context, kotlin.coroutines.CoroutineContext element,
                                                        kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block) {
        // The coroutine's context is context plus element, where element replaces any entry with
        // the same key. Launched in GlobalScope, it has no parent Job, so cancelling the caller
        // does not cancel it.
        return kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, context.plus(element), start, block);
    }

    /** ScreenLambda kind 8's recorded meeting card. */
    public static void MeetingRecordCard(MeetingFile meeting, ClickAction onOpen, ClickAction onShare, ClickAction onDelete,
            androidx.compose.runtime.Composer composer, int changed) {
        ScreenLambdaPartsKt.meetingRecordCard(meeting, onOpen, onShare, onDelete, composer);
    }

    /** The keys ActionDispatcher 23 puts an entry's width and alpha under. */
    public static final Object KEY_WIDTH = "width";
    public static final Object KEY_ALPHA = "alpha";
}
