package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.common.CommonUtils;
import it.mivenia.android.R;
import ui.adcard.AdCardView;
import features.ExpandableFeaturesView;
import app.ui.tooltip.TooltipContent;
import it.mivenia.android.widget.ExpandableTableLayout;
import it.mivenia.android.widget.bubble.BubbleLayout;

/**
 * Five layouts share this class; getRoot always returns rootView, but the child types depend on
 * kind 0 to 4.
 */
public final class ExpandableCardBinding implements ViewBinding {
  // Identifies which layout this binding was created for.
  public final int kind;

  public final ViewGroup rootView;

  public final View entryIndicator;

  public final TextView entryTitle;

  public final View entryCheckbox;

  public final TextView entrySubtitle;

  public final Object entryList;

  public ExpandableCardBinding(final CardView rootView, final TextView entryTitle,
          final ConstraintLayout entryCheckbox, final ImageView entryIndicator, final TextView entrySubtitle,
          final TextView entryList) {
    this.kind = 3;
    this.rootView = rootView;
    this.entryTitle = entryTitle;
    this.entryCheckbox = entryCheckbox;
    this.entryIndicator = entryIndicator;
    this.entrySubtitle = entrySubtitle;
    this.entryList = entryList;
  }

  /**
   * Inflates the features card into {@code featuresView}: its own layout and binding.
   */
  public static ExpandableFeaturesCardBinding inflate(LayoutInflater inflater, ExpandableFeaturesView featuresView) {
    return ExpandableFeaturesCardBinding.inflate(inflater, featuresView);
  }

  /**
   * Inflates {@link ExpandableCardBinding}.
   */
  public static ExpandableCardBinding inflate(LayoutInflater inflater, ViewGroup rootGroup) {
    // Unlike the search filter inflate, the view is not added to rootGroup; attaching is left to
    // the caller.
    View inflatedView;
    inflatedView = inflater.inflate(R.layout.expandable_card, rootGroup, false);
    // id is updated before each lookup so the exception names the first child missing, in order
    // checkbox, list, indicator, title, subtitle.
    int id = R.id.entry_checkbox;
    final MaterialCheckBox entryCheckbox = (MaterialCheckBox) CommonUtils.findViewInChildren(inflatedView, R.id.entry_checkbox);
    if (entryCheckbox != null) {
      id = R.id.entry_list;
      final RecyclerView entryList = (RecyclerView) CommonUtils.findViewInChildren(inflatedView, R.id.entry_list);
      if (entryList != null) {
        id = R.id.entry_indicator;
        final ImageView entryIndicator = (ImageView) CommonUtils.findViewInChildren(inflatedView, R.id.entry_indicator);
        if (entryIndicator != null) {
          id = R.id.entry_title;
          final TextView entryTitle = (TextView) CommonUtils.findViewInChildren(inflatedView, R.id.entry_title);
          if (entryTitle != null) {
            id = R.id.entry_subtitle;
            final TextView entrySubtitle = (TextView) CommonUtils.findViewInChildren(inflatedView, R.id.entry_subtitle);
            if (entrySubtitle != null) {
              // Root must be a ConstraintLayout or the cast throws; the result has kind 2.
              return new ExpandableCardBinding((ConstraintLayout) inflatedView, entryCheckbox, entryList,
                  entryIndicator, entryTitle, entrySubtitle);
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
    return this.rootView;
  }

  /**
   * kind 1: entryList holds the CheckableRowBinding value rather than a view.
   */
  public ExpandableCardBinding(final ExpandableFeaturesView rootView, final MaterialCardView entryIndicator,
          final ExpandableTableLayout entryCheckbox, final MaterialButton entrySubtitle,
          final TextView entryTitle, final CheckableRowBinding entryList) {
    this.kind = 1;
    this.rootView = rootView;
    this.entryIndicator = entryIndicator;
    this.entryCheckbox = entryCheckbox;
    this.entrySubtitle = entrySubtitle;
    this.entryTitle = entryTitle;
    this.entryList = entryList;
  }

  public ExpandableCardBinding(final ConstraintLayout rootView, final MaterialCheckBox entryCheckbox,
          final RecyclerView entryList, final ImageView entryIndicator, final TextView entryTitle,
          final TextView entrySubtitle) {
    this.kind = 2;
    this.rootView = rootView;
    this.entryCheckbox = entryCheckbox;
    this.entryList = entryList;
    this.entryIndicator = entryIndicator;
    this.entryTitle = entryTitle;
    this.entrySubtitle = entrySubtitle;
  }

  public ExpandableCardBinding(final AdCardView rootView, final ImageView entryIndicator,
          final TextView entryTitle, final ImageView entryCheckbox, final TextView entrySubtitle,
          final TextView entryList) {
    this.kind = 0;
    this.rootView = rootView;
    this.entryIndicator = entryIndicator;
    this.entryTitle = entryTitle;
    this.entryCheckbox = entryCheckbox;
    this.entrySubtitle = entrySubtitle;
    this.entryList = entryList;
  }

  /** kind 0: the coworking capacity icon of an ad card. */
  public ImageView getCoworkingCapacityView() {
    return (ImageView) entryIndicator;
  }

  /** kind 0: the line of an ad card that shows its title. */
  public TextView getCardExtra() {
    return (TextView) entryList;
  }

  /**
   * The card's image: the ad picture of an ad card (kind 0); the card around the features (kind 1)
   * or the expand arrow of a zone or metro line row (kind 2) otherwise.
   */
  public View getCardImage() {
    return kind == 0 ? entryCheckbox : entryIndicator;
  }

  /** The card's title: the features title (kind 1) or the name of a zone or metro line (kind 2). */
  public TextView getCardTitle() {
    return entryTitle;
  }

  /** kind 2: the root of a metro line row. */
  public ViewGroup getCardRoot() {
    return rootView;
  }

  /** kind 2: the arrow that expands the stations of a metro line. */
  public ImageView getGroupArrow() {
    return (ImageView) entryIndicator;
  }

  /** kind 2: the count of selected stations of a metro line. */
  public TextView getCardSubtitle() {
    return entrySubtitle;
  }

  /** kind 2: the check box of a metro line, checked, unchecked or partly checked. */
  public MaterialCheckBox getCardCheckView() {
    return (MaterialCheckBox) entryCheckbox;
  }

  /** kind 2: the list of the stations of a metro line. */
  public RecyclerView getChildrenView() {
    return (RecyclerView) entryList;
  }

  /** kind 4: the tooltip's action button. */
  public MaterialButton getTooltipAction() {
    return (MaterialButton) entrySubtitle;
  }

  /** kind 4: the bubble around the tooltip's content. */
  public BubbleLayout getTooltipBubble() {
    return (BubbleLayout) entryList;
  }

  /** kind 4: the tooltip's close icon. */
  public ImageView getTooltipClose() {
    return (ImageView) entryIndicator;
  }

  /** kind 4: the tooltip's image. */
  public ImageView getTooltipImage() {
    return (ImageView) entryCheckbox;
  }

  /** kind 4: the tooltip's message. */
  public TextView getTooltipMessage() {
    return entryTitle;
  }

  /**
   * kind 4: entryList holds a BubbleLayout and entrySubtitle a MaterialButton.
   */
  public ExpandableCardBinding(final TooltipContent rootView, final MaterialButton entrySubtitle,
          final BubbleLayout entryList, final ImageView entryIndicator, final ImageView entryCheckbox,
          final TextView entryTitle) {
    this.kind = 4;
    this.rootView = rootView;
    this.entrySubtitle = entrySubtitle;
    this.entryList = entryList;
    this.entryIndicator = entryIndicator;
    this.entryCheckbox = entryCheckbox;
    this.entryTitle = entryTitle;
  }
}
