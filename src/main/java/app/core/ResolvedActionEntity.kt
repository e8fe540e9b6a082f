// GoshaApp's pendingAction holds the widget's action ("new_note", "voice_note", "voice_chat"; MainActivity): a String.
package app.core

/**
 * Only an alias, so any String is accepted and none of the listed values is checked.
 */
typealias ResolvedActionEntity = String
