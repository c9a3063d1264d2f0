/*
 * Supplies an AdsListActivity's view-model store for kind 0 and its default creation extras for
 * any other kind, the two values an activity view-model lookup needs.
 */
package ads.list

import it.mivenia.android.ad.collection.presentation.AdsListActivity

internal class ActivityProviderLambda(private val host: AdsListActivity, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                host.viewModelStore
            }
            else -> {
                val lambda = host
                lambda.defaultViewModelCreationExtras
            }
        }
    }
}
