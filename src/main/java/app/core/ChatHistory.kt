// The messages of a conversation kept between turns.
package app.core

import kotlinx.serialization.json.JsonObject

/**
 * An ArrayDeque, so messages can be taken from either end cheaply.
 */
typealias ChatHistory = ArrayDeque<JsonObject>
