package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import bindings.ArgumentBundle;
import app.ui.controls.LoginHeaderView;
import app.pages.SurfaceSectionView;
import app.lanmeren.listeners.ThreeTextRowView;
import app.ads.view.AdvPromoListView;
import it.mivenia.android.ad.collection.presentation.BlockDescendantsConstraintLayout;
import it.mivenia.android.ad.detail.adv.presentation.AdvCardView;
import it.mivenia.android.ad.detail.feature.presentation.AdDetailRowItem;
import it.mivenia.android.search.presentation.CardLayout;
import it.mivenia.android.search.results.presentation.SearchResultsContactButtonsLayout;
import it.mivenia.android.widget.HorizontalListView;
import it.mivenia.android.widget.recyclerview.SmoothRecyclerView;

/**
 * One binding class serves several layouts; kind selects which, and getRoot casts container to the
 * matching root type. A container whose type disagrees with kind fails with ClassCastException
 * when getRoot is called.
 */
public final class PolymorphicBinding implements ArgumentBundle {
    public final int kind;
    public final ViewGroup container;
    public final Object extra;
    public final View itemView;
    public final Object label;

    /** Kind 3 (the adv card): its image, null for other kinds. */
    public ImageView advImage;

    /** Kind 3 (the adv card): the container whose background is the card colour, null for other kinds. */
    public View advContainer;

    /** Kind 3 (the adv card): its logo, null for other kinds. */
    public ImageView advLogo;

    /**
     * Callers pick kind here, so it must agree with the runtime type of container as listed in
     * getRoot.
     */
    public PolymorphicBinding(ViewGroup container, View extra, TextView label, TextView itemView, int kind) {
        this.kind = kind;
        this.container = container;
        this.extra = extra;
        this.label = label;
        this.itemView = itemView;
    }

    public PolymorphicBinding(ViewGroup container, ViewGroup itemView, View extra, TextView label, int kind) {
        this.kind = kind;
        this.container = container;
        this.itemView = itemView;
        this.extra = extra;
        this.label = label;
    }

    /**
     * label and extra are untyped so this overload can hold bindings as well as views; readers
     * must cast them back themselves.
     */
    public PolymorphicBinding(ViewGroup container, Object label, View itemView, Object extra, int kind) {
        this.kind = kind;
        this.container = container;
        this.label = label;
        this.itemView = itemView;
        this.extra = extra;
    }

    /**
     * Fixed at 14, which getRoot reaches through its default branch as a LoginHeaderView.
     */
    public PolymorphicBinding(LoginHeaderView container, ImageView extra, MaterialButton itemView, TextView label) {
        this.kind = 14;
        this.container = container;
        this.extra = extra;
        this.itemView = itemView;
        this.label = label;
    }

    /**
     * Delegates with kind 0, so container is cast back to LinearLayout in getRoot.
     */
    public PolymorphicBinding(LinearLayout container, TextView label, ImageView extra, TextView itemView) {
        this(container, (View) extra, label, itemView, 0);
    }

    /**
     * recyclerView is accepted but not stored; only the root, button, nested binding and label are
     * kept.
     */
    public PolymorphicBinding(SurfaceSectionView container, MaterialButton itemView, CheckableRowBinding extra, SmoothRecyclerView recyclerView, TextView label) {
        this.kind = 1;
        this.container = container;
        this.itemView = itemView;
        this.extra = extra;
        this.label = label;
    }

    /**
     * icon, badge and layout are not stored; reach them through container if needed.
     */
    public PolymorphicBinding(AdvCardView container, MaterialButton extra, ImageView icon, ImageView badge, LinearLayout layout, TextView label, TextView itemView) {
        this.kind = 3;
        this.container = container;
        this.extra = extra;
        this.label = label;
        this.itemView = itemView;
        this.advImage = icon;
        this.advLogo = badge;
        this.advContainer = layout;
    }

    /**
     * Binds an AdvCardView whose view_adv_card layout is already merged into it (kind 3): its
     * image, container and logo; throws NullPointerException naming the first missing view.
     */
    public static PolymorphicBinding bind(View root) {
        if (root instanceof HorizontalListView) {
            return bindHorizontalList((HorizontalListView) root);
        }
        int id = it.mivenia.android.R.id.adv_image;
        final ImageView image = root.findViewById(id);
        if (image != null) {
            id = it.mivenia.android.R.id.adv_container;
            final View advContainer = root.findViewById(id);
            if (advContainer != null) {
                id = it.mivenia.android.R.id.adv_logo;
                final ImageView logo = root.findViewById(id);
                if (logo != null) {
                    final PolymorphicBinding binding = new PolymorphicBinding((ViewGroup) root, (Object) null, (View) null, (Object) null, 3);
                    binding.advImage = image;
                    binding.advContainer = advContainer;
                    binding.advLogo = logo;
                    return binding;
                }
            }
        }
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Kind 8 (the horizontal list): its header (the show-all button and the title) as label, its
     * list as itemView and the separator under it as extra.
     */
    private static PolymorphicBinding bindHorizontalList(HorizontalListView root) {
        int id = it.mivenia.android.R.id.horizontal_list_header;
        final ViewGroup header = root.findViewById(id);
        if (header != null) {
            id = it.mivenia.android.R.id.horizontal_list_show_all;
            final MaterialButton showAll = root.findViewById(id);
            if (showAll != null) {
                id = it.mivenia.android.R.id.horizontal_list_title;
                final TextView title = root.findViewById(id);
                if (title != null) {
                    id = it.mivenia.android.R.id.horizontal_list_recycler;
                    final SmoothRecyclerView list = root.findViewById(id);
                    if (list != null) {
                        id = it.mivenia.android.R.id.horizontal_list_separator;
                        final View separator = root.findViewById(id);
                        if (separator != null) {
                            return new PolymorphicBinding(root, new AdDetailFormBinding(header, showAll, title, 8),
                                    list, new AdDetailButtonBinding(separator, separator, 8), 8);
                        }
                    }
                }
            }
        }
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final ImageView getAdvImage() {
        return this.advImage;
    }

    public final View getAdvContainer() {
        return this.advContainer;
    }

    public final ImageView getAdvLogo() {
        return this.advLogo;
    }

    /**
     * Both stubs, the chip and titleView are dropped; only itemView, extra and label remain
     * reachable.
     */
    public PolymorphicBinding(CardLayout container, ViewStub stub, View itemView, ViewStub secondStub, Chip chip, ImageView extra, TextView titleView, TextView label) {
        this.kind = 5;
        this.container = container;
        this.itemView = itemView;
        this.extra = extra;
        this.label = label;
    }

    /** Kind 5 (the card layout): the view between the body and the footer, hidden with the footer. */
    public final View getDividerFooter() {
        return this.itemView;
    }

    /** Kind 5 (the card layout): the suffix shown after the header label. */
    public final TextView getTextSuffixHeader() {
        return (TextView) this.label;
    }

    /** Kind 5 (the card layout): the info icon of the header. */
    public final ImageView getHeaderInfo() {
        return (ImageView) this.extra;
    }

    /**
     * The ads list of a search results sheet binding (kind 12), which the results binder keeps as
     * its item view.
     */
    public final it.mivenia.android.ad.collection.presentation.AdListView getAdsView() {
        return (it.mivenia.android.ad.collection.presentation.AdListView) this.itemView;
    }

    @Override
    public final View getRoot() {
        // Every kind above 13, not only 14, falls to the LoginHeaderView cast.
        switch (this.kind) {
            case 0:  return (LinearLayout) this.container;
            case 1:  return (SurfaceSectionView) this.container;
            case 2:  return (ThreeTextRowView) this.container;
            case 3:  return (AdvCardView) this.container;
            case 4:  return (AdvPromoListView) this.container;
            case 5:  return (CardLayout) this.container;
            case 6:  return (LinearLayout) this.container;
            case 7:  return (LinearLayout) this.container;
            case 8:  return (HorizontalListView) this.container;
            case 9:  return (AdDetailRowItem) this.container;
            case 10: return (MaterialCardView) this.container;
            case 11: return (RelativeLayout) this.container;
            case 12: return (BlockDescendantsConstraintLayout) this.container;
            case 13: return (SearchResultsContactButtonsLayout) this.container;
            default: return (LoginHeaderView) this.container;
        }
    }

    /**
     * The subtitle view; the same object as itemView, or label for kind 7.
     */
    public Object getSubtitle() {
        // Kind 7, the home carousel, keeps its title in itemView and its subtitle in label.
        return kind == 7 ? label : itemView;
    }

    /**
     * The label view; the same object as label.
     */
    public Object getLabelText() {
        return label;
    }

    /**
     * Kind 13: the first contact button (the visit button); the same object as extra, as the
     * results' contact buttons pass their three buttons to the (container, extra, label, itemView)
     * constructor, the most specific one for them.
     */
    public Object getFirstView() {
        return extra;
    }

    /**
     * Kind 13: the second contact button (the call button); the same object as label.
     */
    public Object getSecondView() {
        return label;
    }

    /**
     * Kind 13: the third contact button (the message button); the same object as itemView.
     */
    public Object getThirdView() {
        return itemView;
    }
}
