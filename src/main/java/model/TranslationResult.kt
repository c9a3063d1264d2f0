package model

/** The answer of the ad description translation service (language and text); same as [ad.data.model.TranslationResponse]. */
typealias TranslationResult = ad.data.model.TranslationResponse
