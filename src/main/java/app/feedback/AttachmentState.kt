package app.feedback

/** State of the attachment section. */
interface AttachmentState

/** The section is shown with no file attached. */
object AttachmentCleared : AttachmentState {
    override fun toString(): String = "NoFileAttached"
}

/** The section is not shown. */
object AttachmentEmpty : AttachmentState {
    override fun toString(): String = "Hidden"
}
