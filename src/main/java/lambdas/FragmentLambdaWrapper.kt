package lambdas

/**
 * The lazy values of the fragments (for the agency overview, kind 9, its results label
 * formatter), under the package the agency overview imports.
 */
typealias FragmentLambdaWrapper = app.dispatch7.FragmentLambdaWrapper
