/*
 * Hands the mutation slot to one Mutator at a time without locking. A new mutator takes over
 * unless the current one outranks it, and the displaced mutator's job is cancelled.
 */
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutatorMutex {
    /**
     * Null while no mutator holds the slot.
     */
    public final AtomicReference currentMutator = new AtomicReference<>(null);
    public final Mutex mutex = new Mutex();

    public final void tryMutate(Mutator mutator) {
        while (true) {
            AtomicReference atomicReference = this.currentMutator;
            Mutator oldMutator = (Mutator) atomicReference.get();
            // A negative compareTo means the current mutator outranks the new one; equal priority
            // lets the newcomer take over.
            if (oldMutator != null && mutator.priority.compareTo(oldMutator.priority) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            do {
                if (atomicReference.compareAndSet(oldMutator, mutator)) {
                    // the replaced mutator has lower or equal priority and is cancelled
                    if (oldMutator != null) {
                        oldMutator.job.cancel(new MutationCancellation("Mutation interrupted", (byte) 0));
                    }
                    return;
                }
            } while (atomicReference.get() == oldMutator);
        }
    }
}
