package it.mivenia.android.core.databinding

/** The views of the filters screen. */
typealias ActivityFiltersBinding = app.ui.binding.FiltersBinding
