package telviro

/**
 * State of the visit scheduling screen: loading, loaded or failed.
 */
interface ViewState {

    /** The states under the names the view model sets them by. */
    companion object {

        /** The visit types are being loaded. */
        @JvmField
        val Loading: ViewState = EmptyResult.INSTANCE

        /** The visit types are loaded; [remoteVisitEnabled] tells whether a remote visit can be booked. */
        @JvmStatic
        fun OkResult(remoteVisitEnabled: Boolean): ViewState = telviro.OkResult(remoteVisitEnabled)

        /** Loading failed with [throwable]. */
        @JvmStatic
        fun ErrorState(throwable: Throwable): ViewState = Error(throwable)
    }
}
