package it.mivenia.android.annotations.minification

/**
 * Marks a database row model that is mapped by column name, so minification keeps its class and
 * field names.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class KeepDbModel
