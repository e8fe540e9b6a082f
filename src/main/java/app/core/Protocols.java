package app.core;

/** OkHttp's Platform.Companion (PlatformInfo). */
public final class Protocols extends PlatformInfo {
}
