// kotlinx.coroutines' ChildHandle under ChildJobHandle's name for it (see ChildJob).
package app.core;

/**
 * Adds no members, so any ChildLink is accepted wherever a ChildJob is expected.
 */
public interface ChildLink extends ChildJob {
}
