package model

import androidx.work.Data
import jobs.WorkConstraints

/**
 * What a work request carries: its input data and its constraints.
 */
class WorkSpec {
    var input: Data = Data.EMPTY
    var constraints: WorkConstraints? = null
}
