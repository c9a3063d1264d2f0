/*
 * While the fragment is at least STARTED, launches child coroutines that collect view-model flows
 * and push their values into the views. repeatOnLifecycle cancels them all when the lifecycle
 * drops below STARTED and relaunches them when it comes back. Six collector classes handle
 * carousel, search, progress, map, search-button and banner state. The inline blocks handle the
 * location button style, error messages, filters, button enablement and sizes, and the filter
 * list's open state. The button-style block stores buttonStylePrevious on the fragment to compare
 * with the next emission.
 */
package app.mapsearch

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * repeatOnLifecycle suspends until the lifecycle reaches DESTROYED, so the caller must run this in
 * its own coroutine.
 */
internal suspend inline fun MapSearchFragment.repeatOnStarted() = repeatOnLifecycle(Lifecycle.State.STARTED) {
    launch { CarouselCollector(this@repeatOnStarted).collect() }
    launch { SearchStateCollector(this@repeatOnStarted).collect() }
    launch { ProgressCollector(this@repeatOnStarted).collect() }
    launch { MapStateCollector(this@repeatOnStarted).collect() }
    launch { SearchButtonCollector(this@repeatOnStarted).collect() }
    launch { BannerCollector(this@repeatOnStarted).collect() }
    launch {
        // Any style id other than ERROR, DETECTED or SELECTED throws IllegalStateException from
        // the visibility when-expression.
        viewModel.buttonStyle.collectWithDebug(TAG) { buttonStyle ->
            binding.textViewFullUserLocation.isVisible = when (buttonStyle.id) {
                ButtonStyle.ID_ERROR -> false
                ButtonStyle.ID_DETECTED -> {
                    // Gray mode is reapplied only on a change from SELECTED to DETECTED. It also
                    // needs a map controller to exist and the weather state to hold a value.
                    if (buttonStylePrevious.id == ButtonStyle.ID_SELECTED && mapController != null) {
                        weatherViewModel.state.state.value?.let {
                            applyGrayMode(it)
                        }
                    }
                    true
                }
                ButtonStyle.ID_SELECTED -> true
                else -> error("Invalid ID and/or coroutine design")
            }
            binding.textViewFullUserLocation.text = buttonStyle.text
            buttonStyle.drawableRes?.let { drawableRes ->
                binding.buttonResetUserLocation.setIcon(
                    AppCompatResources.getDrawable(
                        binding.buttonResetUserLocation.context,
                        drawableRes
                    )
                )
            }
            // Stored only after the visibility step above, which reads the previous style.
            buttonStylePrevious = buttonStyle
            when (buttonStyle.id) {
                // On error, selects the first marker stored under markerUid; a null or empty map
                // does nothing.
                ButtonStyle.ID_ERROR -> viewModel.markersByUid[viewModel.markerUid].let { map ->
                    if (!map.isNullOrEmpty()) {
                        viewModel.onMarkerSelected(marker = map.values.first())
                    }
                }
                // SELECTED and any other id take no action here.
                ButtonStyle.ID_DETECTED -> resetUserLocation()
            }
        }
    }
    launch {
        viewModel.errorMessage.collectWithDebug(TAG) { error ->
            error?.let {
                // Null emissions are ignored; a non-null message is cleared in the view model
                // before the snackbar is shown.
                viewModel.nullifyErrorMessage()
                requireActivity().snackAppIconError(message = it)
            }
        }
    }
    launch {
        viewModel.filtersListState.collectWithDebug(TAG) { filtersListState ->
            applyFilters(filtersListState)
            // The peek height is assigned only while the stored value is 0 and at least one filter
            // section is present.
            if (viewModel.bottomSheetPeekHeight == 0 &&
                filtersListState.presentFiltersSections.isNotEmpty()
            ) {
                bottomSheetController.peekHeight = viewModel.bottomSheetPeekHeight
            }
        }
    }
    launch {
        viewModel.enableAddButton.collectWithDebug(TAG) { enable ->
            binding.buttonResetUserLocation.isEnabled = enable
        }
    }
    launch {
        viewModel.buttonSizes.collectWithDebug(TAG) { buttonsSizeModel ->
            binding.buttonResetUserLocation.setWidthHeight(buttonsSizeModel.buttonAddWidth)
            binding.buttonFilter.setWidthHeight(buttonsSizeModel.buttonFiltersWidth)
        }
    }
    launch {
        viewModel.isFragmentFilterListOpened.collectWithDebug(TAG) { state ->
            when {
                // When the list opens, the selected filter is cleared and filters reload with the
                // current parameters.
                state -> {
                    filterViewModel.selectFilter(null)
                    filterViewModel.load(filterViewModel.filterParameters)
                }
                // When the list is closed, the filter-list fragment is looked up by tag. If it is
                // found, its serialized FilterParameters argument, or null if absent or of another
                // type, goes to onFiltersResult, and then back is pressed. If the fragment is not
                // found, nothing happens.
                parentFragmentManager.findFragmentByTag(
                    FAG_TAG_FILTER_LIST
                )?.let {
                    viewModel.onFiltersResult(
                        filterViewModel.filterParameters,
                        it.requireArguments().apply {
                            // Sets the bundle's class loader from domainSerializable's class
                            // before the Serializable argument is read.
                            setClassLoader(domainSerializable::class.java.classLoader)
                        }.getSerializable(
                            FilterListFragment.ARG_FILTER_PARAMETERS_NAME
                        ) as? FilterParameters
                    )
                } != null -> {
                    onBackPressed()
                }
            }
        }
    }
}
