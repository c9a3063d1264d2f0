package app.core

/** A pooled Room query with its bound arguments; the project's [persistence.RoomSqlQuery]. */
typealias RoomSqlQuery = persistence.RoomSqlQuery
