package R8

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallationsApi

/** The Firebase installations component. */
typealias e_2 = FirebaseInstallationsApi

/** The Firebase installations component, as called for its id. */
typealias d_2 = FirebaseInstallationsApi

/** The installation id, once available. */
fun FirebaseInstallationsApi.c(): Task<String> = id
