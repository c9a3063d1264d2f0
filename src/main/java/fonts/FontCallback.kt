package fonts

import androidx.core.provider.FontsContractCompat

/** Told when a downloadable font was retrieved, or why it could not be. */
typealias FontCallback = FontsContractCompat.FontRequestCallback
