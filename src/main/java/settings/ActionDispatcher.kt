package settings

/** Runs the action a settings step stands for on the value it is handed, giving its result. */
fun interface ActionDispatcher {
    operator fun invoke(value: Any?): Any?
}
