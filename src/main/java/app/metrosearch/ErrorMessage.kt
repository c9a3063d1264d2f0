package app.metrosearch

/** An error of the metro search to show the user. */
sealed interface ErrorMessage {

    /** The network could not be reached; shown as a snack bar. */
    data object NetworkError : ErrorMessage

    /** Any other failure; shown as a dialog. */
    data object GenericError : ErrorMessage
}
