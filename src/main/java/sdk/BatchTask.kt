package sdk

/** Sends a batch of Graph requests in the background. */
typealias BatchTask = com.facebook.GraphRequestAsyncTask
