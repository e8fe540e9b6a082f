// The values ActionRunnable's kinds act on that no screen in the tree creates yet: a link request, a counted item, a period, a regex, links and the persona form.
package app.core

import androidx.compose.runtime.MutableState
import java.util.regex.Pattern

class CalendarRequest(@JvmField val link: String, @JvmField val title: String) {
    /** The key ActionDispatcher 3 selects a request by; nothing in the tree sets it. */
    @JvmField var id: Any? = null
}

class CountItem(@JvmField val count: Int)

/**
 * days is a fixed length: Day 0, Week 7, Month 30, so Month is always 30 days rather than a
 * calendar month.
 */
enum class Period(val days: Int) { Day(0), Week(7), Month(30) }

/** Kotlin's Regex as its find step reads it: the compiled pattern. */
class PatternHolder(regex: Regex) {
    /**
     * Compiled once, when the holder is built; toPattern gives the pattern the Regex itself
     * matches with, so its options carry over.
     */
    @JvmField val pattern: Pattern = regex.toPattern()
}

/** A link to open (LinkAnnotation.Url's url). */
class LinkHolder(@JvmField val url: String)

/** A range of annotated text holding a link annotation (LinkAnnotation: Action, its Url: UrlAction). */
class ActionHolder(@JvmField val action: app.core.text.Action)

/** The persona form: its gender and changed flags, start(text) and the persona it describes. */
abstract class SearchBox(@JvmField val genderState: MutableState<Gender>, @JvmField val changedState: MutableState<Boolean>) {
    /**
     * Subclasses decide how a text starts the form and what persona it currently describes; the
     * two shared states are passed in at construction.
     */
    abstract fun start(text: String)
    abstract fun current(): PersonaRequest
}
