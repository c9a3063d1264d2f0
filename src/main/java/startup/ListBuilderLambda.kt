/*
 * Produces a suspend function that turns four counters into a MenuSectionGroup of two item lists.
 * Each list is built in a fixed order from optional items, with items whose flag is off dropped by
 * listOfNotNull, and the config's custom sections are then appended after them. The counters
 * arrive in a different order than their items appear in the list.
 */
package startup

import app.menu.items.BlacklistedAdsItem
import app.menu.items.MenuItem2
import app.menu.items.MenuSectionGroup
import app.menu.items.MessagesItem
import app.menu.items.MyHomeItem
import app.menu.items.PropertyValuationsItem
import app.menu.items.PublishListingItem
import app.menu.items.PublishedAdsItem
import app.menu.items.RecentAdsItem
import app.menu.items.RenveLioItem
import app.menu.items.SavedSearchesItem
import app.menu.items.SellHouseItem
import app.menu.items.ValuateHouseItem
import app.usecase.AppServiceLocator
import it.mivenia.android.R
import lists.ListUtils
import util.DimensUtils

// Combines the four counters into the user info and private area menu sections
fun listBuilderLambda(
  config: SectionsConfig,
  isLoggedIn: Boolean,
  publishedAdsCount: Int?,
): suspend (Int, Int, Int, Int) -> MenuSectionGroup = { savedSearchesCount, renveLioCount, messagesCount, recentAdsCount ->
  val messagesItem = if (config.userInfoConfig.isMessagingEnabled() && isLoggedIn && messagesCount > 0) {
    // Shown only when messaging is enabled, the user is logged in and there is at least one
    // message; for example, messagesCount 0 gives null here, so no messages entry appears.
    MessagesItem(messagesCount)
  } else {
    null
  }
  var publishedAdsItem: PublishedAdsItem? = null
  if (config.userInfoConfig.isPublishingEnabled() && isLoggedIn) {
    // The publishing flag for this item is read from config.userInfoConfig, whereas SellHouseItem
    // below reads it from AppServiceLocator.config().
    val count = DimensUtils.orZero(publishedAdsCount)
    // A count of zero or less leaves publishedAdsItem null, so no published ads entry appears.
    if (count > 0) {
      publishedAdsItem = PublishedAdsItem(count)
    }
  }
  val userInfoSections = ListUtils.toArrayList(
    listOfNotNull<MenuItem2>(
      messagesItem,
      publishedAdsItem,
      if (AppServiceLocator.config().isPropertyValuationEnabled()) PropertyValuationsItem.instance else null,
      SavedSearchesItem(savedSearchesCount),
      RecentAdsItem(recentAdsCount),
      RenveLioItem(renveLioCount),
      BlacklistedAdsItem.instance,
    )
  )
  config.userInfoAreaSections.forEach { userInfoSections.add(it) }
  val privateAreaSections = ListUtils.toArrayList(
    listOfNotNull<MenuItem2>(
      if (AppServiceLocator.config().isPublishListingEnabled()) PublishListingItem(null, R.string.publish_listing, R.drawable.ic_account_privacy, 34) else null,
      if (AppServiceLocator.config().isMyHomeEnabled()) MyHomeItem(config.enabled) else null,
      if (AppServiceLocator.config().isPublishingEnabled()) SellHouseItem.instance else null,
      if (AppServiceLocator.config().isPropertyValuationEnabled()) ValuateHouseItem.instance else null,
    )
  )
  config.privateAreaSections.forEach { privateAreaSections.add(it) }
  MenuSectionGroup(userInfoSections, privateAreaSections)
}
