package j9

/**
 * Gson's field-name annotation under its short name.
 */
typealias b_2 = com.google.gson.annotations.SerializedName
