package app.main

/**
 * No login result yet.
 */
object Idle : UiAction
