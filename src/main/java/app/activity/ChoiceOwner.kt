package app.activity

import contracts.AdInfoSerializer

/** The callback registered for a result key, with the contract its raw results are parsed by. */
class ChoiceOwner(
    @JvmField val contract: AdInfoSerializer,
    @JvmField val callback: CacheFormat,
)
