package common

import androidx.lifecycle.ViewModel
import features.FeatureFlags

/**
 * The view model that decides whether a prompt is shown: only when [featureFlags] allow it.
 */
open class PromptViewModel(@JvmField val featureFlags: FeatureFlags) : ViewModel()
