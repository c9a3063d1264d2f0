package R3

/**
 * The remove action of one token chip (kind 2): gives [onTokensChange] the list [tokens] without
 * [token].
 */
class d_2(
    private val onTokensChange: (List<String>) -> Unit,
    private val tokens: List<String>,
    private val token: String,
    @JvmField val kind: Int,
) : () -> Unit {

    override fun invoke() {
        onTokensChange(tokens - token)
    }
}
