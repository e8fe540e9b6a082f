// Kotlin's FunctionReferenceImpl for the bound references the lowered code remembers, by kind: 2 the chat view model's clear ("Новый разговор", ComposeLambda 5), 3 foundation 1.9's TextContextMenuDataProvider.data (ComposeLambda 10; the pinned foundation lacks it, so it is called by name).
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * kind picks the behaviour at run time; the FunctionReferenceImpl fields only describe the
 * reference for equality and reflection.
 */
public class MethodRef extends FunctionReferenceImpl implements FunctionRef, ClickAction {
    public final byte kind;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object run() {
        // Kind 3 calls data on the bound receiver by name and returns its result.
        if (kind == 3) return PrivateFields.call(getBoundReceiver(), "data");
        ((ChatViewModel) getBoundReceiver()).clear();
        // Reached by every kind but 3: the receiver was cast to ChatViewModel, which throws
        // ClassCastException for any other receiver, and since clear returns nothing, Unit is
        // returned.
        return Unit.INSTANCE;
    }
}
