package androidx.compose.foundation

import androidx.compose.runtime.ProvidableCompositionLocal

/** The composition locals of foundation's indication. */
object e_2 {

    /** The indication (ripple or highlight) that clickable content shows when pressed. */
    @JvmField
    val a: ProvidableCompositionLocal<Indication> = LocalIndication
}
