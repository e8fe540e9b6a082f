// The receivers of AttachmentLoader's library bodies that no class in the tree or in the libraries is known to stand for (variant 2's consumer and source, the default variant's Placeholder): only what those bodies use.
package app.core

/**
 * Any object counts as a snapshot; applySnapshot hands back an untyped result.
 */
interface SnapshotConsumer {
    fun applySnapshot(snapshot: Any?): Any?
}

interface SnapshotSource {
    /**
     * Gives the current snapshot, which may be null.
     */
    fun snapshot(): Any?
}

interface Placeholder
