// GoshaApp's pendingNote holds the id of the note to open (CalendarActionTask): a Long.
package app.core

/**
 * Only an alias: any Long is accepted, with no check that such a note exists.
 */
typealias NoteResolvedEntity = Long
