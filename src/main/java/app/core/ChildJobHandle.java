/*
 * Node linking a child job to its parent. Cancellation from the child goes to the job returned by
 * getJob(), and when this node starts cancelling it asks parentJob to cancel that job.
 */
package app.core;

public final class ChildJobHandle extends JobNodeBase implements ChildLink {
    public final JobSupportBase parentJob;

    public ChildJobHandle(JobSupportBase parentJob) {
        this.parentJob = parentJob;
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return getJob().childCancelled(th);
    }

    @Override
    public final JobSupportBase getParent() {
        return (JobSupportBase) getJob();
    }

    @Override
    public final boolean handlesExceptions() {
        // Always true, so exceptions passing through this link count as handled.
        return true;
    }

    @Override
    public final void onCancelling(Throwable th) {
        this.parentJob.cancelParent(getJob());
    }
}
