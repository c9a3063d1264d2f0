package analytics.system

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** The properties set in this configuration, by key. */
val SemanticsConfiguration.props: Map<SemanticsPropertyKey<*>, Any?>
    get() = associate { it.key to it.value }
