/*
 * Builds the account menu from five fixed nav item ids and emits it once to the collector.
 * UseCaseModule is checked and prepared before the list is built. Ids missing from
 * NavItemRegistry.navItems are dropped by mapNotNull, so the emitted list keeps the id order but
 * may hold fewer than five items or none.
 */
package app.account.search

import app.main.NavItemRegistry
import app.ui.model2.MenuItemUiModel
import app.usecase.UseCaseModule
import it.mivenia.android.R
import kotlinx.coroutines.flow.FlowCollector

object AccountItemsEmitter {

    suspend fun emit(collector: FlowCollector<List<MenuItemUiModel>>) {
        // Fails when the provider has not been initialized yet
        UseCaseModule.provider
        UseCaseModule.prepare()
        val itemList = listOf(
            R.id.account_items_emitter_view_4, // com.example.myapp.R.id.app_google_account
            R.id.account_items_emitter_view, // com.example.myapp.R.id.app_facebook_account
            R.id.account_items_emitter_view_5, // com.example.myapp.R.id.app_google_device
            R.id.account_items_emitter_view_3, // com.example.myapp.R.id.app_token_hub
            R.id.account_items_emitter_view_2 // com.example.myapp.R.id.app_safe_device_access
        ).mapNotNull { NavItemRegistry.navItems[it] }
            .map {
                // Only id, title and icon come from the registry item; the trailing 0, 0 and false
                // are the same for every entry.
                MenuItemUiModel(it.id, it.title, it.icon, 0, 0, false)
            }
        collector.emit(itemList)
    }
}
