package n8

import com.google.firebase.analytics.connector.AnalyticsConnector

/** The analytics connector component of the default Firebase app. */
typealias a_2 = AnalyticsConnector

/** The connector implementation the events are logged through. */
typealias b_2 = AnalyticsConnector
