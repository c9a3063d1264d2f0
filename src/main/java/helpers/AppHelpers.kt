package helpers

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.serialization.ApiError
import it.mivenia.android.data.network.ApiServerException
import retrofit2.Response
import utils.ResponseParser

/** Small helpers of the profile calls and of the screens started above the main activity. */
object AppHelpers {

    /**
     * The body of the successful [response]. A failed response, or one without a body, throws
     * [ApiServerException] with the error the server sent.
     */
    @JvmStatic
    fun requireBody(response: Response<*>): Any {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            return body
        }
        throw ApiServerException(ResponseParser.parseError(response))
    }

    /** The error the server sent in the body of the failed [response]; null when it sent none. */
    @JvmStatic
    fun errorBody(response: Response<*>): ApiError? = ResponseParser.parseError(response)

    /**
     * The intent that brings the main activity to the top, reusing it when it runs; [args], when
     * given, are handed to it as its listing extra (main_extra_args).
     */
    @JvmStatic
    fun mainIntent(context: Context, args: Parcelable?): Intent {
        // Named by class name, so this helper does not load the activity class itself.
        val intent = Intent().setClassName(context, "it.mivenia.android.MainActivity")
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (args != null) {
            intent.putExtra("main_extra_args", args)
        }
        return intent
    }
}
