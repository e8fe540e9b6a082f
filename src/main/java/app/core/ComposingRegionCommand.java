/*
 * Sets the composing region of an edit buffer from a start offset and an end offset, clamping both
 * to the buffer and ordering them; equality and hashing use the two offsets.
 */
package app.core;

public final class ComposingRegionCommand implements EditCommand {

    public final int start;
    public final int end;

    public ComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void applyTo(EditBuffer editor) {
        boolean hasValidComposition = editor.compositionStart != -1;
        GapBuffer buffer = editor.buffer;
        // The old region is dropped even when the new one turns out empty, so a command whose
        // offsets clamp to the same point only removes the composition.
        if (hasValidComposition) {
            // Need to clear composition first
            editor.compositionStart = -1;
            editor.compositionEnd = -1;
        }

        // start and end are clamped between 0 and buffer.length()
        int clampedStart = CoroutineUtils.coerceIn(this.start, 0, buffer.length());
        int clampedEnd = CoroutineUtils.coerceIn(this.end, 0, buffer.length());

        // Reversed offsets are swapped: for a buffer of length 5, start 8 and end 3 clamp to 5 and
        // 3, and the region becomes 3 to 5.
        if (clampedStart != clampedEnd) {
            if (clampedStart < clampedEnd) {
                editor.setComposition(clampedStart, clampedEnd);
            } else {
                editor.setComposition(clampedEnd, clampedStart);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ComposingRegionCommand))
            return false;

        ComposingRegionCommand command = (ComposingRegionCommand) other;
        if (this.start != command.start)
            return false;

        return this.end == command.end;
    }

    @Override
    public final int hashCode() {
        int first = this.start;
        int second = this.end;
        // Combines the same two offsets that equals compares, so equal commands hash equally; for
        // example, start 2 and end 5 give 67.
        return first * 31 + second;
    }

    @Override
    public String toString() {
        return Strings.concat("SetComposingRegionCommand(start=", this.start, ", end=", this.end, ")");
    }
}
