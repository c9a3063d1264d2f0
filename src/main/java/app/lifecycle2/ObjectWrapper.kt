package app.lifecycle2

import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper

/**
 * Hands any object to a Play services interface as a binder, and gets such objects back. The
 * wrapped value is the only field, so Play services' own unwrapping reads it too.
 */
class ObjectWrapper<T>(private val wrapped: T) : IObjectWrapper.Stub() {

    companion object {

        /**
         * The wrapper behind [binder], or null for a null binder. Java callers reach the same
         * static through the Stub superclass.
         */
        fun asInterface(binder: IBinder?): IObjectWrapper? =
            if (binder == null) null else IObjectWrapper.Stub.asInterface(binder)

        /** The object [wrapper] holds; null for a null wrapper or a wrapped null. */
        @JvmStatic
        fun <T> unwrap(wrapper: IObjectWrapper?): T? {
            if (wrapper is ObjectWrapper<*>) {
                @Suppress("UNCHECKED_CAST")
                return wrapper.wrapped as T?
            }
            return if (wrapper == null) null else com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapper)
        }

        @JvmStatic
        fun <T> wrap(value: T): IObjectWrapper = ObjectWrapper(value)
    }
}
