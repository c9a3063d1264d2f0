package app.fragment

/** The fragment-capturing lambda, as this package names it. */
typealias FragmentLambdaWrapper = app.dispatch7.FragmentLambdaWrapper
