package it.mivenia.android.property.valuation.data.api.model

/** Raised when the property valuation service is not available for a given target. */
class PropertyValuationServiceNotAvailableException : Exception(
    "Property valuation service not available for this target",
)
