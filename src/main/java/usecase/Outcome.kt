/*
 * Outcome is app.usecase.Result2 with its type argument fixed to Any?.
 */
package usecase

typealias Outcome = app.usecase.Result2<Any?>
