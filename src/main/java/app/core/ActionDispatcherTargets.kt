// What ActionDispatcher's library bodies use that no class in the tree or in the build's libraries is known to stand for (the survey's no-op, predicate and setter lambdas; nothing in the tree builds those modes): declared from their use only.
package app.core

/** Modes 1, 2, 10 and 12: the receiver whose tags are set. */
fun interface Attributes {
    fun set(key: Any?, value: Any?)
}

/** The tags modes 10 and 12 set. */
object Tags {
    /**
     * Each tag is its own fresh Any that equals only itself, so the two tags never match each
     * other.
     */
    @JvmField val listTag = Any()
    @JvmField val itemTag = Any()
}

/** Mode 5's, 6/9's, 14/27/28's, 15's, 16's and 20's arguments. */
interface Status

fun interface Host {
    fun convert(): Any?
}

object Mapper {
    /**
     * Static for Java callers; it returns exactly what the host's convert returns, null included.
     */
    @JvmStatic
    fun convert(host: Host): Any? = host.convert()
}

interface Handle

interface Candidate

/**
 * The one Candidate declared here; it has no fields.
 */
class Removed : Candidate

interface Box

interface Event

/** Mode 26: what it closes. */
fun interface Closer {
    fun close()
}
