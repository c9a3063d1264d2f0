/*
 * Gives the AndroidX SupportSQLiteDatabase the shorter name SqlDatabase in the sql package.
 */
package sql

typealias SqlDatabase = androidx.sqlite.db.SupportSQLiteDatabase
