/*
 * Keeps a fragment's section tabs in step with two flows, and kind picks which one this collector
 * serves. Kind 0 receives a list of AdSectionType and rebuilds every tab, giving a titled tab to
 * each section that has a string and tagging the tab with its section. Any other kind receives one
 * AdSectionType and selects the tab tagged with it. Both paths reach the TabLayout through the
 * fragment's binding, and the rebuild path also borrows the fragment's page-selected listener.
 */
package ad.detail;

import com.google.android.material.tabs.TabLayout;

import flow.FlowCollector2;

import it.mivenia.android.R;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.google.android.material.tabs.TabLayout.Tab;

public final class TabSyncCollector implements FlowCollector2 {
    /**
     * 0 means the value is a section list to rebuild from; any other value means it is a single
     * section to select.
     */
    public final int kind;
    public final AdDetailFragment fragment;

    public TabSyncCollector(AdDetailFragment adDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = adDetailFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                List addSectionTab = (List) obj;
                AdDetailFragment adDetailFragment = this.fragment;
                TabLayout tabs = adDetailFragment.getBinding().tabs;
                // The listener is taken off before removeAllTabs and the first addTab select a
                // tab, so the rebuild does not report those selections as user page changes.
                TabSelectionListener pageSelectedListener = adDetailFragment.pageSelectedListener;
                // Rebuild the tabs while the selection listener is detached
                tabs.removeOnTabSelectedListener(pageSelectedListener);
                tabs.removeAllTabs();
                Iterator iterator = addSectionTab.iterator();
                while (iterator.hasNext()) {
                    AdSectionType adSectionType = (AdSectionType) iterator.next();
                    int i;
                    // Maps by enum ordinal, not by name. Ordinal 18 gives the description title,
                    // 22 costs, 24 map, 31 energy and 32 main features. Every other ordinal gets
                    // -1. For example, sections with ordinals [18, 19, 22] give two tabs,
                    // description then costs.
                    switch (adSectionType.ordinal()) {
                        case 18:
                            i = R.string.section_description;
                            break;
                        case 19:
                        case 20:
                        case 21:
                        case 23:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        default:
                            i = -1;
                            break;
                        case 22:
                            i = R.string.section_costs;
                            break;
                        case 24:
                            i = R.string.map;
                            break;
                        case 31:
                            i = R.string.section_energy;
                            break;
                        case 32:
                            i = R.string.main_features;
                            break;
                    }
                    // Sections without a title get no tab
                    if (i != -1) {
                        Tab tab = tabs.newTab();
                        tab.setText(adDetailFragment.getString(i));
                        tab.setTag(adSectionType);
                        // getTabCount() is 0 only for the first tab added, so only the first
                        // titled section is selected on rebuild.
                        tabs.addTab(tab, tabs.getTabCount() == 0);
                    }
                }
                // Re-attached after the loop, so later user taps reach the listener again.
                tabs.addOnTabSelectedListener(pageSelectedListener);
                return Unit.INSTANCE;
            default:
                // Enum constants are singletons, so the == comparison below matches the tab whose
                // tag is this exact section.
                AdSectionType adSectionType2 = (AdSectionType) obj;
                AdDetailFragment adDetailFragment2 = this.fragment;
                int tabCount = adDetailFragment2.getBinding().tabs.getTabCount();
                // Select every tab tagged with the emitted section
                for (int index = 0; index < tabCount; index++) {
                    Tab tab = adDetailFragment2.getBinding().tabs.getTabAt(index);
                    // A null tab is treated as having a null tag.
                    if ((tab != null ? tab.getTag() : null) == adSectionType2) {
                        tab.select();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
