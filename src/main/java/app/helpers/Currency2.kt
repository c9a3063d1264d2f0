/*
 * Pairs a currency code with its display symbol.
 */
package app.helpers

class Currency2(val code: String, val symbol: String)
