// AttachmentReader's name for AttachmentLoader2 (variant 0 reads an attachment); parked with AttachmentLoader2, which is still excluded.
package app.core

typealias AttachmentLoader = AttachmentLoader2
