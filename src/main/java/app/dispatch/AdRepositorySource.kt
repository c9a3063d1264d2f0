package app.dispatch

import ad2.AdRepository
import android.content.Context
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.presentation.n
import limits.PageLimit
import scheduling.SchedulerProvider

/**
 * The ads repository of the application component, for the screens the view model factories build;
 * the [schedulerProvider] they are built with is not read, as the repository runs on its own.
 */
fun s1_2.n(context: Context, @Suppress("UNUSED_PARAMETER") schedulerProvider: SchedulerProvider): AdRepository =
    s1_2.n(context, PageLimit(0))
