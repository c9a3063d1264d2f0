package it.mivenia.android.core.databinding

/** The views of the locality selection screen. */
typealias ActivitySelectLocalityBinding = databinding.ActivityLocalityBinding
