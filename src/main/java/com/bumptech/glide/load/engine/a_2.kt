package com.bumptech.glide.load.engine

import app.handlers.ProfileData
import storage.CacheStore

/** The loading engine built over a [cache] for a [profile] (see engine.EngineFactory). */
class a_2(
    @JvmField val cache: CacheStore,
    @JvmField val profile: ProfileData,
)
