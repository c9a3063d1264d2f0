package remote

/** The binder that completes a task from the status the remote service reports back. */
typealias ResultCallbackBinder = ResultCallback
