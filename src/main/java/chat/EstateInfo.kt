package chat

/** The property a visit message is about (id, reference and page), under the mappers' name. */
typealias EstateInfo = chat.model.Estate
