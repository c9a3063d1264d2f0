/*
 * Gives search2.ModeEnum the name SearchesFilter in the searchstore package.
 */
package searchstore

typealias SearchesFilter = search2.ModeEnum
