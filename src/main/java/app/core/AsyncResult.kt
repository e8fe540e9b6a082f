// kotlinx's JobSupport (JobSupportBase) as the wait for a job's result (AttachmentLoader2, SuspendTask case 13) names it; JobSupportBase.awaitResult is its awaitInternal.
package app.core

typealias AsyncResult = JobSupportBase
