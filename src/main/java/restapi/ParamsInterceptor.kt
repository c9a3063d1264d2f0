package restapi

import ads.AdResult
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * The call adapters the API clients add, picked by [kind]:
 * 1 ([KIND_RESULT]): a service method returning [Result2] runs its call at once on the calling
 * thread; a 2xx answer gives a [Success] of the body, anything else (an HTTP error or an I/O
 * failure) an [ErrorState] of the failure.
 * 2 ([KIND_FLOW]): a service method returning a [Flow] gets a cold flow that runs the call each
 * time it is collected, emits the body once and fails with [HttpException] on an HTTP error.
 * 3 ([KIND_SOURCE]): a service method returning [AdResult] gets a deferred source that runs the call
 * on each subscription, emits the body once and completes, or ends with [HttpException] on an HTTP
 * error.
 * Any other return type is left to the next factory.
 */
class ParamsInterceptor(private val kind: Int) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        return when {
            kind == KIND_RESULT && rawType == Result2::class.java -> ResultAdapter(bodyType(returnType))
            kind == KIND_FLOW && rawType == Flow::class.java -> FlowAdapter(bodyType(returnType))
            kind == KIND_SOURCE && rawType == AdResult::class.java -> SourceAdapter(bodyType(returnType))
            else -> null
        }
    }

    private fun bodyType(returnType: Type): Type {
        check(returnType is ParameterizedType) { "${getRawType(returnType).simpleName} return type must be parameterized" }
        return getParameterUpperBound(0, returnType)
    }

    private class ResultAdapter(private val bodyType: Type) : CallAdapter<Any?, Result2<Any?>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<Any?>): Result2<Any?> = try {
            val response = call.execute()
            if (response.isSuccessful) Success(response.body()) else ErrorState(HttpException(response))
        } catch (e: Exception) {
            ErrorState(e)
        }
    }

    private class FlowAdapter(private val bodyType: Type) : CallAdapter<Any?, Flow<Any?>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<Any?>): Flow<Any?> = flow {
            // A call runs only once, so each collection runs its own copy.
            val response = call.clone().execute()
            if (!response.isSuccessful) throw HttpException(response)
            emit(response.body())
        }
    }

    private class SourceAdapter(private val bodyType: Type) : CallAdapter<Any?, AdResult<Any?>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<Any?>): AdResult<Any?> = AdResult { downstream ->
            downstream.onStart()
            val response = call.clone().execute()
            if (response.isSuccessful) {
                downstream.onNext(response.body())
                downstream.onCompleted()
            } else {
                downstream.onError(HttpException(response))
            }
        }
    }

    companion object {
        const val KIND_RESULT = 1
        const val KIND_FLOW = 2
        const val KIND_SOURCE = 3
    }
}
