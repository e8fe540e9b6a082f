// kotlinx's JobSupport (Node2) as the wait for a job's result (AttachmentLoader, SuspendTask case 13) names it; Node2.awaitResult is its awaitInternal.
package app.core

typealias AsyncResult = Node2
