package app.locality.suggestion

import app.usecase.Converter

/**
 * Any call to apply fails, so this converter never yields a value.
 */
internal class InvalidCityMapper : Converter<Any, Any> {
    // Every non-null input is rejected with a ClassCastException.
    override fun apply(data: Any): Any = throw ClassCastException()
}
