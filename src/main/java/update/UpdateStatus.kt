package update

/** Whether an app update is available or required, with its title and message: the update screen's status. */
typealias UpdateStatus = app.update.status.UpdateStatus
