package keyfeatures

import androidx.lifecycle.ViewModel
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

    private val features = MutableStateFlow(groups)

    /**
     * The rows of the screen's list: one per key feature group, each showing its label and its
     * features, as the key features adapter binds them.
     */
    val liveHelpLiveData: StateFlow<List<KeyFeaturesGroup>> = features.asStateFlow()
}
