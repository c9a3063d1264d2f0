/*
 * Gives serialization.config.JsonConfig a second name; the alias adds no behavior.
 */
package jsonconfig

typealias JsonHolder = serialization.config.JsonConfig
