package fonts

import androidx.core.provider.FontsContractCompat

/** A font a font provider returned, with its file, weight and style. */
typealias FontInfo = FontsContractCompat.FontInfo

