package it.mivenia.android.ad.detail.advertiser.presentation

import app.core.ProfileHelper
import com.google.android.material.button.MaterialButton

// The contact buttons by role, read from whichever of the helper's two layouts was inflated.

internal fun ProfileHelper.getPrimaryButton(): MaterialButton = positiveButton()

internal fun ProfileHelper.getSecondaryButton(): MaterialButton = negativeButton()

internal fun ProfileHelper.getTertiaryButton(): MaterialButton = neutralButton()

internal fun ProfileHelper.getQuaternaryButton(): MaterialButton = extraButton()
