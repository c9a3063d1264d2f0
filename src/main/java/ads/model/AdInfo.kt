package ads.model

import app.error.ErrorTypesResponse

/** One entry of the error types list the ad error report offers (id and display name). */
typealias AdInfo = ErrorTypesResponse
