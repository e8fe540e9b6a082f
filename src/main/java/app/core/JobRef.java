// kotlinx.coroutines' Job as ContextElement holds it.
package app.core;

import kotlinx.coroutines.Job;

/**
 * Adds no members, so any Job that also declares it can be passed where a JobRef is expected.
 */
public interface JobRef extends Job {
}
