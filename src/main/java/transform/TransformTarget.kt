package transform

/** The activity whose content a scale transform is applied to. */
typealias TransformTarget = android.app.Activity
