/*
 * A continuation that resumes ActionRouter.route after a suspension, keeping the resumed value and
 * the fields route saves.
 */
package app.core;

import kotlinx.serialization.json.JsonObject;

public final class ResumeContinuation extends AbstractContinuation {
    public final ActionRouter owner;
    public JsonObject rootStrategy;
    public CalendarEvent state;
    public Object result;
    public int bits;

    public ResumeContinuation(ActionRouter owner, AbstractContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of bits before re-entering route with null arguments and this
        // continuation.
        this.bits |= 0x80000000;
        return this.owner.route(null, null, this);
    }
}
