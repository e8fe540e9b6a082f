// Kotlin's file functions (FileCopier) under another name.
package app.core;

/**
 * Declares no members of its own: FileOps.read and the rest are FileCopier's static methods.
 */
public final class FileOps extends FileCopier {
}
