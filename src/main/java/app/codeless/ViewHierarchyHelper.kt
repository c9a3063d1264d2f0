package app.codeless

/** The view hierarchy helpers of the Facebook SDK's codeless event logging. */
typealias ViewHierarchyHelper = com.facebook.appevents.codeless.internal.ViewHierarchy
