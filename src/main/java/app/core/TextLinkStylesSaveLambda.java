// ui-text SaversKt's TextLinkStyles save lambda (kind 0, R8's merged class) as ProtoFields builds that saver.
package app.core;

import kotlin.jvm.functions.Function2;

public final class TextLinkStylesSaveLambda implements Function2 {
    /**
     * The saver lambda is looked up by name once per instance, and every invoke forwards to it.
     */
    private final Function2 real = Descriptor.saveLambda("TextLinkStylesSaver");

    /**
     * Every instance behaves the same, whatever kind is passed.
     */
    public TextLinkStylesSaveLambda(byte kind) {
    }

    @Override
    public Object invoke(Object scope, Object value) {
        return real.invoke(scope, value);
    }
}
