package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import app.common.CommonUtils;
import it.mivenia.android.R;
import it.mivenia.android.ad.detail.costs.CostsDetailsView;
import it.mivenia.android.ad.detail.costs.CostsInfoView;
import it.mivenia.android.widget.ExpandableTableLayout;
import app.widget2.FilterCardView;
import app.widget2.SelectorView;
import it.mivenia.android.widget.ImmoCheckBox;
import it.mivenia.android.widget.HorizontalChipFiltersView;
import it.mivenia.android.widget.LoadingButton;
import it.mivenia.android.ad.detail.report.presentation.AdErrorTypePicker;
import it.mivenia.android.ad.detail.feature.presentation.AdDetailRowItem;
import it.mivenia.android.profile.widget.LoginView;
import app.ui.view3.ActionButtonView;
import energy.view.EnergyConsumptionItemView;
import it.mivenia.android.widget.bubble.BubbleSeekBar;
import it.mivenia.android.widget.bubble.BubbleLayout;
import it.mivenia.android.widget.MarkerTextView;

/**
 * Field types depend on kind: 10 from bind, 14 and 25 from the typed constructors.
 */
public class AdDetailFormBinding implements ViewBinding {
    // Identifies which layout this binding was created for.
    public final int kind;

    public final ViewGroup rootFormView;

    public final Object primaryButton;

    public final Object cookieCheckBox;

    /** The first field of the form; the same view as {@link #primaryButton}. */
    public final Object formFirstField;

    /** The second field of the form; the same view as {@link #cookieCheckBox}. */
    public final Object formSecondField;

    /**
     * The table of cost rows of a costs details form (kind 10); null when the bound form has
     * none.
     */
    public ExpandableTableLayout<Object> rowFeatures;

    /** kind 31, the costs section: its costs info part. */
    public CostsInfoView costsInfo;

    /** kind 31, the costs section: its costs details part. */
    public CostsDetailsView costsDetails;

    /** The form's check box (such as the privacy consent of the feedback form); same as {@link #cookieCheckBox}. */
    public Object getCheckBox() {
        return cookieCheckBox;
    }

    public AdDetailFormBinding(final ViewGroup rootView, final Object primaryButton,
            final Object cookieCheckBox, final int kind) {
        this.kind = kind;
        this.rootFormView = rootView;
        this.primaryButton = primaryButton;
        this.cookieCheckBox = cookieCheckBox;
        this.formFirstField = primaryButton;
        this.formSecondField = cookieCheckBox;
    }

    /**
     * The ID is set to the check box only after the button was found, so the message names
     * whichever lookup failed first.
     */
    public static AdDetailFormBinding bind(View rootView) {
        if (rootView.getParent() instanceof HorizontalChipFiltersView) {
            return bindChipFilters(rootView);
        }
        int id = R.id.view_binding_factory_button;
        final MaterialButton primaryButton = (MaterialButton) CommonUtils.findViewInChildren(rootView, R.id.view_binding_factory_button);
        if (primaryButton != null) {
            // Cast is done before the second lookup, so a non-LinearLayout root throws
            // ClassCastException even if the check box is missing.
            final LinearLayout rootFormView = (LinearLayout) rootView;
            final ImmoCheckBox cookieCheckBox = (ImmoCheckBox) CommonUtils.findViewInChildren(rootView, R.id.cookie_check_box);
            if (cookieCheckBox != null) {
                final AdDetailFormBinding binding = new AdDetailFormBinding(rootFormView, primaryButton, cookieCheckBox, 10);
                // Only the costs details form holds a table of rows; other forms leave it null.
                binding.rowFeatures = (ExpandableTableLayout<Object>) CommonUtils.findViewInChildren(rootView, it.mivenia.android.R.id.row_features);
                return binding;
            }
            id = R.id.cookie_check_box;
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * kind 36, the chip filters row (horizontal_chip_filters_view, added to its
     * HorizontalChipFiltersView before it is bound): its chip group is the first field.
     */
    private static AdDetailFormBinding bindChipFilters(View rootView) {
        final ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, it.mivenia.android.R.id.chip_filters_group);
        if (chipGroup != null) {
            return new AdDetailFormBinding((ViewGroup) rootView, chipGroup, null, 36);
        }
        final String missingId = rootView.getResources().getResourceName(it.mivenia.android.R.id.chip_filters_group);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * kind 26, the loading button: its label button and spinner image are added to parent, which
     * becomes the root.
     */
    public static AdDetailFormBinding inflate(LayoutInflater inflater, LoadingButton parent) {
        inflater.inflate(it.mivenia.android.R.layout.view_loading_button, parent);
        int id = it.mivenia.android.R.id.loading_button_text;
        final MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(parent, id);
        if (button != null) {
            id = it.mivenia.android.R.id.loading_button_progress;
            final ImageView progress = (ImageView) ViewBindings.findChildViewById(parent, id);
            if (progress != null) {
                return new AdDetailFormBinding(parent, button, progress, 26);
            }
        }
        final String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * kind 27, the error type picker: its radio group and error message are added to parent,
     * which becomes the root.
     */
    public static AdDetailFormBinding inflate(LayoutInflater inflater, AdErrorTypePicker parent) {
        inflater.inflate(it.mivenia.android.R.layout.view_ad_error_type_picker, parent);
        int id = it.mivenia.android.R.id.error_type_radio_group;
        final RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(parent, id);
        if (radioGroup != null) {
            id = it.mivenia.android.R.id.error_type_message;
            final TextView errorMessage = (TextView) ViewBindings.findChildViewById(parent, id);
            if (errorMessage != null) {
                return new AdDetailFormBinding(parent, radioGroup, errorMessage, 27);
            }
        }
        final String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * kind 31, the costs section: widget_costs_section is inflated for parent and added to it when
     * attachToParent; the layout's own root is the binding's root; its costs info and costs
     * details parts are bound.
     */
    public static AdDetailFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        if (!(parent instanceof costs.CostsSectionView)) {
            return inflateKeyFeaturesGroup(inflater, parent, attachToParent);
        }
        final View view = inflater.inflate(it.mivenia.android.R.layout.widget_costs_section, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id = it.mivenia.android.R.id.costs_info;
        final CostsInfoView costsInfo = (CostsInfoView) ViewBindings.findChildViewById(view, id);
        if (costsInfo != null) {
            id = it.mivenia.android.R.id.costs_details;
            final CostsDetailsView costsDetails = (CostsDetailsView) ViewBindings.findChildViewById(view, id);
            if (costsDetails != null) {
                final AdDetailFormBinding binding = new AdDetailFormBinding((ViewGroup) view, costsInfo, costsDetails, 31);
                binding.costsInfo = costsInfo;
                binding.costsDetails = costsDetails;
                return binding;
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * kind 37, a group of the key features list (item_key_features_group, inflated for parent, the
     * list): its heading is the first field and the column its feature rows go in the second.
     */
    private static AdDetailFormBinding inflateKeyFeaturesGroup(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(it.mivenia.android.R.layout.item_key_features_group, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id = it.mivenia.android.R.id.key_features_group_title;
        final TextView heading = ViewBindings.findChildViewById(view, id);
        if (heading != null) {
            id = it.mivenia.android.R.id.key_features_group_rows;
            final LinearLayout rows = ViewBindings.findChildViewById(view, id);
            if (rows != null) {
                return new AdDetailFormBinding((ViewGroup) view, heading, rows, 37);
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * kind 32, the action button: view_action_button is added to parent, which becomes the root;
     * its button and the separator row under it are bound.
     */
    public static AdDetailFormBinding.ButtonRow inflate(LayoutInflater inflater, ActionButtonView parent) {
        inflater.inflate(it.mivenia.android.R.layout.view_action_button, parent);
        int id = it.mivenia.android.R.id.action_button;
        final MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(parent, id);
        if (button != null) {
            id = it.mivenia.android.R.id.separator;
            final View separator = ViewBindings.findChildViewById(parent, id);
            if (separator != null) {
                return new ButtonRow(parent, button, new CheckableRowBinding(separator, 1));
            }
        }
        final String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * kind 33, the login block: view_login is added to parent, which becomes the root; its two
     * fields are bound.
     */
    public static AdDetailFormBinding.FieldPair inflate(LayoutInflater inflater, LoginView parent) {
        inflater.inflate(it.mivenia.android.R.layout.view_login, parent);
        int id = it.mivenia.android.R.id.form_first_field;
        final View firstField = ViewBindings.findChildViewById(parent, id);
        if (firstField != null) {
            id = it.mivenia.android.R.id.form_second_field;
            final View secondField = ViewBindings.findChildViewById(parent, id);
            if (secondField != null) {
                return new FieldPair(parent, firstField, secondField);
            }
        }
        final String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * kind 34, an energy consumption item: view_energy_consumption_item is inflated into parent
     * (attached when asked), its root is the binding's root; the value box and the labelled row are
     * bound.
     */
    public static AdDetailFormBinding.ConsumptionRow inflate(LayoutInflater inflater, EnergyConsumptionItemView parent,
            boolean attachToParent) {
        final View view = inflater.inflate(it.mivenia.android.R.layout.view_energy_consumption_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id = it.mivenia.android.R.id.energy_value;
        final TextView value = (TextView) ViewBindings.findChildViewById(view, id);
        if (value != null) {
            id = it.mivenia.android.R.id.energy_row;
            final AdDetailRowItem row = (AdDetailRowItem) ViewBindings.findChildViewById(view, id);
            if (row != null) {
                return new ConsumptionRow((ViewGroup) view, value, row);
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return this.rootFormView;
    }

    /**
     * kind 35, the pin of a map marker: a bubble holding the marker's label, built in code; the
     * bubble is the root.
     */
    public static AdDetailFormBinding.MarkerPin inflate(LayoutInflater inflater) {
        final BubbleLayout bubble = new BubbleLayout(inflater.getContext());
        final MarkerTextView label = new MarkerTextView(inflater.getContext());
        bubble.addView(label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MarkerPin(bubble, label);
    }

    /**
     * kind 25: the third TextView is taken and dropped.
     */
    public AdDetailFormBinding(final FilterCardView rootFormView, final TextView primaryButton,
            final TextView textView, final TextView cookieCheckBox) {
        this.kind = 25;
        this.rootFormView = rootFormView;
        this.primaryButton = primaryButton;
        this.cookieCheckBox = cookieCheckBox;
        this.formFirstField = primaryButton;
        this.formSecondField = cookieCheckBox;
    }

    /**
     * kind 14: the included argument is not stored.
     */
    public AdDetailFormBinding(final SelectorView rootFormView, final CheckableRowBinding included,
            final TextView primaryButton, final BubbleSeekBar cookieCheckBox) {
        this.kind = 14;
        this.rootFormView = rootFormView;
        this.primaryButton = primaryButton;
        this.cookieCheckBox = cookieCheckBox;
        this.formFirstField = primaryButton;
        this.formSecondField = cookieCheckBox;
    }

    /** Kind 32: the fields typed as the action button layout holds them. */
    public static final class ButtonRow extends AdDetailFormBinding {
        /** The action button. */
        public final MaterialButton formFirstField;

        /** The separator row under the button. */
        public final CheckableRowBinding formSecondField;

        public ButtonRow(final ViewGroup rootView, final MaterialButton button, final CheckableRowBinding separator) {
            super(rootView, button, separator, 32);
            this.formFirstField = button;
            this.formSecondField = separator;
        }
    }

    /** Kind 33: two plain view fields, as the login block holds them. */
    public static final class FieldPair extends AdDetailFormBinding {
        public final View formFirstField;

        public final View formSecondField;

        public FieldPair(final ViewGroup rootView, final View firstField, final View secondField) {
            super(rootView, firstField, secondField, 33);
            this.formFirstField = firstField;
            this.formSecondField = secondField;
        }
    }

    /** Kind 35: the bubble of a map marker pin and the label inside it. */
    public static final class MarkerPin extends AdDetailFormBinding {
        public final BubbleLayout formFirstField;

        public final MarkerTextView formSecondField;

        /** The view drawn as the marker image: the whole pin. */
        public final ViewGroup formRoot;

        public MarkerPin(final BubbleLayout bubble, final MarkerTextView label) {
            super(bubble, bubble, label, 35);
            this.formFirstField = bubble;
            this.formSecondField = label;
            this.formRoot = bubble;
        }
    }

    /** Kind 34: the coloured value box and the labelled row of an energy consumption item. */
    public static final class ConsumptionRow extends AdDetailFormBinding {
        public final TextView formFirstField;

        public final AdDetailRowItem formSecondField;

        public ConsumptionRow(final ViewGroup rootView, final TextView value, final AdDetailRowItem row) {
            super(rootView, value, row, 34);
            this.formFirstField = value;
            this.formSecondField = row;
        }
    }
}
