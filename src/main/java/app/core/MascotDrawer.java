// Another name for MascotFrame (one frame of the mascot), as MascotRenderer.drawMascot makes it and hands it to Canvas.
package app.core;

public final class MascotDrawer extends MascotFrame implements Transform {
    /**
     * The arguments pass to MascotFrame in order, so sleep becomes fade, fastSpin angle, slowSpin
     * phase, hop wobble, reply spread, think pulse, listen glow, confused tilt and pulse offset.
     */
    public MascotDrawer(WrappedState sleep, InfiniteFloatState fastSpin, InfiniteFloatState slowSpin, WrappedState hop, WrappedState reply, WrappedState think, MascotState state, WrappedState listen, WrappedState confused, InfiniteFloatState pulse) {
        super(sleep, fastSpin, slowSpin, hop, reply, think, state, listen, confused, pulse);
    }
}
