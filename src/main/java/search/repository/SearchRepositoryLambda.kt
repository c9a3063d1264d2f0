/*
 * A single Function1 that serves three bodies chosen by lambdaId, with its untyped fields cast
 * according to the branch.
 */
package search.repository

import ads.ObservableFactory
import app.animation2.AnimationScope
import app.messaging.ui.PairItemContent
import composeruntime.ComposableLambda
import contactform.ContactReason
import it.mivenia.android.search.data.entity.Search

internal class SearchRepositoryLambda(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val intValue: Int, private val lambdaId: Int
) : Function1<Any?, Any> {
    override fun invoke(attribute: Any?): Any {
        // Ids 0 and 1 both return an observable that saves search (second) through repository
        // (first), with key (third) and page intValue. Id 0 does not force a refresh and takes
        // source from the argument; id 1 forces a refresh and ignores the argument.
        return when (lambdaId) {
            0 -> ObservableFactory.create(SaveSearchOnSubscribe(
                second as Search,
                first as SearchRepository,
                third as String,
                intValue,
                false,
                attribute as String?
            ))
            1 -> ObservableFactory.create(SaveSearchOnSubscribe(
                second as Search,
                first as SearchRepository,
                third as String,
                intValue,
                true,
                null
            ))
            else -> {
                // Any other id treats the argument as an AnimationScope and adds one item per
                // entry of the list in first, each drawn by PairItemContent. A wrong type in any
                // field throws ClassCastException.
                val items = first as List<*>
                (attribute as AnimationScope).items(
                    items.size,
                    itemContent = ComposableLambda(
                        true,
                        125236111,
                        PairItemContent(
                            items,
                            second as ContactReason,
                            third as Function1<*, *>,
                            intValue
                        )
                    )
                )
                Unit
            }
        }
    }
}
