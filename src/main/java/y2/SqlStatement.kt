/*
 * Gives the support library's compiled SQLite statement type a shorter local name.
 */
package y2

typealias SqlStatement = androidx.sqlite.db.SupportSQLiteStatement
