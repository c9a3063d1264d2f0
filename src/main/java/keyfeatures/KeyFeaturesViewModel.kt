package keyfeatures

import androidx.lifecycle.ViewModel
import it.mivenia.android.ad.detail.domain.model.KeyFeaturesGroup
import features.KeyFeatureModel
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

    private val features = MutableStateFlow<List<KeyFeatureModel>>(groups + featureTags.orEmpty())

    /**
     * The rows of the screen's list: one per key feature group, each showing its label and its
     * features, then the feature tags in its footer, as the key features adapter binds them.
     */
    val liveHelpLiveData: StateFlow<List<KeyFeatureModel>> = features.asStateFlow()
}
