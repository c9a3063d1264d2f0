package chips

/**
 * What a generated database hands its open-helper factory: the context, the file name, the open
 * callback and whether to use the no-backup directory and allow data loss on recovery.
 */
typealias ChipStateHolder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
