package N2

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/**
 * The WebView provider's support library factory as AndroidX WebKit reaches it: the converter
 * between the framework's WebView objects and their compat forms, and the features the installed
 * WebView supports.
 */
interface f_2 {

    /** The converter between framework WebView objects and their support library forms. */
    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface

    /** The names of the features the installed WebView supports. */
    fun b(): Array<String>
}
