package core

import androidx.sqlite.db.SupportSQLiteQuery

/** A prepared query of the ad detail rows: its SQL with the arguments it binds. */
interface EntryViewModel : SupportSQLiteQuery
