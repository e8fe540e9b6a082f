// The meeting being recorded: its folder, start, the time recorded up to the last resume, when it last resumed (null while paused) and the part being written.
package app.core;

import java.io.File;

public final class MeetingSession {
    public final File dir;
    public final long startedAt;
    public final long recordedMillis;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis, since elapsed subtracts it from the
     * current time.
     */
    public final Long resumedAt;
    public final int part;

    public MeetingSession(File dir, long startedAt, long recordedMillis, Long resumedAt, int part) {
        this.dir = dir;
        this.startedAt = startedAt;
        this.recordedMillis = recordedMillis;
        this.resumedAt = resumedAt;
        this.part = part;
    }

    /** Kotlin's copy with defaults: a set bit of mask keeps the old value (4 recordedMillis, 8 resumedAt, 16 part). */
    public static MeetingSession copy(MeetingSession session, long recordedMillis, Long resumedAt, int part, int mask) {
        // Each set bit keeps the old value: mask 12 keeps recordedMillis and resumedAt and takes
        // only the new part, while dir and startedAt are always kept.
        return new MeetingSession(session.dir, session.startedAt, (mask & 4) != 0 ? session.recordedMillis : recordedMillis,
                (mask & 8) != 0 ? session.resumedAt : resumedAt, (mask & 16) != 0 ? session.part : part);
    }

    /** The time recorded so far: the time before the last resume plus the running span. */
    public static long elapsed(MeetingSession session) {
        // With 60000 recorded and a resume 5000 ms ago this gives 65000; while paused it is just
        // 60000.
        return session.recordedMillis + (session.resumedAt != null ? System.currentTimeMillis() - session.resumedAt : 0L);
    }
}
