package app.di

/** The component of one screen's view model: what it builds comes from the application's [appModule]. */
interface ScreenComponent {
    val appModule: AppComponent2
}
