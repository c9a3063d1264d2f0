package app.filter

import app.sync.work.WorkState
import app.sync.work.WorkSuccess

class ResultKindMapper {
    // a successful work state maps to WorkSucceeded, any other to WorkNotSucceeded
    suspend operator fun invoke(result: WorkState): Any {
        return if (result is WorkSuccess) WorkSucceeded else WorkNotSucceeded
    }
}
