package jobs

import kotlinx.coroutines.CompletableJob

/** A job that work runs under and that can be completed or cancelled by its owner. */
interface WorkHandle : CompletableJob
