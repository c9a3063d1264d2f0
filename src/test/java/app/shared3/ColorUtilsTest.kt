/*
 * Checks that ColorUtils.instantiateGlideModule builds a GlideModule from only the name of its
 * class, as a library declares one in its manifest. NamedModule implements GlideModule with hooks
 * that do nothing, since only the type of the returned instance is checked.
 */
package app.shared3

import android.app.Application
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ColorUtilsTest {

    /** A module as a library names it in its manifest. */
    class NamedModule : GlideModule {
        override fun applyOptions(context: Context, builder: GlideBuilder) {}
        override fun registerComponents(context: Context, glide: Glide, registry: Registry) {}
    }

    @Test
    fun aGlideModuleNamedByItsClassIsInstantiated() {
        // Class.getName gives the binary name, with $ between the outer and the nested class:
        // app.shared3.ColorUtilsTest$NamedModule.
        assertTrue(ColorUtils.instantiateGlideModule(NamedModule::class.java.name) is NamedModule)
    }
}
