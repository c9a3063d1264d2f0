package themevariants

import app.typography.AppTypography
import app.typography.Store

/** The variants of the app's Compose theme; each gives the text styles its content is drawn with. */
enum class ThemeVariant(val typography: AppTypography) {
    /** The app's own theme: the default text styles with the app bar roles. */
    DEFAULT(Store.theme),
}
