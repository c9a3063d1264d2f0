/*
 * Supplies the activity's view-model store for kind 0 and its default creation extras otherwise.
 */
package app.tabs

import it.mivenia.android.presentation.tabs.TabsActivity

class TabsViewModelLambda(private val activity: TabsActivity, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
