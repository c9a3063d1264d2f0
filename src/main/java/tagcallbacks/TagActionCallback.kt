package tagcallbacks

/**
 * The tag field's callback for the text being typed, under the name the filter composables give
 * it: it is [app.dispatch.LambdaDispatcher] of kind 19, built with the field (the text goes
 * into the field's text state, and its text listener gets it).
 */
typealias TagActionCallback = app.dispatch.LambdaDispatcher
