// Kotlin's Function1 as ScaleFunction, ChildContinuation and EventSyncFunction name it; Consumer is the tree's name for it.
package app.core;

/**
 * Declares no members, so implementers supply only Consumer's accept.
 */
public interface OneArgFunction extends Consumer {
}
