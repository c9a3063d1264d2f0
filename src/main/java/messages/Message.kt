package messages

/** A chat message, as the thread's state mappers name it; see [chat.model.Message]. */
typealias Message = chat.model.Message
