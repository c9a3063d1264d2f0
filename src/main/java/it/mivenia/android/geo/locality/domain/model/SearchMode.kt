package it.mivenia.android.geo.locality.domain.model

typealias SearchMode = model.SearchMode
