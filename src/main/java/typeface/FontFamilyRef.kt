package typeface

import androidx.compose.ui.text.font.FontFamily

/** Font families. */
object FontFamilyRef {
    /** The platform's default family. */
    @JvmField
    val defaultFamily: FontFamily = FontFamily.Default
}
