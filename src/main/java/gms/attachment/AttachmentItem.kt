package gms.attachment

/** A named capability of a remote service with its version; the project keeps it in attachments. */
typealias AttachmentItem = attachments.AttachmentItem
