package tasks

/** The completion source of a Play services task, under the name the remote calls complete it by. */
typealias TaskCompletion = taskresults.TaskCompletion
