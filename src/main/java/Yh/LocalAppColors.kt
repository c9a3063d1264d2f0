package Yh

import androidx.compose.runtime.ProvidableCompositionLocal

/** The colors of the current theme ([theme.LocalAppColors]), under the name the geo screens use. */
val LocalAppColors: ProvidableCompositionLocal<theme.ThemeColors>
    get() = theme.LocalAppColors
