package chat

/** A visit request carried by a message, under the mappers' name. */
typealias VisitRequestInfo = chat.model.VisitRequest
