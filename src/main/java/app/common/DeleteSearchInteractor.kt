package app.common

import app.concurrency.SchedulerProvider
import search.repository.SearchRepository

/** Deletes saved searches from [searchRepository], working on [schedulers]. */
class DeleteSearchInteractor(val searchRepository: SearchRepository, val schedulers: SchedulerProvider)
