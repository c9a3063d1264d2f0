package usecase

/** Two sources read together: [first] gives the data and [second] what it is read with. */
class CombinedRepository(val first: Any?, val second: Any?)
