/*
 * Supplies a lazily computed value or side effect for an ExpandableSelectionFragment, picking the
 * behaviour by the target number. Target 0 assembles a ResultHelper from the fragment's view
 * lifecycle owner, its search arguments, the app config, a source built with a batch size of 20,
 * and the filter view binding. Every other target saves through the cleanup handler when one is
 * present, otherwise builds the result map, and then returns Unit.
 */
package app.callbacks

import app.helpers.ResultHelper
import app.delegate.BatchSizer
import app.usecase.AppServiceLocator
import app.util3.AppUtils
import app.dispatch.LambdaDispatcher
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.search.data.entity.Search
import it.mivenia.android.presentation.n

class LazyProvider(private val fragment: ExpandableSelectionFragment, private val target: Int) : Function0<Any> {
    override fun invoke(): Any {
        when(target) {
            0 -> {
                val batchSizer = BatchSizer(20)
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // search is null when the fragment has no arguments bundle.
                val search = fragment.arguments?.let {
                    AppUtils.getParcelableCompat(it, "search_args", Search::class.java)
                }
                val config = AppServiceLocator.config
                // requireContext throws if the fragment is not attached, so this target must run
                // while it is attached.
                val context = fragment.requireContext()
                val source = s1_2.n(context, batchSizer)
                val context1 = fragment.requireContext()
                return ResultHelper.create(
                    viewLifecycleOwner,
                    search,
                    config,
                    source,
                    ResultHelper.fromContext(context1, null),
                    fragment.binding.filter,
                    LambdaDispatcher(fragment, 9)
                )
            }
            1 -> {
                if (fragment.cleanupHandler.value != null) {
                    fragment.cleanupHandler.value?.save()
                } else {
                    fragment.buildResultMap()
                }
                return Unit
            }
            else -> {
                if (fragment.cleanupHandler.value != null) {
                    fragment.cleanupHandler.value?.save()
                } else {
                    fragment.buildResultMap()
                }
                return Unit
            }
        }
    }
}
