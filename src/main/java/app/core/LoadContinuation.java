/*
 * Holds the state of a suspended GigaChatClient.chat call. invokeSuspend stores the resumed
 * result, sets the top bit of bits, and calls chat again with this object as its continuation and
 * null or 0.0 in place of the other arguments.
 */
package app.core;

import java.util.List;
import kotlinx.serialization.json.JsonArray;

public final class LoadContinuation extends AbstractContinuation {
    public final GigaChatClient owner;
    public List items;
    public JsonArray cursor;
    public double total;
    public Object result;
    public int bits;

    public LoadContinuation(GigaChatClient client, AbstractContinuation continuation) {
        super(continuation);
        this.owner = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.bits |= Integer.MIN_VALUE;
        return this.owner.chat(null, null, null, 0.0d, this);
    }
}
