/*
 * Implements a click action whose run picks one of many behaviours from the kind byte, reading its
 * inputs from the untyped fields first and second that the constructors fill. The request
 * constructor sets kind to -1, so run hands off to runLink. The coroutine-scope constructor sets
 * kind 20. The lifecycle constructor sets kind 22, which has no case and runs the default branch.
 * The general constructor takes any kind. The branches cover rotating recording parts,
 * subscription gating, search and persona state, marking inbox items read, sharing audio, opening
 * links and placing a cursor handle from text layout.
 */
package app.core;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.textclassifier.TextClassification;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;

import ru.solvonia.gosha.GoshaApp;
import ru.solvonia.gosha.audio.MeetingRecorderService;
import ru.solvonia.gosha.data.Inbox;
import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import app.core.UnitValue;
import app.core.MutableStateRef;
import app.core.text.Action;
import app.core.text.UrlAction;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click handler over one request. Mode 0 shows the link as a message with a fixed title; any other
 * mode opens the link (runLink; that constructor sets kind -1).
 *
 * One click action that picks its behaviour from kind. Each kind expects particular types in first
 * and second, and a mismatch fails with ClassCastException inside run.
 */
public class ActionRunnable implements ClickAction {
    /**
     * Set only by the request constructor and read only by runLink.
     */
    public byte mode;
    public Context context;
    public CalendarRequest request;
    public MutableStateRef state;

    public ActionRunnable(Context context, CalendarRequest calendarRequest, MutableStateRef mutableState, byte b) {
        // kind -1 makes run divert to runLink before the kind switch, so this instance never
        // reaches the switch.
        this.kind = -1;
        this.mode = b;
        this.context = context;
        this.request = calendarRequest;
        this.state = mutableState;
    }

    public final Object runLink() {
        byte b = this.mode;
        Unit unit = UnitValue.INSTANCE;
        MutableStateRef mutableState = this.state;
        CalendarRequest request = this.request;
        Context context = this.context;
        switch (b) {
            case 0:
                Navigator.showMessage(context, request.link, "Референт");
                // The state becomes false only after the navigation call returns. An exception
                // from that call leaves the state unchanged.
                mutableState.setValue(false);
                return unit;
            default:
                Navigator.openLink(context, request.link);
                mutableState.setValue(false);
                return unit;
        }
    }

    /**
     * Selects the branch in run, with -1 reserved for the link mode.
     */
    public byte kind;
    /**
     * first and second hold branch-specific inputs whose runtime types must match the kind's
     * casts, e.g. kind 8 needs a SearchBox in first and a String in second.
     */
    public Object first;
    public Object second;

    /**
     * Stores the scope in second and the consumer in first, the order the kind 20 branch reads
     * them.
     */
    public ActionRunnable(CoroutineScope coroutineScope, Consumer consumer) {
        this.kind = 20;
        this.second = coroutineScope;
        this.first = consumer;
    }

    @Override
    public final Object run() {
        // The link mode is checked first because it uses context, request and state rather than
        // first and second.
        if (this.kind == -1) return runLink();
        byte b = this.kind;
        PackedOffset result = null;
        switch (b) {
            case 0:
                ((Consumer) this.first).accept(((CountItem) this.second).count);
                return Unit.INSTANCE;
            case 1:
                AudioRecorder recorder = (AudioRecorder) this.first;
                MeetingRecorderService meetingRecorderService = (MeetingRecorderService) this.second;
                MeetingRecorderCompanion recorderCompanion = MeetingRecorderService.Companion;
                Unit unit = Unit.INSTANCE;
                // The current part is stopped before the session is inspected, so it ends even
                // when no session is found or the time limit is reached.
                recorder.stop();
                // With no current session, nothing more happens after the stop.
                MeetingSession recordState = (MeetingSession) RecordingState.currentSession.getValue();
                if (recordState != null) {
                    int part = recordState.part;
                    // a single recording is limited to three hours
                    if (MeetingSession.elapsed(recordState) >= 10800000L) {
                        meetingRecorderService.stopRecording(true);
                    } else {
                        DataStore stateCell = RecordingState.sessionState;
                        int nextPart = part + 1;
                        // The copied session carries part + 1, e.g. part 2 continues as part 3. It
                        // is stored through updateState before recordPart is called with the same
                        // number.
                        MeetingSession nextState = MeetingSession.copy(recordState, 0L, null, nextPart, 15);
                        stateCell.getClass();
                        stateCell.updateState(null, nextState);
                        Object outcome;
                        try {
                            // Any Throwable from starting the next part becomes a FailureResult.
                            // The check below then calls stopRecording(true), so a failed start
                            // ends the recording.
                            meetingRecorderService.recordPart(nextPart);
                            outcome = unit;
                        } catch (Throwable th) {
                            outcome = new FailureResult(th);
                        }
                        if (ErrorCheck.exceptionOf(outcome) != null) {
                            meetingRecorderService.stopRecording(true);
                        }
                    }
                }
                return unit;
            case 2:
                TaskCounter taskCounter = (TaskCounter) this.first;
                Callback callback = (Callback) this.second;
                // The callback runs only when the counter reads exactly zero.
                if (((CounterRef) taskCounter.count).get() == 0) {
                    callback.run();
                }
                return Unit.INSTANCE;
            case 3:
                MeetingSession currentState = (MeetingSession) this.first;
                Context recorderContext = (Context) this.second;
                // A null resumedAt sends "resume" and any other value sends "pause", so the same
                // click toggles between the two.
                if (currentState.resumedAt == null) {
                    MeetingRecorderCompanion.sendAction(recorderContext, "resume");
                } else {
                    MeetingRecorderCompanion.sendAction(recorderContext, "pause");
                }
                return Unit.INSTANCE;
            case 4:
                MainViewModel mainViewModel = (MainViewModel) this.first;
                MutableState visibleState = (MutableState) this.second;
                // Without a subscription, the visible state is left alone and a message points the
                // user to the subscription settings.
                if (mainViewModel.hasSubscription()) {
                    visibleState.setValue(Boolean.TRUE);
                } else {
                    mainViewModel.showMessage("Запись встреч доступна по подписке — Настройки → Подписка.");
                }
                return Unit.INSTANCE;
            case 5:
                File recordingFile = (File) this.first;
                ((MutableState) this.second).setValue(null);
                // The state is cleared before this delete, and delete's boolean result is not
                // checked.
                recordingFile.delete();
                return Unit.INSTANCE;
            case 6:
                MutableState firstState = (MutableState) this.first;
                MutableState secondState = (MutableState) this.second;
                firstState.setValue(null);
                secondState.setValue(null);
                return Unit.INSTANCE;
            // The state's current String is read at click time, not when the action was built.
            case 7:
                ((Consumer) this.first).accept((String) ((MutableState) this.second).getValue());
                return Unit.INSTANCE;
            case 8:
                ((SearchBox) this.first).start((String) this.second);
                return Unit.INSTANCE;
            case 9:
                ((Consumer) this.first).accept(((SearchBox) this.second).current());
                return Unit.INSTANCE;
            case 10:
                SearchBox searchBox = (SearchBox) this.first;
                Gender gender = (Gender) this.second;
                searchBox.genderState.setValue(gender);
                searchBox.changedState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                SlotMap slotMap = (SlotMap) this.first;
                ItemGroup itemGroup = (ItemGroup) this.second;
                Object[] objArr = slotMap.slots;
                long[] jArr = slotMap.controls;
                // length is the index of the last control word, and the loop below runs only when
                // there are at least two words.
                int length = jArr.length - 2;
                if (length >= 0) {
                    int i = 0;
                    // walk the control words group by group and visit every occupied slot
                    while (true) {
                        long j = jArr[i];
                        // When every byte of the word has its top bit set and its lowest bit
                        // clear, no slot in it is occupied, and the whole word is skipped.
                        if ((((~j) << 7) & j & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 bytes for every word before the last. For the last word (i
                            // equal to length), ~0 >>> 31 is 1, so only 7 bytes are scanned.
                            int i2 = 8 - ((~(i - length)) >>> 31);
                            for (int i3 = 0; i3 < i2; i3++) {
                                // A byte below 128 marks an occupied slot. The slot index is the
                                // word index times 8 plus the byte position, e.g. word 2, byte 3
                                // is slot 19.
                                if ((255 & j) < 128) {
                                    itemGroup.accept(objArr[(i << 3) + i3]);
                                }
                                j >>= 8;
                            }
                            // Only the last word scans fewer than 8 bytes, so reaching it ends the
                            // walk.
                            if (i2 != 8) {
                                break;
                            }
                        }
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
                return Unit.INSTANCE;
            case 12:
                PatternHolder patternHolder = (PatternHolder) this.first;
                String str = (String) this.second;
                // getClass serves as a null check, so a null holder fails here before the pattern
                // is used.
                patternHolder.getClass();
                Matcher matcher = patternHolder.pattern.matcher(str);
                matcher.getClass();
                // The matcher runs over the whole string, and extract gets it together with 0 and
                // the string.
                return FileEntryCounter.extract(matcher, 0, str);
            case 13:
                GoshaApp goshaApp = (GoshaApp) this.first;
                ClickAction clickAction = (ClickAction) this.second;
                InboxStore inbox = goshaApp.getInbox();
                // The inbox object is held while the items are read, rebuilt and written back, so
                // other code locking the same inbox cannot interleave with this read-modify-write.
                synchronized (inbox) {
                    Iterable iterable = (Iterable) inbox.items.getValue();
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                    for (Inbox.Item item : (Iterable<Inbox.Item>) iterable) {
                        arrayList.add(Inbox.Item.markAsRead(item));
                    }
                    // Each item is replaced by its marked-as-read copy in the same order, and the
                    // list is stored in one setItems call.
                    inbox.setItems(arrayList);
                }
                // The wrapped click action runs after the lock is released.
                clickAction.run();
                return Unit.INSTANCE;
            case 14:
                ((MutableState) this.second).setValue((Period) this.first);
                return Unit.INSTANCE;
            case 15:
                GoshaApp goshaApp2 = (GoshaApp) this.first;
                goshaApp2.savePersona(((SearchBox) this.second).current());
                // The persona is saved first, then the assistant's history list is cleared.
                goshaApp2.getAssistant().history.clear();
                return Unit.INSTANCE;
            case 16:
                ((Consumer) this.first).accept((String) this.second);
                return Unit.INSTANCE;
            case 17:
                Context context = (Context) this.first;
                File file = (File) this.second;
                context.getClass();
                // The URI authority is the package name plus ".files". FileProvider.getUriForFile
                // throws IllegalArgumentException when no provider with that authority is declared
                // or the file lies outside its configured paths.
                Uri c2 = FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
                Intent type = new Intent("android.intent.action.SEND").setType("audio/ogg");
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the content URI.
                Intent addFlags = type.putExtra("android.intent.extra.STREAM", c2).addFlags(1);
                addFlags.getClass();
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the
                // context is not an Activity.
                context.startActivity(Intent.createChooser(addFlags, "Отправить аудио").addFlags(268435456));
                return Unit.INSTANCE;
            case 18:
                LinkHolder linkHolder = (LinkHolder) this.first;
                Context context2 = (Context) this.second;
                String str2 = linkHolder.url;
                try {
                    // Any Throwable, such as having no app for the URL, is swallowed, and the
                    // click then has no effect.
                    context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2)));
                } catch (Throwable unused2) {
                }
                return Unit.INSTANCE;
            case 19:
                Context context3 = (Context) this.first;
                TextClassification textClassification = (TextClassification) this.second;
                String label = textClassification.getText();
                // The request code is the text's hashCode, or 0 when the text is null. 201326592
                // combines PendingIntent.FLAG_IMMUTABLE and FLAG_UPDATE_CURRENT.
                FileEntryCounter.count(PendingIntent.getActivity(context3, label != null ? label.hashCode() : 0, textClassification.getIntent(), 201326592));
                return Unit.INSTANCE;
            case 20:
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                Consumer consumer = (Consumer) this.first;
                AppComposables.startCoroutineWithDefaults(coroutineScope, null, new SuspendTask(consumer, null, (byte) 16), 1);
                return Unit.INSTANCE;
            case 21:
                StyleSpan styleSpan = (StyleSpan) this.first;
                // The high 32 bits of the handle size, read as a plain int, are the width used in
                // the distance check below.
                long sizePacked = ((PackedSize) ((MutableState) this.second).getValue()).packed;
                PackedOffset dragOffset = styleSpan.getCursor();
                // packed (NaN, NaN): no position
                long position = 9205357640488583168L;
                // Without a drag cursor, without selected text, with a null mode, or with a
                // missing layout or text, the NaN position set above is returned.
                if (dragOffset != null) {
                    long rawPosition = dragOffset.packed;
                    AnnotatedText selectedText = styleSpan.getSelectedText();
                    if (selectedText != null && selectedText.value.length() != 0) {
                        SelectionMode mode = (SelectionMode) styleSpan.mode.getValue();
                        int modeIndex;
                        if (mode == null) {
                            modeIndex = -1;
                        } else {
                            modeIndex = ModeIndexes.byMode[mode.ordinal()];
                        }
                        if (modeIndex != -1) {
                            long rangeOffset;
                            // Modes 1 and 2 use the selection start (high half) and mode 3 uses
                            // the end (low half). Any other index goes to Preconditions.throwNoBranch, and
                            // -1 skips positioning.
                            if (modeIndex != 1 && modeIndex != 2) {
                                if (modeIndex != 3) {
                                    Preconditions.throwNoBranch();
                                    return result;
                                }
                                long selectionPacked = styleSpan.getSelection().packed;
                                int rangeDefault = SelectionRange.DEFAULT;
                                rangeOffset = selectionPacked & 0xffffffffL;
                            } else {
                                long selectionPacked = styleSpan.getSelection().packed;
                                int rangeDefault = SelectionRange.DEFAULT;
                                rangeOffset = selectionPacked >> 32;
                            }
                            int offsetIndex = (int) rangeOffset;
                            LayoutHolder layoutHolder = styleSpan.layout;
                            if (layoutHolder != null) {
                                TextFieldLayout layoutResult = layoutHolder.getResult();
                                if (layoutResult != null) {
                                    LayoutHolder layoutHolder2 = styleSpan.layout;
                                    if (layoutHolder2 != null) {
                                        AnnotatedText annotatedText = (AnnotatedText) layoutHolder2.input.value;
                                        if (annotatedText != null) {
                                            // The editor-mapped offset is passed to clampInt with
                                            // 0 and the text length as bounds before the line
                                            // lookup.
                                            int clampedOffset = CoroutineUtils.clampInt(styleSpan.editor.mapPosition(offsetIndex), 0, annotatedText.value.length());
                                            // cursorX is the high half (x) of the layout's cursor
                                            // position for the raw drag position.
                                            float cursorX = Float.intBitsToFloat((int) (layoutResult.cursorPosition(rawPosition) >> 32));
                                            LayoutLines layoutLines = layoutResult.lines;
                                            LineMetrics lineMetrics = layoutLines.metrics;
                                            int lineFor = lineMetrics.lineFor(clampedOffset);
                                            float lineLeft = layoutLines.getLineLeft(lineFor);
                                            float lineRight = layoutLines.getLineRight(lineFor);
                                            // The x is held within the line's horizontal extent.
                                            // min and max keep this working when lineLeft is
                                            // greater than lineRight.
                                            float clampFloat = CoroutineUtils.clampFloat(cursorX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                            // The position is kept only when the size is packed
                                            // zero or the cursor is within half the width of the
                                            // line. For example, with width 40, a cursorX of 130
                                            // against a line edge at 115 is 15 away, which is
                                            // within 20, so it is kept. Otherwise the NaN position
                                            // stays.
                                            if (PackedSize.equalsPacked(sizePacked, 0L)
                                                    || !(Math.abs(cursorX - clampFloat) > ((int) (sizePacked >> 32)) / 2)) {
                                                float top = lineMetrics.getLineTop(lineFor);
                                                // y is the vertical centre of the line: its top plus
                                                // half its height.
                                                float centerY = (lineMetrics.getLineBottom(lineFor) - top) / 2.0f + top;
                                                // Packs x into the high 32 bits and y into the low
                                                // 32 bits, as raw float bits.
                                                position = ((long) Float.floatToRawIntBits(clampFloat) << 32)
                                                        | (Float.floatToRawIntBits(centerY) & 4294967295L);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                result = new PackedOffset(position);
                return result;
            default:
                ActionHolder actionHolder = (ActionHolder) this.first;
                LinkOpener linkOpener = (LinkOpener) this.second;
                Action action = (Action) actionHolder.action;
                // Only a UrlAction is opened, and any other action type does nothing.
                if (action instanceof UrlAction) {
                    try {
                        String link = ((UrlAction) action).url;
                        linkOpener.getClass();
                        try {
                            linkOpener.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                        } catch (ActivityNotFoundException th) {
                            // A missing handler becomes an IllegalArgumentException, which the
                            // outer catch swallows, so the click ends quietly.
                            throw new IllegalArgumentException(MessageFormatter.format("Can't open ", link, "."), th);
                        }
                    } catch (IllegalArgumentException unused4) {
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * General form: kind picks the branch, and the two objects must match that branch's casts.
     */
    public ActionRunnable(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * kind 22 has no case of its own and runs the default branch with the holder and opener. The
     * lifecycle argument is not stored.
     */
    public ActionRunnable(Lifecycle lifecycle, ActionHolder actionHolder, LinkOpener linkOpener) {
        this.kind = 22;
        this.first = actionHolder;
        this.second = linkOpener;
    }
}
