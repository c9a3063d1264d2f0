package agency.detail

/*
 * The agency states under the names the agency detail loader emits them by.
 */

/** The agency data passed in by the opening screen, shown while the full detail loads. */
typealias AgencyDetailLoading = AgencyPreview

/** The full agency detail, once loaded. */
typealias AgencyDetailContent = AgencyLoaded

/**
 * The full agency detail could not be loaded; [agency] is the preview passed in by the opening
 * screen, which stays shown.
 */
typealias AgencyDetailError = AgencyPreview
