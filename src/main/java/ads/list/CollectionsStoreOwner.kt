package ads.list

import androidx.lifecycle.ViewModelStoreOwner

/** The screen whose view model store the saved-ads collections' view models live in. */
interface CollectionsStoreOwner : ViewModelStoreOwner
