/*
 * Holds the five views of a layout rooted in a LinearLayout: an energy consumption view, a
 * features layout, a button and a checkable row's binding. The constructor fills them once as
 * public final fields, and getRoot hands back the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.ad.detail.energy.presentation.EnergyConsumptionView;
import it.mivenia.android.ad.detail.feature.presentation.AdDetailFeaturesLayout;

public final class AdDetailEnergyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EnergyConsumptionView energyView;

  public final AdDetailFeaturesLayout featuresLayout;

  public final MaterialButton energyButton;

  public final CheckableRowBinding energyExtra;

  @Override
  public View getRoot() {
    return this.rootView;
  }

  /**
   * Stores each argument as given with no check, so a null argument stays null in its field.
   */
  public AdDetailEnergyBinding(final LinearLayout rootView, final EnergyConsumptionView energyView,
          final AdDetailFeaturesLayout featuresLayout, final MaterialButton energyButton, final CheckableRowBinding energyExtra) {
    this.rootView = rootView;
    this.energyView = energyView;
    this.featuresLayout = featuresLayout;
    this.energyButton = energyButton;
    this.energyExtra = energyExtra;
  }
}
