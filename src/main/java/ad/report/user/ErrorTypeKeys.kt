package ad.report.user

import app.dto.ErrorType

/** The key the error type picker selects an error type by: its id. */
internal val ErrorType.key: String
    get() = id
