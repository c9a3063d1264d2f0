package fontresources

import androidx.core.content.res.FontResourcesParserCompat

/** A font family declared in resources as a list of font files. */
typealias FontFamilyEntry = FontResourcesParserCompat.FontFamilyFilesResourceEntry
