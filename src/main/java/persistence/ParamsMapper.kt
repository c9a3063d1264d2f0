package persistence

typealias ParamsMapper = androidx.room.DatabaseConfiguration
