package providers

import android.content.Context
import app.di.getInstance

/** The ads the user reported, kept on the device. */
fun provideReportStore(context: Context): android.content.SharedPreferences =
    context.applicationContext.getSharedPreferences("reported_ads", Context.MODE_PRIVATE)

/** The app's local database, where saved ads and collections are stored. */
fun provideLocalStore(context: Context): it.mivenia.android.database.MiveniaDb =
    it.mivenia.android.database.MiveniaDb.getInstance(context)
