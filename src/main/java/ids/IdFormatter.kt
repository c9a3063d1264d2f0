package ids

/** Builds the remote ids of saved items: a type prefix (such as "S_01_" for saved searches) and the raw id. */
object IdFormatter {

    fun format(rawId: Any, prefix: String): String = prefix + rawId
}
