package it.mivenia.android.annotations.minification

/**
 * Marks a model that Gson reads and writes by reflection, so minification keeps its class and
 * field names.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class KeepGsonModel
