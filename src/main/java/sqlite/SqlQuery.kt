package sqlite

/** A query with its SQL text and the arguments it binds into the compiled program. */
interface SqlQuery {

    fun getSql(): String

    fun bindTo(program: SqlProgram)
}
