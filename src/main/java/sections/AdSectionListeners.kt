package sections

import actions.ActionCallback
import callbacks.BinaryCallback
import callbacks.UnaryCallback

/**
 * The presenter's click and change handlers that the ad detail sections call.
 */
class AdSectionListeners(
    val onSurfaceDetailClicked: UnaryCallback,
    val onMortgageBannerButtonClick: BinaryCallback,
    val onAdvBannerButtonClick: BinaryCallback,
    val onAuctionPvpClick: ActionCallback,
    val onExternalUrlClick: ActionCallback,
    val onCoworkingClicked: UnaryCallback,
    val onKeyFeaturesViewAllClicked: ActionCallback,
    val onExpandFeatureTagsClick: ActionCallback,
    val onFloorPlanClick: ActionCallback,
    val onPlansPositionChange: UnaryCallback,
    val onPreviewImageClick: UnaryCallback,
    val onInsertNoteClicked: UnaryCallback,
    val onMortgageSectionClick: ActionCallback,
    val onMapPressed: ActionCallback,
    val onAdvInfoClick: UnaryCallback,
    val onReportErrorClicked: ActionCallback,
    val onEnergyEfficiencyDetailClick: ActionCallback,
    val onTelreTroClick: UnaryCallback,
    val onSaveAdClicked: ActionCallback,
    val onSendMessageClicked: BinaryCallback,
)
