package app.main;

import java.util.LinkedHashMap;

import account.AccountItemSpec;

import collections.ArrayExtensions;
import collections.CollectionUtils;
import collections.MapUtils;

/**
 * Static registry of account navigation items.
 */
public abstract class NavItemRegistry {

    // Items keyed by their item id, in declaration order
    public static final LinkedHashMap<Integer, AccountItemSpec> navItems;

    static {
        Iterable items = ArrayExtensions.toList(new AccountItemSpec[]{
                new AccountItemSpec(2131428958, 2132017385, 2131231477),
                new AccountItemSpec(2131428951, 2132018051, 2131231474),
                new AccountItemSpec(2131428959, 2132018242, 2131231110),
                new AccountItemSpec(2131428957, 2132017963, 2131231262),
                new AccountItemSpec(2131428954, 2132017760, 2131231476),
                new AccountItemSpec(2131428956, 2132018229, 2131231111),
                new AccountItemSpec(2131428953, 2132017758, 2131231475),
                new AccountItemSpec(2131428955, 2132017697, 2131231168)
        });
        // Capacity is sized from the item count so the eight entries fit without resizing, and
        // never below 16.
        int i = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(items, 10));
        if (i < 16) {
            i = 16;
        }
        LinkedHashMap<Integer, AccountItemSpec> result = new LinkedHashMap<>(i);
        for (Object element : items) {
            int key = ((AccountItemSpec) element).itemId;
            // A duplicate item id would replace the earlier entry but keep its position.
            result.put(key, (AccountItemSpec) element);
        }
        navItems = result;
    }

}
