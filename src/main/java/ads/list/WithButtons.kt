/*
 * A Collector variant holding a list of buttons and an arrangement that defaults to 1.
 */
package ads.list

data class WithButtons(
        val buttons: List<*>,
        val arrangement: Int = 1,
) : Collector
