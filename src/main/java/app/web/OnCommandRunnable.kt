package app.web

/**
 * The runnable that finishes a web view's activity after its exit transition, under the name the
 * sell web view uses once it has set its command result (it is built there with kind 2).
 */
typealias OnCommandRunnable = FinishActivityRunnable
