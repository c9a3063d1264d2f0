package di

/** The scope kept across configuration changes, reaching the application-wide [singleton] instances. */
class RetainedComponent(@JvmField val singleton: SingletonComponent)
