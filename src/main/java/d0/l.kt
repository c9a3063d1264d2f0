package d0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry

/** The composition local of the saveable state registry. */
object l {
    @JvmField
    val a: ProvidableCompositionLocal<SaveableStateRegistry?> = LocalSaveableStateRegistry
}
