// kotlinx.serialization's JsonObject under the name ChatReplyService types its messages by.
package app.core

/**
 * A pure alias: JsonMessage and JsonObject are one type, interchangeable everywhere.
 */
typealias JsonMessage = kotlinx.serialization.json.JsonObject
