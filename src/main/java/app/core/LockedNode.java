/*
 * A job node whose done state is fixed at construction. After attaching to the given parent, it
 * reads its own parent handle through Unsafe and walks up the chain of ChildJobHandle parents. If
 * any ancestor reports isDone, locked becomes true. isDone returns that stored value from then on,
 * and isTerminal always returns true.
 */
package app.core;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import sun.misc.Unsafe;

public class LockedNode extends JobSupportBase {
    public final boolean locked;

    public LockedNode(Job eventLoop) {
        super(true);
        setParent(eventLoop);
        Unsafe unsafe = UnsafeHolder.unsafe;
        long j = JobSupportBase.parentOffset;
        ChildHandle state = (ChildHandle) unsafe.getObjectVolatile(this, j);
        ChildJob childJob;
        if (state instanceof ChildJobHandle) {
            childJob = (ChildJobHandle) state;
        } else {
            childJob = null;
        }
        // Walk up the parent chain looking for an ancestor that is already done
        if (childJob != null) {
            JobSupportBase parent = childJob.getParent();
            while (true) {
                if (parent.isDone()) {
                    this.locked = true;
                    return;
                }
                ChildHandle state2 = (ChildHandle) UnsafeHolder.unsafe.getObjectVolatile(parent, j);
                ChildJob childJob2 = state2 instanceof ChildJobHandle ? (ChildJobHandle) state2 : null;
                // The walk stops at the first ancestor whose parent handle is not a
                // ChildJobHandle, leaving locked false.
                if (childJob2 == null) {
                    break;
                }
                parent = childJob2.getParent();
            }
        }
        this.locked = false;
    }

    @Override // app.core.JobSupportBase
    public final boolean isDone() {
        return this.locked;
    }

    @Override // app.core.JobSupportBase
    public final boolean isTerminal() {
        return true;
    }
}
