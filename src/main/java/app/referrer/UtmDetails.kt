/*
 * Holds the six UTM parameters parsed from a referrer, each nullable.
 */
package app.referrer

data class UtmDetails(val id: String?, val source: String?, val medium: String?, val campaign: String?, val term: String?, val content: String?)
