// Compose runtime's changelist Operation (internal in 1.7.6) as the operation copies extend it, with the runtime's Operations, FixupList and argument container under the copies' names.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST", "UNUSED_PARAMETER", "SEALED_INHERITOR_IN_DIFFERENT_MODULE",
    "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE",
)

package app.core

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.FixupList
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.changelist.OperationArgContainer
import androidx.compose.runtime.changelist.Operations

/**
 * The real Operation; Drawer and SpacingBase are other names for it. Its execute is the copies' one method, which they
 * call emit, apply, render or layout (each copy overrides one). The third constructor argument is the Kotlin defaults
 * mask (the defaults are 0). Our runtime has no operation error context: the last argument is null.
 */
abstract class ChangeOp(ints: Int, objects: Int, defaults: Int) : Operation(ints, objects) {
    /**
     * emit and apply each default to the other, so every subclass must override at least one;
     * Drawer and SpacingBase do so by routing emit onward.
     */
    open fun emit(args: ArgumentFrame, applier: Applier<Any?>, slots: SlotWriter, rememberManager: RememberManager, errorContext: ItemsSource?): Unit =
        apply(args, applier, slots, rememberManager, errorContext)

    open fun apply(args: ArgumentFrame, applier: Applier<Any?>, slots: SlotWriter, rememberManager: RememberManager, errorContext: ItemsSource?): Unit =
        emit(args, applier, slots, rememberManager, errorContext)

    /**
     * The runtime's only entry point: it wraps the argument container, widens the applier to
     * Applier<Any?> with an unchecked cast and enters the chain at emit with a null error context.
     */
    override fun OperationArgContainer.execute(applier: Applier<*>, slots: SlotWriter, rememberManager: RememberManager): Unit =
        emit(ArgumentFrame(this), applier as Applier<Any?>, slots, rememberManager, null)
}

abstract class Drawer(ints: Int, objects: Int, defaults: Int) : ChangeOp(ints, objects, defaults) {
    abstract fun render(args: ArgumentFrame, applier: Applier<Any?>, slots: SlotWriter, rememberManager: RememberManager, errorContext: ItemsSource?)

    /**
     * Overriding emit sends the runtime's execute straight to render and ends the emit/apply
     * default cycle.
     */
    override fun emit(args: ArgumentFrame, applier: Applier<Any?>, slots: SlotWriter, rememberManager: RememberManager, errorContext: ItemsSource?): Unit =
        render(args, applier, slots, rememberManager, errorContext)
}

abstract class SpacingBase(ints: Int, objects: Int, defaults: Int) : ChangeOp(ints, objects, defaults) {
    abstract fun layout(args: ArgumentFrame, applier: Applier<Any?>, slots: SlotWriter, rememberManager: RememberManager, errorContext: ItemsSource?)

    /**
     * Same routing as Drawer, with layout as the target.
     */
    override fun emit(args: ArgumentFrame, applier: Applier<Any?>, slots: SlotWriter, rememberManager: RememberManager, errorContext: ItemsSource?): Unit =
        layout(args, applier, slots, rememberManager, errorContext)
}

/** The runtime's OperationArgContainer: an operation's object arguments by index. */
class ArgumentFrame(private val real: OperationArgContainer) {
    /**
     * Each call builds a fresh ObjectParameter from the raw index, so the index must match how the
     * operation declared its objects; int arguments are not reachable through this wrapper.
     */
    fun getObject(index: Int): Any? = real.getObject(Operation.ObjectParameter<Any?>(index))

    /**
     * get is a plain alias for getObject.
     */
    fun get(index: Int): Any? = getObject(index)
}

/** The runtime's Operations (a ChangeList's or FixupList's recorded operations). */
class ChangeRecorder(private val real: Operations = Operations()) {
    fun isEmpty() = real.isEmpty()

    /**
     * errorContext is not passed on; the runtime call runs the recorded operations and flushes any
     * pending ones.
     */
    fun execute(applier: Applier<*>, slots: SlotWriter, rememberManager: RememberManager, errorContext: ItemsSource?): Unit =
        real.executeAndFlushAllPendingOperations(applier, slots, rememberManager)
}

/** The runtime's FixupList: its operations and its pending ones (private there). */
class PendingFixups(real: FixupList) {
    /**
     * The private fields are read by name through PrivateFields, so these strings must match the
     * runtime's own field names.
     */
    @JvmField val operations = ChangeRecorder(PrivateFields.get(real, "operations"))
    @JvmField val pending = ChangeRecorder(PrivateFields.get(real, "pendingOperations"))
}

/** Declared by use: an operation error context with the writer's current place (1.7.6 keeps no such trace: the parent's answers stand). */
class DateTimeParseError(parent: ItemsSource, slots: SlotWriter) : ItemsSource by parent
