package app.core.factory

import android.content.Context
import app.config.AppConfig
import app.core.TaskWrapper
import app.di.DelegateHolder

/** Kind of the one-tap sign-in manager among the task wrappers. */
private const val KIND_ONE_TAP_MANAGER = 27

/**
 * The one-tap sign-in manager of a login screen: it allows a sync of the saved credentials (see
 * [TaskWrapper.isSyncAllowed]) while the user is not signed in and [appConfig] enables it.
 */
fun Context.createTaskWrapper(appConfig: AppConfig): TaskWrapper =
    TaskWrapper(KIND_ONE_TAP_MANAGER, applicationContext, DelegateHolder(appConfig))
