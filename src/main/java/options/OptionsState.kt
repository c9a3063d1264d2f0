package options

/** Options to pick one from: their [labels], and the index of the [selected] one, if any. */
data class OptionsState(
    val labels: List<String> = emptyList(),
    val selected: Int? = null,
)
