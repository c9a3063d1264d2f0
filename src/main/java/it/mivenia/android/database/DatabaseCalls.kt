package it.mivenia.android.database

import android.content.Context
import app.di.getInstance
import helpers.ResultHelper

/** The app database of ads and saved searches, shared once built. */
fun ResultHelper.getDatabase(context: Context): MiveniaDb = MiveniaDb.getInstance(context)
