package base

/** The activity that hosts a screen, as the screens' navigation callbacks receive it. */
typealias Activity2 = androidx.activity.ComponentActivity
