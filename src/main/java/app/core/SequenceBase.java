package app.core;

// Tag interface
public interface SequenceBase extends CallableBase {
}
