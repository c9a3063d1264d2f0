package main

import android.content.Context
import android.content.Intent
import it.mivenia.android.MainActivity
import navigation.MainIntentData

/** The intents that open the main screen. */
object MainIntents {

    /**
     * The intent that brings the main screen to the front (reusing it when it is already open) and
     * has it open what [data] asks for, read from the "main_extra_args" extra.
     */
    @JvmStatic
    fun create(context: Context, data: MainIntentData): Intent =
        Intent(context, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("main_extra_args", data)
}
