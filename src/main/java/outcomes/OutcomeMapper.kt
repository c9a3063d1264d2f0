package outcomes

import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import retrofit2.HttpException
import retrofit2.Response

/** Turns the answers of server calls into outcomes. */
object OutcomeMapper {

    /**
     * The outcome of [response]: a success holding its body when the call succeeded with one,
     * otherwise a failure holding the HTTP error.
     */
    @JvmStatic
    fun from(response: Response<*>): Result2<Any?> {
        val body = response.body()
        return if (response.isSuccessful && body != null) Success(body) else ErrorState(HttpException(response))
    }
}
