package app.core;

/** DemoChatModel's companion object; it holds nothing the files call. */
public final class Companion {
}
