package transitions

/** Hears the stages of a [Transition]. */
interface TransitionListener {
    fun onStart(transition: Transition)
    fun onEnd(transition: Transition)
    fun onCancel(transition: Transition)
    fun onPause()
    fun onResume()
}
