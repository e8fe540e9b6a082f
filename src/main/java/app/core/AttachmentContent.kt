// A loaded attachment (AttachmentLoader variant 0): an image or PDF to upload (ImageAttachment) or a text file's text; AttachmentException is its refusal.
package app.core

/**
 * A marker with no members; callers tell the kinds apart by type.
 */
interface AttachmentContent

class TextAttachment(@JvmField val fileName: String, @JvmField val text: String) : AttachmentContent

/**
 * Its message is the user-facing text that AttachmentLoader builds for each refusal.
 */
class AttachmentException(message: String) : Exception(message)
