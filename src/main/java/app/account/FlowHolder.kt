package app.account

/** The Retrofit adapter the API clients are built on. */
typealias FlowHolder = retrofit2.Retrofit
