package G5

/** Deletes sent records once their batch is accepted; under the name the crash report code uses. */
typealias BatchResultCallback = app.anr.BatchResultCallback
