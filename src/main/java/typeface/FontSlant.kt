package typeface

/** Whether glyphs are upright or italic; Compose's font style. */
typealias FontSlant = androidx.compose.ui.text.font.FontStyle
