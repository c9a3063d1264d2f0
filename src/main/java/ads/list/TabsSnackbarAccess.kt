package ads.list

import app.main.BottomBarSnackbarController
import it.mivenia.android.presentation.tabs.TabsActivity

/** The tabs screen's snackbar controller, under the name the screen observers read it by. */
internal val TabsActivity.bottomBarSnackbarController: BottomBarSnackbarController
    get() = snackbarController
