// What the mascot shows (MascotRenderer.drawMascot): at rest, thinking, replying, done, listening, asleep, confused.
package app.core;

public enum MascotState {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes ordinal() and
     * values().
     */
    Idle, Thinking, Reply, Done, Listening, Sleep, Confused
}
