package dynamic

/** An object handed to a Play services interface as a binder (a camera update, a bitmap, ...). */
typealias ObjectWrapper = com.google.android.gms.dynamic.IObjectWrapper
