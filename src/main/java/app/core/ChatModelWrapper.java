/*
 * Subclass of Builder whose only code passes its ModelSource straight to the parent constructor.
 */
package app.core;

public final class ChatModelWrapper extends Builder {
    public ChatModelWrapper(ModelSource modelSource) {
        super(modelSource);
    }
}
