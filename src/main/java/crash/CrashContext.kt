package crash

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker

/** What the crash reporter loads its settings with: [workers] runs its network calls. */
class CrashContext(@JvmField val workers: CrashlyticsWorker)
