package main

import app.main.MainViewModel
import app.main.performSignIn
import kotlinx.coroutines.CoroutineScope

/**
 * The job home action 9 starts in the main view model's scope: the pending user's sign-in, the
 * same one [MainViewModel.signIn] launches.
 */
internal class HomeActionJob(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.performSignIn()
    }
}
