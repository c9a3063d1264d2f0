package conversion

/** Retrofit's factory of body converters, which the API clients register their converters with. */
typealias ValueConverterFactory = retrofit2.Converter.Factory
