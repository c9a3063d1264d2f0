package json

/**
 * Gson's field-name annotation under the name the models use.
 */
typealias JsonKey = com.google.gson.annotations.SerializedName
