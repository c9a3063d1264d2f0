package ad2

import ads.AdAction
import ads.Subscriber

/**
 * An ad task chosen by its number, in the order of [AdActionSubscriber.TaskType] (0 location,
 * 1 wrap search, 2 resolve search, 3 call advertiser, 4 reverse geocode, 5 geocode), with the
 * same [param] and [repository] that task reads.
 */
class SearchResultLoader(type: Int, param: Any?, repository: Any?) : AdAction {

    private val task: AdAction = AdActionSubscriber(AdActionSubscriber.TaskType.entries[type], param, repository)

    override fun execute(subscriber: Subscriber) = task.execute(subscriber)
}
