package keyfeatures

import androidx.lifecycle.ViewModel
import it.mivenia.android.ad.detail.domain.model.KeyFeature
import it.mivenia.android.ad.detail.domain.model.KeyFeaturesGroup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Backs the key features screen of an ad: the [groups] passed in its arguments, and the ad's
 * [featureTags] (null when the ad has none).
 */
class KeyFeaturesViewModel(
    val groups: List<KeyFeaturesGroup>,
    val featureTags: List<String>?,
) : ViewModel() {

    private val features = MutableStateFlow(groups.flatMap { it.items })

    /** The key features listed on the screen: the items of every group, group after group. */
    val liveHelpLiveData: StateFlow<List<KeyFeature>> = features.asStateFlow()
}
