/*
 * Lists the four states of a transcription, including failure.
 */
package app.core;

public enum TranscriptionStage {
    Waiting,
    Transcribing,
    Protocol,
    Failed
}
