package com.segment.analytics.kotlin.core

/**
 * An analytics event passing through the plugins.
 */
typealias a_2 = BaseEvent
