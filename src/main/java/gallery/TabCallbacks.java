/*
 * Function0 that builds or runs one piece of a GalleryFragment2's tab and grid wiring, chosen by
 * kind. Kinds 0 to 2 build the thumbnail adapter, the item spacing and a scroll listener. Kind 3
 * builds a TabSelectionListener from kinds 4 to 6 plus the view model's onTagClick. Those three
 * report whether spanLookup is scrolling, clear the RecyclerView's scroll listeners, and re-attach
 * spanLookup.
 */
package gallery;

import java.util.ArrayList;

import app.callbacks.CallbackDispatcher;
import app.callbacks.ReferenceDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabCallbacks implements Function0 {
    public final int kind;
    public final GalleryFragment2 owner;

    public TabCallbacks(GalleryFragment2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        GalleryFragment2 owner = this.owner;
        switch (kind) {
            case 0: {
                GalleryFragment2.Companion companion = GalleryFragment2.companion;
                // Thumbnail clicks are forwarded to the view model's onImageClick(int).
                return new ThumbnailAdapterView((kotlin.jvm.functions.Function1) new ReferenceDispatcher(1, owner.getViewModel(), GalleryViewModel.class, "onImageClick", "onImageClick(I)V", 0, 3));
            }
            case 1:
                // Both values come from the fragment's lazy properties and are unboxed to int; for
                // example, spacing 8 and padding 16 give GalleryItemDecoration(8, 16).
                return new GalleryItemDecoration(((Number) owner.gridSpacing.getValue()).intValue(), ((Number) owner.gridPadding.getValue()).intValue());
            case 2: {
                GalleryFragment2.Companion companion = GalleryFragment2.companion;
                // Scrolling selects the matching tab through the fragment's
                // selectTabByTag(String).
                return new GalleryScrollListener(new ReferenceDispatcher(1, owner, GalleryFragment2.class, "selectTabByTag", "selectTabByTag(Ljava/lang/String;)V", 0, 4));
            }
            case 3: {
                GalleryFragment2.Companion companion = GalleryFragment2.companion;
                return new TabSelectionListener(
                    new TabCallbacks(owner, 4),
                    new TabCallbacks(owner, 5),
                    new TabCallbacks(owner, 6),
                    new CallbackDispatcher(2,
                        owner.getViewModel(),
                        GalleryViewModel.class,
                        "onTagClick",
                        "onTagClick(Ljava/lang/String;I)V", 0, 4)
                );
            }
            case 4: {
                GalleryFragment2.Companion companion = GalleryFragment2.companion;
                return owner.spanLookup.getValue().isScrolling;
            }
            case 5: {
                GalleryFragment2.Companion companion = GalleryFragment2.companion;
                // clearOnScrollListeners removes every scroll listener, including one added by
                // kind 2, until kind 6 re-adds spanLookup.
                owner.getBinding().recyclerView.clearOnScrollListeners();
                return Unit.INSTANCE;
            }
            default: {
                GalleryFragment2.Companion companion = GalleryFragment2.companion;
                owner.getBinding().recyclerView.addOnScrollListener(owner.spanLookup.getValue());
                return Unit.INSTANCE;
            }
        }
    }
}
