package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.common.CommonUtils;
import app.ui.controls.DayCellView;
import it.mivenia.android.R;
import it.mivenia.android.ad.collection.presentation.AdListView;
import it.mivenia.android.filters.presentation.widget.AnyValueCheckboxButton;
import it.mivenia.android.filters.presentation.widget.FilterCheckboxGroupLayout;
import it.mivenia.android.widget.EmptyView;
import it.mivenia.android.widget.GalleryCounterView;
import it.mivenia.android.widget.LikesCounterView;
import it.mivenia.android.media.image.ImageGalleryView;

/**
 * One class backs several layouts; kind records which constructor built it, and field types vary
 * with kind, so callers cast by kind.
 */
public class AdSearchFilterBinding implements ViewBinding {
  // Identifies which layout this binding was created for.
  public final int kind;

  public final ViewGroup rootGroup;

  public final View filterButton;

  public final Object filterLayout;

  public final View scrollContainer;

  public final Object checkboxGroup;

  /** kind 2, the ad list (view_ad_list): the name of the list. */
  public TextView adsListName;

  /** kind 2: the list of the ads. */
  public RecyclerView adsView;

  /** kind 2: the title bar of the collection, holding its name and buttons. */
  public ConstraintLayout collectionTitleLayout;

  /** kind 2: the button that deletes the collection. */
  public MaterialButton deleteCollectionButton;

  /** kind 2: the view shown when the list is empty. */
  public EmptyView emptyView;

  /** kind 2: the container of {@link #emptyView}. */
  public NestedScrollView emptyViewContainer;

  /** kind 2: the button that shows the ads on the map. */
  public MaterialButton mapButton;

  /** kind 2: the view shown while the ads load. */
  public NestedScrollView progressView;

  /**
   * Generic constructor: the caller picks kind, and nothing checks that the views match it.
   */
  public AdSearchFilterBinding(final ViewGroup rootGroup, final View scrollContainer, final View filterButton,
      final Object filterLayout, final Object checkboxGroup, final int kind) {
    this.kind = kind;
    this.rootGroup = rootGroup;
    this.scrollContainer = scrollContainer;
    this.filterButton = filterButton;
    this.filterLayout = filterLayout;
    this.checkboxGroup = checkboxGroup;
  }

  /**
   * Looks up each required child in a fixed order, recording its ID before each lookup so the
   * exception names the first one missing. The fourth view is only checked for presence and not
   * kept.
   */
  public static AdSearchFilterBinding bind(View rootGroup) {
    int id = R.id.filter_button_2;
    final AnyValueCheckboxButton filterButton = (AnyValueCheckboxButton) CommonUtils.findViewInChildren(rootGroup, R.id.filter_button_2);
    if (filterButton != null) {
      id = R.id.scroll_container_2;
      final LinearLayout scrollContainer = (LinearLayout) CommonUtils.findViewInChildren(rootGroup, R.id.scroll_container_2);
      if (scrollContainer != null) {
        id = R.id.filter_layout_2;
        final FilterCheckboxGroupLayout filterLayout = (FilterCheckboxGroupLayout) CommonUtils.findViewInChildren(rootGroup, R.id.filter_layout_2);
        if (filterLayout != null) {
          id = R.id.ad_search_filter_binding_view_2;
          if (CommonUtils.findViewInChildren(rootGroup, R.id.ad_search_filter_binding_view_2) != null) {
            // The root itself is passed twice, as root and as checkboxGroup, so checkboxGroup is
            // the scroll view for kind 9. A root of another type throws ClassCastException here.
            final NestedScrollView scrollView = (NestedScrollView) rootGroup;
            return new AdSearchFilterBinding(scrollView, filterButton, scrollContainer, filterLayout, scrollView);
          }
        }
      }
    }
    // Reached only when a lookup returned null; id still holds the ID of that lookup.
    final String missingId = rootGroup.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates {@link AdSearchFilterBinding}.
   */
  public static AdSearchFilterBinding inflate(LayoutInflater inflater, LinearLayout rootGroup) {
    View inflatedView;
    inflatedView = inflater.inflate(R.layout.ad_search_filter, rootGroup, false);
    rootGroup.addView(inflatedView);
    int id = R.id.scroll_container;
    final LinearLayout scrollContainer = (LinearLayout) CommonUtils.findViewInChildren(inflatedView, R.id.scroll_container);
    if (scrollContainer != null) {
      id = R.id.filter_button;
      final TextView filterButton = (TextView) CommonUtils.findViewInChildren(inflatedView, R.id.filter_button);
      if (filterButton != null) {
        id = R.id.checkbox_group;
        final ShapeableImageView checkboxGroup = (ShapeableImageView) CommonUtils.findViewInChildren(inflatedView, R.id.checkbox_group);
        if (checkboxGroup != null) {
          id = R.id.filter_layout;
          final TextView filterLayout = (TextView) CommonUtils.findViewInChildren(inflatedView, R.id.filter_layout);
          if (filterLayout != null) {
            id = R.id.ad_search_filter_binding_view;
            // The Barrier is only required to exist; it is not stored.
            if ((Barrier) CommonUtils.findViewInChildren(inflatedView, R.id.ad_search_filter_binding_view) != null) {
              // Root must be a MaterialCardView or the cast throws; the result has kind 0.
              return new AdSearchFilterBinding((MaterialCardView) inflatedView, scrollContainer, filterButton,
                  checkboxGroup, filterLayout);
            }
          }
        }
      }
    }
    final String missingId = inflatedView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootGroup;
  }

  /**
   * Inflates the day cell of the visit booking (kind 3) into {@code rootGroup}: its day of the
   * week, day of the month and month, and the other-dates button.
   */
  public static AdSearchFilterBinding inflate(LayoutInflater inflater, DayCellView rootGroup) {
    inflater.inflate(it.mivenia.android.R.layout.view_day_cell, rootGroup);
    return new AdSearchFilterBinding(rootGroup, (TextView) rootGroup.findViewById(it.mivenia.android.R.id.day_cell_other_dates),
        (TextView) rootGroup.findViewById(it.mivenia.android.R.id.day_cell_day_of_month),
        (TextView) rootGroup.findViewById(it.mivenia.android.R.id.day_cell_day_of_week),
        (TextView) rootGroup.findViewById(it.mivenia.android.R.id.day_cell_month));
  }

  /**
   * kind 3: every child is a TextView.
   */
  public AdSearchFilterBinding(final DayCellView rootGroup, final TextView filterButton,
      final TextView filterLayout, final TextView scrollContainer, final TextView checkboxGroup) {
    this.kind = 3;
    this.rootGroup = rootGroup;
    this.filterButton = filterButton;
    this.filterLayout = filterLayout;
    this.scrollContainer = scrollContainer;
    this.checkboxGroup = checkboxGroup;
  }

  public AdSearchFilterBinding(final EmptyView rootGroup, final ImageView scrollContainer,
      final MaterialButton checkboxGroup, final TextView filterButton, final TextView filterLayout) {
    this.kind = 5;
    this.rootGroup = rootGroup;
    this.scrollContainer = scrollContainer;
    this.checkboxGroup = checkboxGroup;
    this.filterButton = filterButton;
    this.filterLayout = filterLayout;
  }

  public AdSearchFilterBinding(final FrameLayout rootGroup, final ImageView scrollContainer,
      final CardView filterLayout, final FrameLayout checkboxGroup, final TextView filterButton) {
    this.kind = 7;
    this.rootGroup = rootGroup;
    this.scrollContainer = scrollContainer;
    this.filterLayout = filterLayout;
    this.checkboxGroup = checkboxGroup;
    this.filterButton = filterButton;
  }

  public AdSearchFilterBinding(final NestedScrollView rootGroup, final AnyValueCheckboxButton filterButton,
      final LinearLayout scrollContainer, final FilterCheckboxGroupLayout filterLayout,
      final NestedScrollView checkboxGroup) {
    this.kind = 9;
    this.rootGroup = rootGroup;
    this.filterButton = filterButton;
    this.scrollContainer = scrollContainer;
    this.filterLayout = filterLayout;
    this.checkboxGroup = checkboxGroup;
  }

  public AdSearchFilterBinding(final MaterialCardView rootGroup, final LinearLayout scrollContainer,
      final TextView filterButton, final ShapeableImageView checkboxGroup, final TextView filterLayout) {
    this.kind = 0;
    this.rootGroup = rootGroup;
    this.scrollContainer = scrollContainer;
    this.filterButton = filterButton;
    this.checkboxGroup = checkboxGroup;
    this.filterLayout = filterLayout;
  }

  /**
   * kind 2: scrollContainer, checkboxGroup, parentDestination and nextSiblings' neighbours are not
   * all stored. Fields take filterButton, previousSiblings, nextSiblings and selectedDestination,
   * so a field's name does not give its content.
   */
  public AdSearchFilterBinding(final AdListView rootGroup, final TextView scrollContainer,
      final RecyclerView filterButton, final ConstraintLayout filterLayout, final MaterialButton checkboxGroup,
      final EmptyView previousSiblings, final NestedScrollView nextSiblings,
      final MaterialButton parentDestination, final NestedScrollView selectedDestination) {
    this.kind = 2;
    this.rootGroup = rootGroup;
    this.scrollContainer = filterButton;
    this.filterButton = previousSiblings;
    this.filterLayout = nextSiblings;
    this.checkboxGroup = selectedDestination;
    this.adsListName = scrollContainer;
    this.adsView = filterButton;
    this.collectionTitleLayout = filterLayout;
    this.deleteCollectionButton = checkboxGroup;
    this.emptyView = previousSiblings;
    this.emptyViewContainer = nextSiblings;
    this.mapButton = parentDestination;
    this.progressView = selectedDestination;
  }

  /**
   * kind 2: view_ad_list is merged into the ad list view, which becomes the root.
   */
  public static AdSearchFilterBinding inflate(LayoutInflater inflater, AdListView rootGroup) {
    inflater.inflate(it.mivenia.android.R.layout.view_ad_list, rootGroup);
    int id = it.mivenia.android.R.id.ads_list_name;
    final TextView adsListName = rootGroup.findViewById(id);
    if (adsListName != null) {
      id = it.mivenia.android.R.id.ads_view;
      final RecyclerView adsView = rootGroup.findViewById(id);
      if (adsView != null) {
        id = it.mivenia.android.R.id.collection_title_layout;
        final ConstraintLayout collectionTitleLayout = rootGroup.findViewById(id);
        if (collectionTitleLayout != null) {
          id = it.mivenia.android.R.id.delete_collection_button;
          final MaterialButton deleteCollectionButton = rootGroup.findViewById(id);
          if (deleteCollectionButton != null) {
            id = it.mivenia.android.R.id.empty_view;
            final EmptyView emptyView = rootGroup.findViewById(id);
            if (emptyView != null) {
              id = it.mivenia.android.R.id.empty_view_container;
              final NestedScrollView emptyViewContainer = rootGroup.findViewById(id);
              if (emptyViewContainer != null) {
                id = it.mivenia.android.R.id.map_button;
                final MaterialButton mapButton = rootGroup.findViewById(id);
                if (mapButton != null) {
                  id = it.mivenia.android.R.id.progress_view;
                  final NestedScrollView progressView = rootGroup.findViewById(id);
                  if (progressView != null) {
                    return new AdSearchFilterBinding(rootGroup, adsListName, adsView, collectionTitleLayout,
                        deleteCollectionButton, emptyView, emptyViewContainer, mapButton, progressView);
                  }
                }
              }
            }
          }
        }
      }
    }
    final String missingId = rootGroup.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** kind 9, the multiple choice filter: its "any value" choice; the same view as filterButton. */
  public AnyValueCheckboxButton getAnyValueLayout() {
    return (AnyValueCheckboxButton) filterButton;
  }

  /** kind 9: the container of the "any value" choice; the same view as scrollContainer. */
  public LinearLayout getGroupContainerLayout() {
    return (LinearLayout) scrollContainer;
  }

  /** kind 9: the group of the filter's checkboxes; the same view as filterLayout. */
  public FilterCheckboxGroupLayout getCheckboxLayout() {
    return (FilterCheckboxGroupLayout) filterLayout;
  }

  /** kind 9: the scroll view holding the filter's choices; the same view as checkboxGroup and the root. */
  public NestedScrollView getContentContainer() { return (NestedScrollView) checkboxGroup; }

  /** kind 1, the advertiser's section: the agent's picture (the scrollContainer slot). */
  public View getImageView() {
    return scrollContainer;
  }

  /** kind 1, the advertiser's section: the agent's name and profile link (the filterButton slot). */
  public View getTitleView() {
    return filterButton;
  }

  /** kind 1, the advertiser's section: the reply time line (the filterLayout slot). */
  public Object getSubtitleView() {
    return filterLayout;
  }

  /** kind 1, the advertiser's section: the binding of its checkable row (the checkboxGroup slot). */
  public Object getRowBinding() {
    return checkboxGroup;
  }

  /**
   * The gallery image counter; the same view as filterButton.
   */
  public View getGalleryCounter() {
    return filterButton;
  }

  /**
   * kind 10, the image gallery: view_image_gallery is merged into the gallery view, which becomes
   * the root; its pager, the overlay over it, the image counter and the likes badge are bound.
   */
  public static AdSearchFilterBinding.Gallery inflate(LayoutInflater inflater, ImageGalleryView rootGroup) {
    inflater.inflate(it.mivenia.android.R.layout.view_image_gallery, rootGroup);
    int id = it.mivenia.android.R.id.view_pager;
    final ViewPager2 pager = ViewBindings.findChildViewById(rootGroup, id);
    if (pager != null) {
      id = it.mivenia.android.R.id.gallery_overlay;
      final View overlay = ViewBindings.findChildViewById(rootGroup, id);
      if (overlay != null) {
        id = it.mivenia.android.R.id.gallery_counter;
        final GalleryCounterView counter = ViewBindings.findChildViewById(rootGroup, id);
        if (counter != null) {
          id = it.mivenia.android.R.id.likes_counter;
          final LikesCounterView likes = ViewBindings.findChildViewById(rootGroup, id);
          if (likes != null) {
            return new Gallery(rootGroup, overlay, counter, pager, likes);
          }
        }
      }
    }
    final String missingId = rootGroup.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Kind 11, the energy class detail (fragment_energy_detail): inflated under parent, and added to
   * it when attachToParent; binds the list of consumptions, the divider after it and the table of
   * energy features, all inside the scroll view that is the root.
   */
  public static AdSearchFilterBinding.Energy inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(it.mivenia.android.R.layout.fragment_energy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id = it.mivenia.android.R.id.energy_consumptions;
    final LinearLayout consumptions = ViewBindings.findChildViewById(root, id);
    if (consumptions != null) {
      id = it.mivenia.android.R.id.energy_divider;
      final View divider = ViewBindings.findChildViewById(root, id);
      if (divider != null) {
        id = it.mivenia.android.R.id.energy_features;
        final it.mivenia.android.widget.ExpandableTableLayout<features.FeatureItem> table = ViewBindings.findChildViewById(root, id);
        if (table != null) {
          return new Energy((NestedScrollView) root, consumptions, divider, table);
        }
      }
    }
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Kind 11: the fields typed as the energy class detail holds them; filterLayout is the scroll
   * view (the root), scrollContainer the list of consumptions, checkboxGroup the divider row and
   * filterButton the table of energy features.
   */
  public static final class Energy extends AdSearchFilterBinding {
    public final NestedScrollView filterLayout;

    public final LinearLayout scrollContainer;

    public final CheckableRowBinding checkboxGroup;

    public final it.mivenia.android.widget.ExpandableTableLayout<features.FeatureItem> filterButton;

    public Energy(final NestedScrollView root, final LinearLayout consumptions, final View divider,
        final it.mivenia.android.widget.ExpandableTableLayout<features.FeatureItem> table) {
      super(root, consumptions, table, root, new CheckableRowBinding(divider, 1), 11);
      this.filterLayout = root;
      this.scrollContainer = consumptions;
      this.checkboxGroup = (CheckableRowBinding) ((AdSearchFilterBinding) this).checkboxGroup;
      this.filterButton = table;
    }
  }

  /**
   * Kind 10: the fields typed as the image gallery holds them; filterLayout is the pager,
   * filterButton the image counter, checkboxGroup the likes badge and scrollContainer the overlay
   * that holds them.
   */
  public static final class Gallery extends AdSearchFilterBinding {
    public final GalleryCounterView filterButton;

    public final ViewPager2 filterLayout;

    public final LikesCounterView checkboxGroup;

    public Gallery(final ViewGroup rootGroup, final View overlay, final GalleryCounterView counter,
        final ViewPager2 pager, final LikesCounterView likes) {
      super(rootGroup, overlay, counter, pager, likes, 10);
      this.filterButton = counter;
      this.filterLayout = pager;
      this.checkboxGroup = likes;
    }

    @Override
    public GalleryCounterView getGalleryCounter() {
      return filterButton;
    }
  }
}
