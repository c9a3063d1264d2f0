package app.adapter

import androidx.room.EntityInsertionAdapter

/** Room's generated insert statement for one entity type, bound and run once per row. */
typealias EntityInsertAdapter = EntityInsertionAdapter<Any?>
