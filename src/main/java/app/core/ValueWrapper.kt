// A pending question the chat waits on, and the user's answer to it (ActiveValue yes, InactiveValue no) sent down a ValueChannel.
package app.core

import kotlinx.coroutines.channels.SendChannel

interface ValueWrapper

/**
 * Each answer keeps the question it answers, so a receiver can match the reply to its request.
 */
class ActiveValue(val request: ValueWrapper) : ValueWrapper

class InactiveValue(val request: ValueWrapper) : ValueWrapper

/**
 * A plain alias for SendChannel.
 */
typealias ValueChannel = SendChannel<ValueWrapper>
