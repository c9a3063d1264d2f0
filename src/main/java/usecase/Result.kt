/*
 * Result<T> is app.usecase.Result2<T> under a shorter name, keeping its type parameter.
 */
package usecase

typealias Result<T> = app.usecase.Result2<T>
