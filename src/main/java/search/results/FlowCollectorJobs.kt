package search.results

/*
 * The observer jobs LaunchObserversJob starts for the numbered result flows; each one collects
 * its flow for as long as the fragment's scope lives.
 */

/** Collects the chip filters flow ([collectFirstFlow]). */
class FirstFlowCollector(private val fragment: SearchResultsFragment) {
    suspend fun run() = fragment.collectFirstFlow()
}

/** Collects the results list flow ([collectSecondFlow]). */
class SecondFlowCollector(private val fragment: SearchResultsFragment) {
    suspend fun run() = fragment.collectSecondFlow()
}

/** Collects the view mode button flow ([collectThirdFlow]). */
class ThirdFlowCollector(private val fragment: SearchResultsFragment) {
    suspend fun run() = fragment.collectThirdFlow()
}

/** Collects the search feedback visibility flow ([collectFourthFlow]). */
class FourthFlowCollector(private val fragment: SearchResultsFragment) {
    suspend fun run() = fragment.collectFourthFlow()
}
