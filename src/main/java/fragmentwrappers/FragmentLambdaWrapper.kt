package fragmentwrappers

/** A lambda over a fragment, chosen by its arity number; the project keeps it in app.dispatch7. */
typealias FragmentLambdaWrapper = app.dispatch7.FragmentLambdaWrapper
