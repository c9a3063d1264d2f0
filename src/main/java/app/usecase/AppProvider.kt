package app.usecase

import it.mivenia.android.presentation.BaseApplication

/**
 * The running application, which provides the app-wide services; same as [BaseApplication].
 */
typealias AppProvider = BaseApplication
