/*
 * A second name for JsonFactory, reaching its shared Gson instance and toJson.
 */
package json

typealias JsonProvider = JsonFactory
