/*
 * Resolves a deferred deep link. On success it calls prefetch on the same resolver, then navigates
 * to OpenDeferredLink with the resolved uri. Every other result is ignored, with no logging or
 * navigation.
 */
package app.main

import app.navigation.OpenDeferredLink
import app.usecase.Success

class LongRecord(
    private val viewModel: MainViewModel,
) : SuspendFn<Unit> {
    override suspend operator fun invoke() {
            val deepLinkSource = viewModel.deepLinkSource
            when (val result = deepLinkSource.resolver.resolve()) {
                is Success -> result.value.let { uri ->
                    deepLinkSource.resolver.prefetch()
                    viewModel.navigate(OpenDeferredLink(uri))
                }
                else -> {}
            }
        }
}
