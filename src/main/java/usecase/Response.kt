package usecase

/** The answer of a server call, as the use cases read it before turning it into an outcome. */
typealias Response = retrofit2.Response<*>
