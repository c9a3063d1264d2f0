@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import androidx.paging.PagingData

/** The stream of page events of the paging data; its flow. */
internal val <T : Any> PagingData<T>.a get() = this.flow

/** Where the paging data's retry and refresh requests go; its ui receiver. */
internal val <T : Any> PagingData<T>.b get() = this.uiReceiver

/** Where the paging data's viewport hints go; its hint receiver. */
internal val <T : Any> PagingData<T>.c get() = this.hintReceiver
