package R8

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallationsApi

/** The installation id, once available. */
fun FirebaseInstallationsApi.c(): Task<String> = id
