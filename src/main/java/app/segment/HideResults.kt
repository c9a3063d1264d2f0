package app.segment

/** The Segment user info: anonymous id, user id and traits. */
typealias HideResults = com.segment.analytics.kotlin.core.UserInfo
