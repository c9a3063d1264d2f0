/*
 * Gives the AndroidX compiled SupportSQLiteStatement the shorter name SqlStatement for sql code.
 */
package sql

typealias SqlStatement = androidx.sqlite.db.SupportSQLiteStatement
