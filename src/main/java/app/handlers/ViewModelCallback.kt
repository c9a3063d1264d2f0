package app.handlers

/**
 * A callback bound to a view model; [kind] picks the view model call it makes with the value it
 * is given, as the switch function of the same kind does (kind 27: unblock the user of a message
 * thread, the value telling whether the blocked banner asked, as true).
 */
class ViewModelCallback(private val target: Any?, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        app.dispatch4.SwitchFunction(target, kind).invoke(value)
    }
}
