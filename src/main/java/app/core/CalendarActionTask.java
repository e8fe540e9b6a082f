/*
 * Runs one of many small callbacks chosen by the byte state. run() switches on that state and
 * casts the three stored arguments to the types that branch needs, so each state must be paired
 * with arguments of exactly those types or run() throws ClassCastException. Most branches do one
 * UI-side action and then reset a ValueCell that drives a dialog or screen. Examples are launching
 * a chat coroutine, storing a pending value, saving a calendar choice, opening a link, toggling
 * playback and checking permissions. States 3, 12 and 18 return a computed value instead of Unit,
 * and any state outside 0..25 runs the default audio-permission branch.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.core.content.FileProvider;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.customview.poolingcontainer.PoolingContainerListener;

import java.io.File;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import ru.solvonia.gosha.GoshaApp;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fields are final, so one instance can be run repeatedly and each run reads the same arguments
 * again.
 */
public class CalendarActionTask implements ClickAction {
    /**
     * Selects the branch in run(); 0..25 have explicit cases and every other value falls to the
     * RECORD_AUDIO default.
     */
    public final byte state;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    @Override
    public final Object run() {
        // Only the state 15 loop uses this index, and it starts at zero on every call.
        int counter = 0;
        Unit unit = Unit.INSTANCE;
        Object result = null;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (state) {
            case 0: {
                ChatViewModel viewModel = (ChatViewModel) firstArg;
                CalendarRequest request = (CalendarRequest) secondArg;
                ValueCell shown = (ValueCell) thirdArg;
                String title = request.title;
                // Fails with NullPointerException before any coroutine starts, so a request
                // without a title leaves the dialog shown.
                Objects.requireNonNull(title);
                // The launch returns at once, so the dialog is hidden below without waiting for
                // the chat work, which is bound to the view model's lifetime.
                CoroutineLauncher.launch(ViewModelUtils.viewModelScope(viewModel), null, new ChatTask(viewModel, title, null, (byte) 3), 3);
                shown.setValue(false);
                return unit;
            }

            case 1: {
                ReleaseHandle handle = (ReleaseHandle) firstArg;
                Counter counterHolder = (Counter) secondArg;
                PositionHolder position = (PositionHolder) thirdArg;
                // The handle is released before the counter is touched, so the release happens
                // whatever the counter holds.
                handle.release();
                AtomicInteger count = (CounterInt) counterHolder.counter;
                int index = position.index;
                // decrement only while the owner bits (27..30) still match this index
                while (true) {
                    int current = count.get();
                    // Example: current = (3 << 27) | 5 with index 3 gives owner 3 and next =
                    // current - 1, so the owner bits stay and the low count drops to 4; with index
                    // 2 next equals current.
                    int owner = (current >>> 27) & 15;
                    int next = owner == index ? current - 1 : current;
                    // If another thread changed the value since get(), the compareAndSet fails and
                    // the loop reads again; the no-change case writes current over itself and
                    // exits.
                    if (count.compareAndSet(current, next)) {
                        break;
                    }
                }
                return unit;
            }

            case 2: {
                PermissionGate gate = (PermissionGate) firstArg;
                CoroutineScope scope = (CoroutineScope) secondArg;
                ValueCell shown = (ValueCell) thirdArg;
                // Without the permission nothing is started and the dialog stays visible.
                if (gate.hasPermission()) {
                    CoroutineLauncher.launch(scope, null, new BackgroundWorker(gate, null, (byte) 0), 3);
                    shown.setValue(false);
                }
                return unit;
            }

            case 3: {
                BringIntoViewResponderNode requesterNode = (BringIntoViewResponderNode) firstArg;
                // Yields the rectangle the requester wants visible, or null when there is nothing
                // to bring into view.
                Rect rect = RequesterNode.computeRequest(requesterNode, (LayoutCoordinates) secondArg, (Function0) thirdArg);
                if (rect != null) {
                    ContentInViewNode animator = (ContentInViewNode) requesterNode.getResponder();

                    // A viewport size of -1 means the container is not measured yet; the code only
                    // warns and still computes the offset against that size.
                    if (LongValues.isEqual(PrivateFields.<Long>get(animator, "viewportSize"), -1L)) {
                        Checks.warn("Expected BringIntoViewRequester to not be used before " + "parents are placed.");
                    }

                    long currentPosition = PrivateFields.<Long>get(animator, "viewportSize");
                    // The result packs two floats as raw bits, x in the upper 32 bits and y in the
                    // lower 32 bits.
                    long target = PrivateFields.<Long>call(animator, "relocationOffset-BMxPBkI", rect, currentPosition);

                    // Both offsets are negated; example: x 10f and y -4f translate the rect by
                    // (-10, 4).
                    return rect.translate(-Float.intBitsToFloat((int) (target >> 32)), -Float.intBitsToFloat((int) target));
                }
                return null;
            }

            case 4: {
                TimestampSource timestampSource = (TimestampSource) firstArg;
                ClickAction onEmpty = (ClickAction) secondArg;
                Consumer dateSink = (Consumer) thirdArg;
                Number number = timestampSource.getTimestamp();
                if (number != null) {
                    // Epoch milliseconds are read in UTC, so the day does not shift with the
                    // device time zone; example: 0 gives 1970-01-01.
                    ZonedDateTime utc = Instant.ofEpochMilli(number.longValue()).atZone(ZoneOffset.UTC);
                    LocalDate date = utc.toLocalDate();
                    Objects.requireNonNull(date);
                    dateSink.accept(date);
                } else {
                    // Without a timestamp the fallback runs and the date consumer is never called.
                    onEmpty.run();
                }
                return unit;
            }

            case 5: {
                GoshaApp app = (GoshaApp) firstArg;
                CalendarEvent record = (CalendarEvent) secondArg;
                ValueCell shown = (ValueCell) thirdArg;
                ValueStore reportStore = app.pendingReport;


                // Mapping runs before the store's null check, so the record is converted even if
                // the store is missing.
                ReportEvent event = ReportEventMapper.toReportEvent(record);

                Objects.requireNonNull(reportStore);

                reportStore.put(null, event);

                // Cleared with null rather than false, so this cell holds the shown item itself.
                shown.setValue(null);

                return unit;
            }

            case 6: {
                GoshaApp app = (GoshaApp) firstArg;
                NoteRef item = (NoteRef) secondArg;
                ValueCell shown = (ValueCell) thirdArg;

                ValueStore store = app.pendingNote;
                Long id = item.id;


                Objects.requireNonNull(store);

                // Same pattern as state 5, but only the note id is stored as the pending note.
                store.put(null, id);

                shown.setValue(null);

                return unit;
            }

            case 7: {
                ChatViewModel controller = (ChatViewModel) firstArg;
                String s = (String) secondArg;
                ValueCell shown = (ValueCell) thirdArg;

                Objects.requireNonNull(s);

                // A null text fails here, before any coroutine is launched and before the dialog
                // is hidden.
                CoroutineLauncher.launch(ViewModelUtils.viewModelScope(controller), null, new ChatTask(controller, s, null, (byte) 12), 3);

                shown.setValue(false);

                return unit;
            }

            case 8: {
                AudioRecorder audioFile = (AudioRecorder) firstArg;
                ValueCell shown = (ValueCell) thirdArg;
                ChatViewModel controller = (ChatViewModel) secondArg;


                // Hidden first, so the UI closes even when there is no recorded file.
                shown.setValue(false);

                File f = audioFile.file;

                // A null file means nothing to play, and no playback starts.
                if (f != null) {
                    controller.playFile(f, false, new PlaybackCallback((byte) 3));
                }

                return unit;
            }

            case 9: {
                Context context = (Context) firstArg;
                ValueCell photoUri = (ValueCell) thirdArg;
                PermissionCallback launcher = (PermissionCallback) secondArg;


                File file = new File(context.getCacheDir(), "photos");
                // The result of mkdirs is ignored; an already existing folder is fine.
                file.mkdirs();

                // The current millisecond time keeps names distinct between captures.
                File photo = new File(file, "photo-" + System.currentTimeMillis() + ".jpg");

                // The authority is the package name plus .files, which must match the app's
                // declared FileProvider; the Uri points at a file not yet written.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", photo);

                // Saved before launching, so the result handler can find which Uri the photo went
                // to.
                photoUri.setValue(uri);

                // Any failure while launching is swallowed, and the saved Uri stays set.
                try {
                    Objects.requireNonNull(uri);

                    launcher.onResult(uri);
                } catch (Throwable ignored) {
                }
                return unit;
            }

            case 10: {
                ContentInViewNode animator = (ContentInViewNode) firstArg;
                UpdatableAnimationState holder = (UpdatableAnimationState) secondArg;
                BringIntoViewSpec clamp = (BringIntoViewSpec) thirdArg;

                // Works from the end of the request list: each request whose bounds are already
                // fully visible is resumed and removed, and the loop stops at the first that is
                // not.
                BringIntoViewRequestPriorityQueue trackerList = PrivateFields.get(animator, "bringIntoViewRequests");
                while (true) {
                    MutableVector vector = PrivateFields.get(trackerList, "requests");
                    int size = vector.getSize();
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        Reporter.log("MutableVector is empty.");
                        return result;
                    }
                    size--;
                    Function0 anchorsRef = ((ContentInViewNode.Request) vector.getContent()[size]).getCurrentBounds();
                    Rect boundsRect = (Rect) anchorsRef.invoke();

                    boolean settled;
                    // A request with no bounds counts as satisfied and is resumed.
                    if (boundsRect == null) {
                        settled = true;
                    } else {
                        settled = PrivateFields.<Boolean>call(animator, "isMaxVisible-O0kMr_c", boundsRect,
                                PrivateFields.<Long>get(animator, "viewportSize"));
                    }

                    if (!settled) {
                        break;
                    }

                    // Re-reads the list and removes its last element, the one just checked, then
                    // resumes its coroutine with Unit so the waiting caller continues.
                    MutableVector current = PrivateFields.get(trackerList, "requests");
                    ((ContentInViewNode.Request) current.removeAt(current.getSize() - 1)).getContinuation().resumeWith(unit);
                }

                // While following the focused child, tracking stops once that child is fully
                // visible.
                if (PrivateFields.<Boolean>get(animator, "trackingFocusedChild")) {
                    Rect anchor = PrivateFields.call(animator, "getFocusedChildBounds");

                    if (anchor != null && PrivateFields.<Boolean>call(animator, "isMaxVisible-O0kMr_c", anchor, PrivateFields.<Long>get(animator, "viewportSize"))) {
                        PrivateFields.set(animator, "trackingFocusedChild", false);
                    }
                }

                // Depends on the updated request list and focus flag, so it must run after the
                // loop and the focus check.
                float delta = PrivateFields.call(animator, "calculateScrollDelta", clamp);

                holder.setValue(delta);

                return unit;
            }

            case 11: {
                ContentEditor editor = (ContentEditor) firstArg;
                ContentOwner layout = (ContentOwner) secondArg;
                EditorHolder newHolder = (EditorHolder) thirdArg;


                Tracker tracker = editor.tracker;

                // Saved so the tracker's owner is restored even if update throws.
                ContentOwner owner = tracker.owner;

                try {
                    tracker.owner = layout;

                    EditorHolder oldHolder = editor.holder;
                    int[] oldOffsets = editor.offsets;
                    StateSnapshot oldSnapshot = editor.snapshot;
                    // update runs without the previous offsets and snapshot; the originals are
                    // restored afterwards.
                    editor.offsets = null;
                    editor.snapshot = null;

                    try {
                        editor.holder = newHolder;
                        boolean oldFlag = tracker.flag;
                        // The flag is false only while update runs, and the inner finally restores
                        // it.
                        tracker.flag = false;

                        try {
                            editor.update(null, null);
                        } finally {
                            tracker.flag = oldFlag;

                        }
                    } finally {
                        // Nested finally blocks undo the swaps in reverse order even when update
                        // throws.
                        editor.holder = oldHolder;
                        editor.offsets = oldOffsets;
                        editor.snapshot = oldSnapshot;
                    }
                } finally {
                    tracker.owner = owner;
                }
                return unit;
            }

            case 12: {
                ValueState valueState = (ValueState) firstArg;
                SourceScope scope = (SourceScope) secondArg;
                EndpointLink link = (EndpointLink) thirdArg;
                PairedValue value = (PairedValue) valueState.getValue();

                // Both the flow value and the state value are read once, when run() executes.
                StateValue value2 = (StateValue) scope.source.flow.getValue();

                Pair pair = new Pair(value2, value);

                return new CombinedFlow(scope, value, link, pair);
            }

            case 13: {
                EntryCollector collector = (EntryCollector) firstArg;
                NodeRef nodeRef = (NodeRef) secondArg;
                FloatPairReducer reducer = (FloatPairReducer) thirdArg;

                Object owner2 = nodeRef.node;

                CacheOwner scale = (CacheOwner) owner2;

                // The node's cache is created lazily on first use.
                KeyedCache cache = scale.cache;
                if (cache == null) {
                    long[] emptyKeys = MapDefaults.emptyArray;
                    cache = new KeyedCache();
                    scale.cache = cache;
                }
                // One entry per reducer; a missing one is created for this node and kept for later
                // runs.
                CacheEntry entry = (CacheEntry) cache.get(reducer);
                if (entry == null) {
                    entry = new CacheEntry(scale);
                    cache.put(reducer, entry);
                }
                // Marked clean before the collector receives it.
                entry.dirty = false;
                collector.collect(entry, reducer);

                return unit;
            }

            case 14: {
                Consumer configSink = (Consumer) firstArg;
                MeasuredNode node = (MeasuredNode) secondArg;
                UpdateHolder updateHolder = (UpdateHolder) thirdArg;

                // The consumer fills a shared default config, so the same object is reused on
                // every call.
                AnchorConfig sentinel = MeasuredNode.defaultConfig;

                configSink.accept(sentinel);

                // Compared against the node's cached values before they are overwritten below.
                boolean sameSource = Comparisons.equals(node.cachedSource, sentinel.source);
                boolean versionChanged = node.cachedVersion != sentinel.version;

                BoundsProvider provider = sentinel.source.resolve(sentinel.anchor, sentinel.offset, sentinel.scale);

                // Kept on the config so the steps below read the same provider.
                sentinel.placeable = provider;
                boolean sameBounds = Comparisons.equals(node.cachedBounds, provider != null ? (Rect) provider.getBounds() : null);

                // Set on every run, true whenever the resolved bounds differ from the cached ones.
                updateHolder.needsUpdate = !sameBounds;
                if (!sameSource || versionChanged || !sameBounds) {
                    node.cachedSource = sentinel.source;
                    node.cachedVersion = sentinel.version;
                    BoundsProvider current = sentinel.placeable;
                    Rect empty = Rect.Companion.getZero();
                    Rect cached;
                    // A missing provider or missing bounds caches Rect zero instead of null.
                    if (current == null || (cached = current.getBounds()) == null) {
                        cached = empty;
                    }
                    node.cachedBounds = cached;
                    BoundsProvider latest = sentinel.placeable;
                    Rect bounds = Rect.Companion.getZero();

                    if (latest != null) {
                        Rect rect = latest.getBounds();
                        if (rect != null) {
                            // Passing through the platform rect gives integer edges before the
                            // bounds are stored.
                            android.graphics.Rect info = RectUtils.toBoundsInfo(rect);
                            bounds = new Rect(info.left, info.top, info.right, info.bottom);
                        }
                    }
                    node.bounds = bounds;
                    // No invalidation on the first run, because initialized is set only after this
                    // block.
                    if (node.initialized && (versionChanged || (node.cachedVersion && !sameSource))) {
                        node.owner.invalidate();
                    }
                }
                node.initialized = true;
                return unit;
            }

            case 15: {
                Set set = (Set) firstArg;
                ArrayList list = (ArrayList) secondArg;
                ValueCell selection = (ValueCell) thirdArg;
                Set result2;
                // Acts as a select-all toggle by size alone; example: 3 selected of 5 listed
                // selects all 5 ids, 5 of 5 clears the selection.
                if (set.size() != list.size()) {
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                    int size2 = list.size();
                    while (counter < size2) {
                        Object element = list.get(counter);
                        counter++;
                        arrayList.add(((NoteRef) element).id);
                    }
                    result2 = CollectionOps.toSet(arrayList);
                } else {
                    result2 = CollectionDefaults.emptySet;
                }
                selection.setValue(result2);
                return unit;
            }

            case 16: {
                Context context = (Context) firstArg;
                ArrayList list = (ArrayList) secondArg;
                ValueCell shown = (ValueCell) thirdArg;

                // Entries are joined with a blank line between them, each formatted by
                // SwitchFunction mode 26, with an empty title.
                Messages.show(context, CollectionOps.joinToString(list, "\n\n", null, null,
                        new SwitchFunction((byte) 26), 30), "");

                shown.setValue(null);

                return unit;
            }

            case 17: {
                NotesViewModel app = (NotesViewModel) firstArg;
                NoteRef item = (NoteRef) secondArg;
                ClickAction onDone = (ClickAction) thirdArg;

                ValueStore store = app.app.activeMeeting;
                // The Russian prompt asks to add the note protocol's tasks that have deadlines to
                // the calendar, find the note via search_notes first, and list tasks without a
                // deadline separately.
                String value = "Добавь в календарь задачи со сроками из протокола заметки «" +
                        EventFormatter.format(item) +
                        "». Сначала найди её через search_notes. Задачи без срока не добавляй, " +
                        "перечисли их отдельно.";

                Objects.requireNonNull(store);
                // Stored as the active meeting value before the completion action runs.
                store.put(null, value);

                onDone.run();

                return unit;
            }

            case 18: {
                QueueCursor cursor = (QueueCursor) firstArg;
                PagedQueue queue = (PagedQueue) secondArg;
                ItemsSource source = (ItemsSource) thirdArg;

                // A non-null cursor drops items up to its place relative to start; null keeps the
                // queue unchanged.
                if (cursor != null) {
                    queue.drop(queue.indexOf(cursor) - queue.start);
                }

                // The first kept entry's key anchors the fetch; an empty slice gives a null key.
                List list1 = ListHelpers.slice(queue, null, queue.start, null);

                ListEntry firstItem = (ListEntry) CollectionOps.firstOrNull(list1);
                Integer key = firstItem != null ? firstItem.key : null;

                List items = source.getItems(key);

                // When anchored, a new entry with the fetched last item's position and the key
                // goes first, and that last item is dropped; example: [a(1), b(2), c(7)] with key
                // 4 becomes [entry(7, key 4), a, b].
                if (key != null && !items.isEmpty()) {
                    ListEntry lastItem = (ListEntry) CollectionOps.lastOrNull(items);
                    List list3 = CollectionOps.init(items);

                    int position = lastItem.position;

                    ListEntry first = new ListEntry(position, null, key);

                    List list4 = ListHelpers.listOf(first);

                    items = CollectionOps.plus(list4, list3);
                }

                // Kept items come first, then the fetched ones.
                List list = CollectionOps.plus(list1, items);

                boolean hasItems = source.hasItems();

                return new PageResult(list, hasItems);
            }

            case 19: {
                ViewModel viewModel = (ViewModel) firstArg;
                PersonaCharacter character = (PersonaCharacter) secondArg;
                ValueCell shown = (ValueCell) thirdArg;

                Objects.requireNonNull(viewModel);
                Objects.requireNonNull(character);

                viewModel.selectedStage.setValue(character);
                shown.setValue(false);
                return unit;
            }

            case 20: {
                CalendarInfo calendar = (CalendarInfo) firstArg;
                GoshaApp app = (GoshaApp) secondArg;
                ValueCell selectedId = (ValueCell) thirdArg;

                String id = calendar.id;

                selectedId.setValue(id);

                AppSettings settings = app.getSettings();

                SharedPreferences prefs = settings.prefs;

                // The calendar is saved per source under calendar_id_ plus the source, so each
                // source keeps its own choice.
                String source = settings.getCalendarSource();

                // apply writes asynchronously; the UI cell was already updated above.
                prefs.edit().putString("calendar_id_".concat(source), id).apply();

                return unit;
            }


            case 21: {
                Context context = (Context) firstArg;
                UriHolder uriHolder = (UriHolder) secondArg;
                ValueCell linkState = (ValueCell) thirdArg;

                try {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse(((UriHolderImpl) uriHolder).holder.url));

                    context.startActivity(intent);
                } catch (Throwable ignored) {
                }

                // Cleared whether or not the link opened.
                linkState.setValue(null);
                return unit;
            }

            case 22: {
                Context context = (Context) firstArg;
                ValueCell calendarState = (ValueCell) thirdArg;
                ValueCell notificationState = (ValueCell) secondArg;

                // Calendar access counts only when both read and write are granted.
                boolean hasCalendar =
                        context.checkSelfPermission("android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED &&
                                context.checkSelfPermission("android.permission.WRITE_CALENDAR") == PackageManager.PERMISSION_GRANTED;
                calendarState.setValue(hasCalendar);

                // Before API 33 notifications need no runtime permission, so they count as
                // granted.
                boolean hasNotifications =
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
                notificationState.setValue(hasNotifications);

                return unit;
            }

            case 23:
                Messages.show((Context) firstArg, (String) secondArg, (String) thirdArg);
                return unit;

            case 24: {
                MediaPlayer player = (MediaPlayer) firstArg;
                File file = (File) secondArg;
                ValueCell playing = (ValueCell) thirdArg;

                Object value
                        ;

                try {
                    // A null cell value throws on unboxing; that is caught below and marks
                    // playback stopped.
                    boolean isPlaying = (Boolean) playing.getValue();

                    if (isPlaying) {
                        player.pause();
                        playing.setValue(false);
                    } else {
                        // The file is loaded only when the player is idle at position zero, so a
                        // paused track resumes instead of restarting.
                        if (!player.isPlaying() && player.getCurrentPosition() == 0) {
                            player.reset();
                            player.setDataSource(file.getPath());
                            player.prepare();
                            player.setOnCompletionListener(new CompletionListener(playing));
                        }
                        player.start();
                        playing.setValue(true);
                    }
                    value = unit;
                } catch (Throwable error) {
                    // Any failure becomes a failure value, which resets the playing flag below.
                    value = new FailureResult(error);
                }

                if (ErrorCheck.getError(value) != null) {
                    playing.setValue(false);
                }
                return unit;
            }

            case 25: {
                View view = (View) firstArg;
                View.OnAttachStateChangeListener listener = (View.OnAttachStateChangeListener) secondArg;
                PoolingContainerListener reporter = (PoolingContainerListener) thirdArg;

                // Both listeners are removed, so neither fires again for this view.
                view.removeOnAttachStateChangeListener(listener);

                PoolingContainer.removePoolingContainerListener(view, reporter);

                return unit;
            }

            default: {
                Context context = (Context) firstArg;
                ClickAction onGranted = (ClickAction) secondArg;
                PermissionCallback launcher = (PermissionCallback) thirdArg;

                int permission = context.checkSelfPermission("android.permission.RECORD_AUDIO");

                if (permission == PackageManager.PERMISSION_GRANTED) {
                    onGranted.run();
                } else {
                    // When not granted, the permission name goes to the launcher and onGranted is
                    // not run in this call.
                    launcher.onResult("android.permission.RECORD_AUDIO");
                }
                return unit;
            }

        }
    }

    /**
     * The ValueCell is the second parameter but is stored as thirdArg, so argument order differs
     * from the other constructor.
     */
    public CalendarActionTask(Object firstArg, ValueCell thirdArg, Object secondArg, byte state) {
        this.state = state;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }

    public CalendarActionTask(Object firstArg, Object secondArg, Object thirdArg, byte state) {
        this.state = state;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * The scope is not stored; state is fixed to 21, the link-opening branch.
     */
    public CalendarActionTask(CoroutineScope scope, Context firstArg, UriHolder secondArg, MutableState thirdArg) {
        super();
        this.state = (byte) 21;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * The marker is not stored and only tells this overload apart; state is fixed to 11.
     */
    public CalendarActionTask(ContentEditor firstArg, ContentOwner secondArg, EditorHolder thirdArg, ReadyMarker marker) {
        state = 11;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
