/*
 * Runs one of many suspending jobs inside a single coroutine continuation class, choosing the job
 * by caseIndex and the object it acts on by target. invoke calls create to get a fresh task bound
 * to the caller's completion, then drives its first step through invokeSuspend with a Unit result.
 * Each branch uses invoked as its resume flag: the first pass sets it and starts a suspending call
 * with this task as continuation. If that call returns COROUTINE_SUSPENDED, the sentinel goes back
 * to the caller and a later resume re-enters invokeSuspend, where the flag makes the branch take
 * or ignore the delivered result. The jobs include a calendar event load for a diary view model,
 * worker completion, a text cut to the clipboard and a frame-waiting loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Arity-2 suspend lambda whose body is picked by caseIndex. invoke is the Function2 entry point,
 * and create makes a new instance per launch so that invoked starts out false.
 */
class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Set to true just before a branch starts its suspending call, so the resume pass knows the
     * call already began and does not start it a second time.
     */
    @JvmField
    var invoked: Boolean = false

    /**
     * Selects the branch in invokeSuspend. create copies it unchanged, and the arity constructor
     * fixes it at 12.
     */
    @JvmField
    val caseIndex: Byte

    /**
     * The object the branch works on, cast to that branch's own type. For case 12 it holds the
     * CoroutineScope passed to create.
     */
    @JvmField
    var target: Any?

    constructor(target: Any?, completion: Continuation<Any?>?, caseIndex: Byte) : super(2, completion) {
        this.caseIndex = caseIndex
        this.target = target
    }

    /**
     * Builds a case-12 task with no target yet; create later fills target with its value argument.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.caseIndex = 12
        this.target = null
    }

    /**
     * The return value is either the branch's result or COROUTINE_SUSPENDED, which tells the
     * caller that the task will be resumed later.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (this.create(
            scope, completion as Continuation<*>
        ) as SuspendTask).invokeSuspend(Result.success(Unit))

    /**
     * Binds a copy of this task to the caller's completion. For case 12 the value argument becomes
     * target: launching on scope S yields a case-12 task whose target is S.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        if (caseIndex == 12.toByte()) {
            // The scope-bound task takes the launching scope as its target.
            val task = SuspendTask(2, continuation)
            task.target = value
            return task
        }
        return SuspendTask(target, continuation, caseIndex)
    }

    // Starts the block with this task as its continuation, so a suspension resumes invokeSuspend.
    private fun callSuspend(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Called once to start and again on each resume. result carries the value or the exception of
     * the call that suspended, and getOrThrow rethrows such an exception inside the branch.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Compared by identity with each started call; returning it hands control back until the
        // call resumes this task.
        val s: Any? = COROUTINE_SUSPENDED
        when (caseIndex) {
            // Loads calendar events for a seven-day window starting at the selected date and
            // updates the view model. Failures end up as a message in selectedItem instead of
            // propagating.
            0.toByte() ->
                run {
                    val viewModel = target as DiaryViewModel
                    try {
                        // On the first pass this is Unit and goes unused; on the resume pass it is
                        // the fetched event list.
                        val value = result.getOrThrow()
                        val rangeEvents = if (invoked) {
                            value
                        } else {
                            // Both bounds use the same zone, so for a selected day D the window is
                            // D at 00:00 up to D+7 at 00:00.
                            val zone = (viewModel.app.calendarSource() as DeviceCalendarSource).zone
                            val service = viewModel.app.calendarSource()
                            val from = (viewModel.selectedDate.value as LocalDate).atStartOfDay(zone)
                            val to = (viewModel.selectedDate.value as LocalDate).plusDays(7).atStartOfDay(zone)
                            // Set before the fetch so a resumed pass takes the list from result
                            // instead of fetching again.
                            invoked = true
                            val loaded = callSuspend {
                                (service as DeviceCalendarSource).fetchEvents(from, to, 200)
                            }
                            if (loaded === s) return s
                            loaded
                        }
                        // Reached on the direct path and on the resumed path alike, once the list
                        // is available.
                        handleEvents(viewModel, rangeEvents as List<CalendarEvent>)
                    } catch (e: SecurityException) {
                        viewModel.selectedItem.value = "Нет доступа к календарю. Разрешите его в «Настройках»."
                    } catch (e: Exception) {
                        // Other failures show their own message, or a fallback naming the
                        // exception class when the message is null.
                        viewModel.selectedItem.value = e.message
                            ?: "Не удалось прочитать календарь: ${e::class.java.simpleName}"
                    }
                    return Unit
                }
            // Runs worker.doWork and completes the worker's future with its result. A Throwable
            // from the call, or one delivered on resume through getOrThrow, completes the future
            // exceptionally instead.
            1.toByte() ->
                run {
                    val worker = target as CoroutineWorker
                    val completer = worker.future
                    try {
                        val value = result.getOrThrow()
                        val workResult = if (invoked) {
                            value
                        } else {
                            invoked = true
                            val done = callSuspend { worker.doWork() }
                            if (done === s) return s
                            done
                        }
                        completer.set(workResult as ListenableWorker.Result)
                    } catch (t: Throwable) {
                        completer.setException(t)
                    }
                    return Unit
                }
            // Waits 300 milliseconds and then clears the holder. A null target makes the branch
            // return at once without waiting.
            2.toByte() ->
                run {
                    val holder = target as ClearableHolder?
                    result.getOrThrow()
                    // Resume pass after the delay: target is read again and cast as non-null,
                    // because it was non-null when the delay began.
                    if (invoked) {
                        (target as ClearableHolder).clear()
                    } else if (holder != null) {
                        invoked = true
                        if (callSuspend { delay(300L) } === s) return s
                        holder.clear()
                    }
                    return Unit
                }
            // Collects the controller's state flow with a StateCollector that receives three empty
            // ObjectRef boxes and the controller. The resume pass, reached only when collection
            // ends, just returns Unit.
            3.toByte() ->
                run {
                    val controller = target as CollectingNode
                    result.getOrThrow()
                    if (!invoked) {
                        val first = ObjectRef<Any?>()
                        val second = ObjectRef<Any?>()
                        val third = ObjectRef<Any?>()
                        val flow = controller.state.flow()
                        val collector = StateCollector(first, second, third, controller, 3)
                        invoked = true
                        if (callSuspend { flow.collect(collector) } === s) return s
                    }
                    return Unit
                }
            // Runs the pending request through RequestRunner.execute with null as its second
            // argument; the resume pass ignores the call's value.
            4.toByte() ->
                run {
                    result.getOrThrow()
                    if (!invoked) {
                        val request = target as PendingRequest
                        invoked = true
                        if (callSuspend { RequestRunner.execute(request, null) } === s) return s
                    }
                    return Unit
                }
            // Waits for the Deferred. Its value is discarded, but a failed Deferred makes
            // getOrThrow rethrow on the resume pass.
            5.toByte() ->
                run {
                    result.getOrThrow()
                    if (!invoked) {
                        val gate = target as Deferred<*>
                        invoked = true
                        if (callSuspend { gate.await() } === s) return s
                    }
                    return Unit
                }
            // Starts a session with a QueryHolder built from task.ref. Any Throwable, whether from
            // start or delivered on resume, is logged rather than rethrown.
            6.toByte() ->
                run {
                    val task = target as SessionStarter
                    // On resume query stays null, so the try block below only rethrows a failure
                    // carried by result, which the catch then logs.
                    val query = if (invoked) {
                        null
                    } else {
                        result.getOrThrow()
                        QueryHolder(task.ref)
                    }
                    try {
                        if (query == null) {
                            result.getOrThrow()
                        } else {
                            invoked = true
                            if (callSuspend { task.start(query) } === s) return s
                        }
                        return Unit
                    } catch (throwable: Throwable) {
                        return Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", throwable)
                    }
                }
            7.toByte() ->
                run {
                    result.getOrThrow()
                    if (!invoked) {
                        val stoppable = target as Stoppable
                        invoked = true
                        if (callSuspend { stoppable.stop() } === s) return s
                    }
                    return Unit
                }
            // Guards.ensure runs on the task's resource before the action starts; if it throws,
            // the action never runs and the exception leaves invokeSuspend.
            8.toByte() ->
                run {
                    result.getOrThrow()
                    if (!invoked) {
                        val task = target as PreparedTask
                        invoked = true
                        Guards.ensure(task.resource)
                        val outcome = callSuspend { task.action.run() }
                        if (outcome === s) return s
                    }
                    return Unit
                }
            // Animates the holder's AnimatableValue toward 0.0f with a spring spec; the outcome of
            // the animation is ignored on resume.
            9.toByte() ->
                run {
                    result.getOrThrow()
                    if (!invoked) {
                        val animation = (target as AnimationHolder).animation as AnimatableValue
                        val targetValue = 0.0f
                        val spec = UiFactories.springSpec(0.0f, 400.0f, 0.5f, 1)
                        invoked = true
                        val outcome = callSuspend {
                            UiUtils.animate(animation, targetValue, spec, true, null, 8)
                        }
                        if (outcome === s) return s
                    }
                    return Unit
                }
            // Unlike most branches this one returns the call's value, either directly when
            // runInScope finishes without suspending or from result on the resume pass.
            10.toByte() ->
                run {
                    val value = result.getOrThrow()
                    if (invoked) return value
                    val source = (target as ProducerHost).source
                    invoked = true
                    return callSuspend { ScopeFunctions.runInScope(ProducerBlock(source, null, 0)) }
                }
            // Wraps the target Context in a ContextInitializer and runs it on the first pass only.
            11.toByte() ->
                run {
                    result.getOrThrow()
                    if (!invoked) {
                        val initializer = ContextInitializer(target as Context)
                        invoked = true
                        if (callSuspend { initializer.run() } === s) return s
                    }
                    return Unit
                }
            // Frame loop: while the scope's context is active, waits for one frame on the clock
            // taken from this task's own coroutine context. Each resume re-enters here, so the
            // loop rechecks isActive before waiting again.
            12.toByte() ->
                run {
                    result.getOrThrow()
                    val coroutineScope = target as CoroutineScope
                    while (coroutineScope.coroutineContext.isActive) {
                        val callback = FrameCallback(12)
                        // Stored again on each iteration so that the resumed pass can cast target
                        // back to the scope.
                        target = coroutineScope
                        invoked = true
                        val clock = FrameClocks.clockOf(context)
                        if (callSuspend { clock.awaitFrame(callback) } === s) return s
                    }
                    return Unit
                }
            // Like case 10, returns the awaited result itself rather than Unit.
            13.toByte() ->
                run {
                    val value = result.getOrThrow()
                    if (invoked) return value
                    val pending = target as JobSupportBase
                    invoked = true
                    return callSuspend { pending.awaitResult() }
                }
            // Runs a ScopeBlock built from the target source through runInScope; its outcome is
            // discarded on resume.
            14.toByte() ->
                run {
                    result.getOrThrow()
                    if (!invoked) {
                        val source = target as ScopedSource
                        invoked = true
                        val outcome = callSuspend { ScopeFunctions.runInScope(ScopeBlock(source, null, 1)) }
                        if (outcome === s) return s
                    }
                    return Unit
                }
            15.toByte() ->
                run {
                    val manager = target as SelectionManager
                    result.getOrThrow()
                    if (!invoked) {
                        // Stays null when the selection is collapsed, the value is not editable or
                        // a MaskedTransformation is active, and in those cases nothing is copied.
                        var selected: StyledText? = null
                        // Cut: remove the selected text from the value and copy it to the clipboard.
                        if (!TextRanges.isCollapsed(manager.value().selection) &&
                            manager.isEditable() &&
                            manager.transformation !is MaskedTransformation
                        ) {
                            selected = TextValues.selectedText(manager.value())
                            // The text before and after the selection, joined, drops the selected
                            // span: "hello world" with selection 0..6 leaves "world".
                            val before = TextValues.textBeforeSelection(manager.value(), manager.value().text.length)
                            val after = TextValues.textAfterSelection(manager.value(), manager.value().text.length)
                            val builder = StyledTextBuilder(before)
                            builder.append(after)
                            val remaining = builder.build()
                            // The caret collapses to the old selection start, so in that example
                            // it lands at 0.
                            val start = TextRanges.start(manager.value().selection)
                            val state: NoteEditorState =
                                manager.createValue(remaining, UiUtils.range(start, start))
                            manager.valueListener.onChange(state)
                            manager.setSelectionMode(SelectionMode.None)
                            manager.undoState.forceSnapshot = true
                        }
                        if (selected != null) {
                            val clipboard = manager.clipboard
                            // With no clipboard the text is still removed, but it is not copied
                            // anywhere.
                            if (clipboard != null) {
                                val entry = UiFactories.toClipEntry(selected)
                                invoked = true
                                (clipboard as AndroidClipboard).owner.clipboardManager().setPrimaryClip(entry.clipData)
                            }
                        }
                    }
                    return Unit
                }
            16.toByte() ->
                run {
                    result.getOrThrow()
                    if (!invoked) {
                        val committer = target as Committer
                        invoked = true
                        if (callSuspend { committer.commit() } === s) return s
                    }
                    return Unit
                }
            // Collects monitor.source updates with an ItemCollector holding an empty ObjectRef and
            // the monitor; the task stays suspended while the flow keeps emitting.
            17.toByte() ->
                run {
                    result.getOrThrow()
                    if (!invoked) {
                        val monitor = target as StatusMonitor
                        invoked = true
                        val flag = ObjectRef<Any?>()
                        val updates = monitor.source.updates()
                        val outcome = callSuspend { updates.collect(ItemCollector(flag, monitor, 4)) }
                        if (outcome === s) return s
                    }
                    return Unit
                }
            // Same pattern as case 17, with the observer as the collector's owner and 8 as its
            // last argument.
            18.toByte() ->
                run {
                    val observer = target as ProgressObserver
                    result.getOrThrow()
                    if (!invoked) {
                        val progress = ObjectRef<Any?>()
                        val updates = observer.source.updates()
                        val collector = ItemCollector(progress, observer, 8)
                        invoked = true
                        if (callSuspend { updates.collect(collector) } === s) return s
                    }
                    return Unit
                }
            // Calls refresh once; any failure it reports on resume is rethrown by getOrThrow.
            19.toByte() ->
                run {
                    result.getOrThrow()
                    if (!invoked) {
                        val refresher = target as Refresher
                        invoked = true
                        if (callSuspend { refresher.refresh() } === s) return s
                    }
                    return Unit
                }
            else ->
                run {
                    // Covers every caseIndex not listed above, including negative values and
                    // values of 20 or more, treating target as Updater2.
                    result.getOrThrow()
                    if (!invoked) {
                        val updater = target as Updater2
                        invoked = true
                        if (callSuspend { updater.update() } === s) return s
                    }
                    return Unit
                }
        }
    }

    /**
     * Builds the set of marked days from all events, then stores the selected day's events and
     * clears any earlier error message.
     */
    private fun handleEvents(viewModel: DiaryViewModel, events: List<CalendarEvent>) {
        // Every day covered by an event is marked, multi-day events included.
        val marked = ArrayList<LocalDate>()
        for (e in events) {
            val startDay = e.start.toLocalDate()
            // The end is taken as exclusive by stepping back one nanosecond, so an event from
            // 22:00 to the next midnight marks only its first day.
            val lastDay = e.end.minusNanos(1).toLocalDate()
            // A zero-length event at midnight would end on the day before it starts; clamping
            // keeps at least the start day marked.
            val endDay = if (lastDay.isBefore(startDay)) startDay else lastDay
            // Walks the days inclusively: an event from day D to day D+2 adds D, D+1 and D+2.
            marked.addAll(
                generateSequence(startDay) { it.plusDays(1) }
                    .takeWhile { !it.isAfter(endDay) }
                    .toList()
            )
        }
        // Converting to a set removes days repeated across overlapping events.
        viewModel.events.value = marked.toSet()
        val day = EventFilter.filterByDate(events, viewModel.getSelectedDate())
        viewModel.items.value = day
        viewModel.app.today = viewModel.getSelectedDate()
        // Clearing selectedItem removes any error message left by an earlier failed load.
        viewModel.selectedItem.value = null
    }
}
