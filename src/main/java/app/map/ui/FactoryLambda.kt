/*
 * Turns a stored target into a value on demand, and kind decides both how target is cast and what
 * is returned. Kinds 2, 4, 6 and 8 return the target itself as a fragment. Kinds 0, 1, 3, 5, 7, 9
 * and any kind above 12 call the target and cast the result to a ViewModelStoreOwner. Kinds 10 and
 * 11 read a scope or a current state, and kind 12 builds a database helper.
 */
package app.map.ui

import agency.detail.AgencyDetailFragment
import androidx.lifecycle.ViewModelStoreOwner
import app.dbhelper.DatabaseReference
import app.dbhelper.LazyOpenHelper
import app.feedback.SendFeedbackFragment
import app.fragments.FragmentLambdaWrapper
import app.handlers.ProfileData
import app.locality.metro.MetroSelectFragment
import app.owners.StoreOwnerProducer
import app.state.StateHolder
import app.tasks.TaskScope
import telviro.TelviRoFragment
import java.io.File
import kotlin.jvm.internal.Lambda

// kind selects which value this lambda produces from target
class FactoryLambda(val target: Any?, val kind: Int) : Lambda<Any?>(0),
    Function0<Any?> {
    /**
     * A kind that does not match the target's type throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as ViewModelLambda)() as ViewModelStoreOwner
        1 -> (target as StoreOwnerProducer)() as ViewModelStoreOwner
        2 -> target as SendFeedbackFragment
        // Kinds 3, 5, 7 and 9 call another FactoryLambda, so owners can be chained through several
        // of these.
        3 -> (target as FactoryLambda)() as ViewModelStoreOwner
        4 -> target as TelviRoFragment
        5 -> (target as FactoryLambda)() as ViewModelStoreOwner
        6 -> target as AgencyDetailFragment
        7 -> (target as FactoryLambda)() as ViewModelStoreOwner
        8 -> target as MetroSelectFragment
        9 -> (target as FactoryLambda)() as ViewModelStoreOwner
        10 -> (target as ProfileData).scope as TaskScope
        11 -> (target as StateHolder).current()
        12 -> {
            val config = target as LazyOpenHelper
            // A named database with useNoBackupDirectory set is opened by its absolute path under
            // noBackupFilesDir; otherwise the name goes to the helper as given.
            val helper: androidx.sqlite.db.framework.a_2 =
                if (config.name != null && config.useNoBackupDirectory) androidx.sqlite.db.framework.a_2(
            config.context,
            File(config.context.noBackupFilesDir, config.name).absolutePath,
            DatabaseReference(), config.callback, config.allowDataLossOnRecovery,
        ) else androidx.sqlite.db.framework.a_2(config.context, config.name, DatabaseReference(), config.callback, config.allowDataLossOnRecovery)
            // Write-ahead logging is applied from the config before the helper is returned.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
            helper
        }
        else -> (target as FragmentLambdaWrapper)() as ViewModelStoreOwner
    }
}
