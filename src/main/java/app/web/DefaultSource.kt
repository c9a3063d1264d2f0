package app.web

/**
 * The runnable that finishes a web view's activity after its exit transition, under the name the
 * home web view uses (it is built there with kind 1).
 */
typealias DefaultSource = FinishActivityRunnable
