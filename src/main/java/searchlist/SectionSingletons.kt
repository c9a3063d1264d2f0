package searchlist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composable.ComposableLambda

/** The fixed items the sectioned lists share. */
object SectionSingletons {

    private val footerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /** The footer after each section's items: a 16 dp gap before the next section. */
    @JvmField
    val footer: ComposableLambda = ComposableLambda(false, 1290365474, footerContent)
}
