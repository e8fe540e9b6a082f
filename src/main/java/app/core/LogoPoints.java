// Compose's boxed Offset as ActionDispatcher's logo drawing keeps its points in a list: Dot is the box (ft1's other name), offset its packed value.
package app.core;

public final class LogoPoints {
    private LogoPoints() {
    }

    public static final class Dot extends Offsets {
        /**
         * Stores the packed offset exactly as given; nothing here unpacks or checks it.
         */
        public final long offset;

        public Dot(long offset) {
            this.offset = offset;
        }
    }
}
