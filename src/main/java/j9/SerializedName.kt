/*
 * Gson's SerializedName annotation, which sets a field's JSON name, usable from package j9.
 */
package j9

typealias SerializedName = com.google.gson.annotations.SerializedName
