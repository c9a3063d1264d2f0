/*
 * Tests, under Robolectric, that the report screen's repositories load error types from the error
 * report web service and send reports to it. ReportServer stands in for that service: it hands out
 * calls that already hold their answer, keeps every report it is given, and answers reports with
 * the status chosen when it is built. ReportScreen joins the repositories over one server, so each
 * test can check both what the repository returns and what reached the server. The repository
 * methods are suspend functions, so each test body runs inside runBlocking.
 */
package app.media.adapters

import android.app.Application
import app.core.DataHolder
import app.delegate.BatchSizer
import app.dto.ErrorType
import app.error.ErrorRequestBody
import app.error.ErrorTypesResponse
import app.errorreport.ErrorReportApi
import app.usecase.ErrorState
import app.usecase.Success
import errorreport.ErrorReportEntity
import it.mivenia.android.data.network.ApiServerException
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdRepositoryTest {

    /** A call the server has already answered with [response]. */
    private class Answered<T>(private val response: Response<T>) : Call<T> {
        /**
         * The stored response comes back at once, with no request made.
         */
        override fun execute() = response
        /**
         * The callback runs at once on the calling thread, so a repository that enqueues gets its
         * answer before enqueue returns.
         */
        override fun enqueue(callback: Callback<T>) = callback.onResponse(this, response)
        override fun isExecuted() = true
        override fun cancel() {}
        override fun isCanceled() = false
        override fun clone() = this
        /**
         * Only there because Call needs a Request; nothing is sent to this URL.
         */
        override fun request() = Request.Builder().url("http://localhost/").build()
        override fun timeout(): Timeout = Timeout.NONE
    }

    /** The error report web service: one error type, and every report it takes, answered [status]. */
    private class ReportServer(val status: Int = 204) : ErrorReportApi {
        /**
         * Reports are added in call order before the status is looked at, so refused reports are
         * kept too.
         */
        val reports = mutableListOf<Pair<String, ErrorRequestBody>>()
        override fun getErrorTypes(): Call<List<ErrorTypesResponse>> =
            Answered(Response.success(listOf(ErrorTypesResponse(4, "Wrong price"))))
        override fun reportError(propertyId: String, errorRequestBody: ErrorRequestBody): Call<Unit> {
            reports += propertyId to errorRequestBody
            // A status below 300 gives a success with that code and no body content, for example
            // the default 204; 500 gives an error response whose body is "{}".
            return Answered(if (status < 300) Response.success(status, Unit) else Response.error(status, "{}".toResponseBody()))
        }
    }

    /** The report screen's repository and sender, joined as its factory joins them (SwitchFunction, 10). */
    private class ReportScreen(server: ReportServer) {
        private val repository = AdRepository(AdRepository(server, BatchSizer(20), 21), 18)
        val errorTypes = DataHolder(repository, BatchSizer(20))
        val sender = AdRepository(repository, 25)
    }

    private fun report(errorId: String?) =
        ErrorReportEntity("123", "ad", errorId, "Anna", true, "anna@example.com", "The price is wrong")

    @Test
    fun loadsTheErrorTypesAndSendsAReportOfOne() = runBlocking {
        val server = ReportServer()
        val screen = ReportScreen(server)

        // The cast fails the test unless loading succeeded, and single() requires exactly one
        // type, the one the server offers.
        val type = (screen.errorTypes.getErrorTypes() as Success).value.single()
        val sent = screen.sender.sendAdEvent(report(type.id))

        // The server's numeric id 4 arrives as the string "4".
        assertEquals(ErrorType("4", "Wrong price"), type)
        assertTrue(sent is Success)
        // The string id "4" goes back to the server as the number 4.
        assertEquals(listOf("123" to ErrorRequestBody("ad", "anna@example.com", 4, "The price is wrong", "Anna", true)), server.reports)
    }

    @Test
    fun turnsAReportWithoutTypeOrARefusedOneIntoAnError() = runBlocking {
        val server = ReportServer(status = 500)
        val screen = ReportScreen(server)

        assertTrue(screen.sender.sendAdEvent(report(null)) is ErrorState)
        assertTrue((screen.sender.sendAdEvent(report("4")) as ErrorState).exception is ApiServerException)
        // Only one report reached the server: the one with id "4", refused with 500 and turned
        // into ApiServerException. The report without a type never got there.
        assertEquals(1, server.reports.size)
    }
}
