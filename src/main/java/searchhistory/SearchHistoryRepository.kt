package searchhistory

import search.SearchDao

/**
 * The searches made on the device, read and stored through [searchDao].
 */
class SearchHistoryRepository(val searchDao: SearchDao)
