// A file attached to a chat message that is uploaded to GigaChat (an image re-encoded as JPEG, or a PDF).
package app.core

/**
 * The byte array is stored as given, so later writes to it change the attachment.
 */
class ImageAttachment(@JvmField val fileName: String, @JvmField val mimeType: String, @JvmField val bytes: ByteArray) : AttachmentContent
