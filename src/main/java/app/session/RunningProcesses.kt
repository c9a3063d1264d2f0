/*
 * Lists the app's running processes by querying the ActivityManager and keeping those whose uid
 * matches the application's. Each match becomes a LocalitySearchViewModel holding its pid,
 * importance, name and whether it is the default process. Two shared singletons are also exposed:
 * a DismissEvent2 and a ChoiceOwner created with "session_id".
 */
package app.session

import android.app.ActivityManager
import android.content.Context
import store.ChoiceOwner

object RunningProcesses {
    @JvmField
    val sessionHelper: DismissEvent2 = DismissEvent2()

    @JvmField
    val sessionIdKey: ChoiceOwner = ChoiceOwner("session_id")

    @JvmStatic
    fun getSameUidProcesses(context: Context): ArrayList<LocalitySearchViewModel> {
        // A process whose name equals the application's default process name gets true as the
        // fourth constructor argument.
        val defaultProcessName = context.applicationInfo.processName
        return ArrayList(
            context.applicationInfo.uid.let { packageUid ->
                (context.getSystemService("activity")
                    .let { obj ->
                        (if (obj is ActivityManager) obj else null)
                            ?.runningAppProcesses ?: emptyList()
                    }
                    .filterNotNull()
                    // Only processes running under this app's uid
                    .filter { runningAppProcessInfo ->
                        runningAppProcessInfo.uid == packageUid
                    }
                    .map { runningAppProcessInfo ->
                        LocalitySearchViewModel(
                            runningAppProcessInfo.pid,
                            runningAppProcessInfo.importance,
                            runningAppProcessInfo.processName,
                            runningAppProcessInfo.processName == defaultProcessName
                        )
                    })
            }
        )
    }
}
