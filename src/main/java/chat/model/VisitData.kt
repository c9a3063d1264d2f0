package chat.model

/** The visit data (property, plan, request) that a message may carry, under the mappers' name. */
typealias VisitData = Data
