package wrappers

import com.google.android.gms.dynamic.IObjectWrapper

/**
 * Wraps a local object, such as a context, in a binder so that it can be written into a parcel
 * sent to a Play services module running in this process.
 */
class BinderWrapper(val wrapped: Any) : IObjectWrapper.Stub()
