package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.note.NoteView;

/**
 * getRoot always returns priceInfoView.
 */
public final class PriceInfoBinding implements ViewBinding {
  public final NoteView priceInfoView;

  public final TextView priceInfoLabel;

  public final TextView priceInfoValue;

  public final CheckableRowBinding priceExtra;

  @Override
  public View getRoot() {
    return this.priceInfoView;
  }

  /**
   * The root argument is not stored.
   */
  public PriceInfoBinding(final NoteView priceInfoView, final TextView priceInfoLabel,
          final LinearLayout root, final TextView priceInfoValue, final CheckableRowBinding priceExtra) {
    this.priceInfoView = priceInfoView;
    this.priceInfoLabel = priceInfoLabel;
    this.priceInfoValue = priceInfoValue;
    this.priceExtra = priceExtra;
  }
}
