package app.analytics3

import app.segment.Analytics
import com.segment.analytics.kotlin.core.CoroutineConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** Where an analytics client runs its own work: the client is its coroutine configuration. */
val Analytics.coroutineConfig: CoroutineConfiguration
    get() = this

/** The scope the analytics work is launched in. */
val CoroutineConfiguration.scope: CoroutineScope
    get() = analyticsScope

/** The dispatcher the analytics work runs on. */
val CoroutineConfiguration.dispatcher: CoroutineDispatcher
    get() = analyticsDispatcher
