// kotlinx.coroutines' ChildHandle as LockedNode reads it: getParent is the parent job; ChildLink is its other name.
package app.core;

import kotlinx.coroutines.ChildHandle;

public interface ChildJob extends ChildHandle {
    /**
     * Narrows getParent's return type, so callers get the parent as a JobSupportBase without a
     * cast.
     */
    @Override
    JobSupportBase getParent();
}
