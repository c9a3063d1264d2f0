/*
 * Names a result holding any value type Outcome in this package.
 */
package result

typealias Outcome = app.usecase.Result2<Any?>
