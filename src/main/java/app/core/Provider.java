package app.core;

/**
 * Named source that writes its information into a supplied ValueWriter.
 */
public interface Provider {
    void attach(ValueWriter information);
    String getName();
}
