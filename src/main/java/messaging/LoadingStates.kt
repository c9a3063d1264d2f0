package messaging

/** The loading states of the messaging lists, under the names the screens compare them with. */
object LoadingStates {
    @JvmField
    val LOADING: LoadingUiState = LoadingUiState.LOADING

    @JvmField
    val LOADED: LoadingUiState = LoadingUiState.LOADED

    @JvmField
    val ERROR: LoadingUiState = LoadingUiState.ERROR
}
