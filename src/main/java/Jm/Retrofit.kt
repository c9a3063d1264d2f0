package Jm

import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/*
 * Retrofit's types under the names the app's services use.
 */

typealias ApiResponse2<T> = retrofit2.Response<T>

/**
 * Converter factory whose subclasses give the string converter through c.
 */
abstract class k_2 : Converter.Factory() {
    /**
     * Converter from type to the string sent in a query or path, or null when this factory does
     * not handle the type.
     */
    abstract fun c(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>?

    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? =
        c(type, annotations, retrofit)
}
