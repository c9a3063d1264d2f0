/*
 * Turns each upstream value into the value the contact form needs, picking the mapping by the mode
 * fixed at construction. The view model collects its user flow with modes 0 and 2 and its
 * selected-reason flow with mode 1. Each collector sits inside a flow builder whose collector is
 * the downstream. Every upstream value yields exactly one downstream emission, and the casts
 * assume the mode matches the upstream type.
 */
package app.advertiser

import contactform.ContactReason
import extensions.unboxOrFalse
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.flow.FlowCollector
import mappers.defaultMessageRes
import mappers.labelRes
import mappers.valueOrNull
import reasonitem.ReasonItem
import uitext.PlainText
import uitext.ResourceText
import uitext.UiText

// Maps upstream values for the view model:
// 0 = contact reasons offered to a user, 1 = message item for a selected reason,
// otherwise = flag derived from the ad's contact flags for a logged-in user.
class RequestFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: ContactAdvertiserViewModel,
    private val mode: Int
) : flow.FlowCollector2 {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val reckLaneCount = viewModel.arguments.contactArgs.addressVisible.unboxOrFalse()
                val result = arrayListOf(
                    ContactReason.REQUEST_INFO,
                    ContactReason.REQUEST_PHOTOS,
                    ContactReason.REQUEST_AVAILABILITY,
                    ContactReason.OTHER
                )

                // The address reason is added unless addressVisible unboxes to true. A hidden
                // address plus a logged-in user gives six reasons, and a visible address plus a
                // logged-out user gives four.
                if (!reckLaneCount) {
                    result.add(ContactReason.REQUEST_ADDRESS)
                }
                if ((value as User).isLoggedIn()) {
                    result.add(ContactReason.LAST_MESSAGE)
                }

                downstream.emit(result.sortedWith(OrdinalComparator()))
            }

            1 -> {
                val reason = value as ContactReason
                val labelRes = reason.labelRes()
                val text: UiText = when (reason) {
                    ContactReason.LAST_MESSAGE -> {
                        val lastMessage = viewModel.contactsRepository.getLastMessage().valueOrNull()
                        // Falls back to the reason's default text when the repository yields no
                        // last message.
                        if (lastMessage != null) {
                            PlainText(lastMessage)
                        } else {
                            ResourceText(reason.defaultMessageRes())
                        }
                    }

                    else -> ResourceText(reason.defaultMessageRes())
                }
                downstream.emit(ReasonItem(reason, labelRes, text))
            }

            else -> {
                val user = value as User
                val adId = viewModel.arguments.contactArgs.adId
                // Logged out or without an ad id, this is always false. If the flags cannot be
                // fetched, the result is true.
                val isEnabled = if (user.isLoggedIn() && adId != null) {
                    val flags = viewModel.adRepository.fetchAdFlags(adId).valueOrNull()
                    // Enabled unless bit 4 is set in the ad's flags.
                    flags == null || (flags and 4) == 0
                } else {
                    false
                }
                downstream.emit(isEnabled)
            }
        }
    }
}
