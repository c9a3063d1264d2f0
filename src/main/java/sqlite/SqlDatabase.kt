/*
 * Gives the AndroidX SupportSQLiteDatabase the name SqlDatabase again, here within the sqlite
 * package.
 */
package sqlite

typealias SqlDatabase = androidx.sqlite.db.SupportSQLiteDatabase
