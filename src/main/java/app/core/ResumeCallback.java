/*
 * Continuation frame for GigaChatClient.sendChatRequest: on resume it stores the result, sets the
 * label's sign bit, and calls sendChatRequest again with null arguments and itself as the
 * continuation.
 */
package app.core;

public final class ResumeCallback extends AbstractContinuation {
    public String savedText;
    public Object result;
    public int label;
    public final GigaChatClient client;

    public ResumeCallback(GigaChatClient gigaChatClient, AbstractContinuation completion) {
        super(completion);
        this.client = gigaChatClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.client.sendChatRequest(null, null, null, null, 0.0d, this);
    }
}
