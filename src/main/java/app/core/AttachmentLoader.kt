// AttachmentReader's name for AttachmentLoader2 (variant 0 reads an attachment).
package app.core

typealias AttachmentLoader = AttachmentLoader2
