// Another name for MascotFrame (one frame of the mascot), as MascotRenderer.drawMascot makes it and hands it to Canvas.
package app.core;

public final class MascotDrawer extends MascotFrame implements Transform {
    public MascotDrawer(zo2 sleep, tz0 fastSpin, tz0 slowSpin, zo2 hop, zo2 reply, zo2 think, MascotState state, zo2 listen, zo2 confused, tz0 pulse) {
        super(sleep, fastSpin, slowSpin, hop, reply, think, state, listen, confused, pulse);
    }
}
