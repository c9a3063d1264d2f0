package contact

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import launcher.launchThis

/** Launches this launcher with [input]; [context] reports a screen that cannot be opened. */
operator fun <I> ActivityResultLauncher<I>.invoke(input: I, context: Context) = launchThis(input, context)
