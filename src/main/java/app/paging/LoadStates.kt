package app.paging

import androidx.paging.LoadState

/** A paging load that is running. */
typealias LoadingState = LoadState.Loading

/** A paging load that failed, with its error. */
typealias ErrorState = LoadState.Error
