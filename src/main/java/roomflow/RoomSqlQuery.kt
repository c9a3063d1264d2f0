package roomflow

/** A pooled Room query with its bound arguments, [persistence.RoomSqlQuery]. */
typealias RoomSqlQuery = persistence.RoomSqlQuery
