package it.mivenia.android.core.databinding

/**
 * Views of the main activity's layout (content, bottom navigation and toolbar).
 */
typealias ActivityMainBinding = app.ui.binding.MainBinding
