package paging

/**
 * How the results are paged: [pageSize] results a page, with the agencies of [agencyUseCase] and
 * the user of [userRepository] mixed into the pages. Set before the first page loads.
 */
class PagingConfig {

    var agencyUseCase: Any? = null

    var pageSize: Int = 0

    var userRepository: Any? = null
}
