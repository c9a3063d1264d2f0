package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivenia.android.R;

import app.note.NoteView;

/**
 * getRoot always returns priceInfoView.
 */
public final class PriceInfoBinding implements ViewBinding {
  public final NoteView priceInfoView;

  public final TextView priceInfoLabel;

  public final TextView priceInfoValue;

  public final CheckableRowBinding priceExtra;

  /** The clickable container of the label and the note. */
  public final LinearLayout noteContainer;

  @Override
  public View getRoot() {
    return this.priceInfoView;
  }

  /**
   * root is the note container holding the label and the note.
   */
  public PriceInfoBinding(final NoteView priceInfoView, final TextView priceInfoLabel,
          final LinearLayout root, final TextView priceInfoValue, final CheckableRowBinding priceExtra) {
    this.priceInfoView = priceInfoView;
    this.priceInfoLabel = priceInfoLabel;
    this.priceInfoValue = priceInfoValue;
    this.priceExtra = priceExtra;
    this.noteContainer = root;
  }

  /** The label above the note; the same view as priceInfoLabel. */
  public TextView getPriceLabel() {
    return priceInfoLabel;
  }

  /** The note text; the same view as priceInfoValue. */
  public TextView getNoteView() {
    return priceInfoValue;
  }

  /**
   * Binds the views of view_price_details_v2 merged into root; a missing view throws
   * NullPointerException naming its id.
   */
  public static PriceInfoBinding bind(NoteView root) {
    int id = R.id.note_container;
    LinearLayout noteContainer = ViewBindings.findChildViewById(root, id);
    if (noteContainer != null) {
      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(root, id);
      if (priceLabel != null) {
        id = R.id.note_view;
        TextView noteView = ViewBindings.findChildViewById(root, id);
        if (noteView != null) {
          id = R.id.price_extra;
          View priceExtra = ViewBindings.findChildViewById(root, id);
          if (priceExtra != null) {
            return new PriceInfoBinding(root, priceLabel, noteContainer, noteView,
                    CheckableRowBinding.bind(priceExtra));
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
