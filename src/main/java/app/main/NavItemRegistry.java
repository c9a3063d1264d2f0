/*
 * Builds a lookup from menu item id to its account item spec once, at class load. There are eight
 * specs, each pairing a view id with a title string and an icon. The map keeps the order in which
 * the specs are listed, so callers that iterate it get them in that order.
 */
package app.main;

import it.mivenia.android.R;
import java.util.LinkedHashMap;

import account.AccountItemSpec;

import collections.ArrayExtensions;
import collections.CollectionUtils;
import collections.MapUtils;

public abstract class NavItemRegistry {

    // Items keyed by their item id, in declaration order
    public static final LinkedHashMap<Integer, AccountItemSpec> navItems;

    static {
        Iterable items = ArrayExtensions.toList(new AccountItemSpec[]{
                new AccountItemSpec(R.id.account_items_emitter_view_4, R.string.account_personal_data, R.drawable.ic_account_personal_data),
                new AccountItemSpec(R.id.account_items_emitter_view, R.string.account_profile, R.drawable.ic_account_profile),
                new AccountItemSpec(R.id.account_items_emitter_view_5, R.string.account_collections, R.drawable.ic_account_collections),
                new AccountItemSpec(R.id.nav_item_registry_view_2, R.string.account_settings, R.drawable.ic_account_settings),
                new AccountItemSpec(R.id.repository_context_view, R.string.messages, R.drawable.ic_messages_2),
                new AccountItemSpec(R.id.account_items_emitter_view_3, R.string.account_saved_searches, R.drawable.ic_account_saved_searches),
                new AccountItemSpec(R.id.account_items_emitter_view_2, R.string.account_notifications, R.drawable.ic_account_notifications),
                new AccountItemSpec(R.id.nav_item_registry_view, R.string.property_valutatlon_detail_title_mod_myhome, R.drawable.ic_account_privacy)
        });
        // The computed capacity is raised to at least 16, so the map is never sized below that.
        int i = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(items, 10));
        if (i < 16) {
            i = 16;
        }
        LinkedHashMap<Integer, AccountItemSpec> result = new LinkedHashMap<>(i);
        for (Object element : items) {
            // Each spec is keyed by its own itemId; if two specs shared an id, put would keep the
            // later spec in the earlier one's position.
            int key = ((AccountItemSpec) element).itemId;
            result.put(key, (AccountItemSpec) element);
        }
        navItems = result;
    }

}
