// Kotlin's compareBy { it.name } for files, under the name the recorder gives it (with the kind byte of the merged comparator).
package app.core

import java.io.File

/**
 * Sorts by File.getName with String.compareTo, so the order is case-sensitive by UTF-16 code unit:
 * "B.m4a" comes before "a.m4a".
 */
class FileOrder(kind: Byte) : Comparator<File> by compareBy({ it.name })
