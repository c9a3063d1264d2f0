package typeinfo

import java.lang.reflect.Type

/** Names the Java type the values it handles are read as, such as a response body type. */
interface TypeProvider {

    /** The type of the values. */
    fun responseType(): Type
}
