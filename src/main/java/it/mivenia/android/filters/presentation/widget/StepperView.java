package it.mivenia.android.filters.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import app.widget2.StepperClickListener;

/**
 * A filter stepper: the label of the current item between a "previous" and a "next" button. The
 * buttons move currentIndex one item back or forward and are disabled at the ends of the items.
 */
public class StepperView extends LinearLayout {

    /** Told each time the user steps to another item. */
    public interface OnItemSelectedListener {
        void onItemSelected(StepperView stepper, int index);
    }

    /** Index of the item shown, in the items. */
    public int currentIndex;

    private List<String> items = Collections.emptyList();
    private OnItemSelectedListener itemSelectedListener;
    private final Button previousButton;
    private final TextView label;
    private final Button nextButton;

    public StepperView(Context context) {
        this(context, null, 0);
    }

    public StepperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        previousButton = new Button(context);
        previousButton.setText("\u2212");
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        nextButton = new Button(context);
        nextButton.setText("+");
        addView(previousButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(nextButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        previousButton.setOnClickListener(new StepperClickListener(this, 0));
        nextButton.setOnClickListener(new StepperClickListener(this, 1));
        updateSelection(currentIndex, false);
    }

    /** Labels of the items the stepper walks through, in order. */
    public List<String> getItems() {
        return items;
    }

    /**
     * Replaces the items; an index out of the new list is brought back to its nearest end.
     */
    public void setItems(List<String> items) {
        this.items = items;
        int last = Math.max(items.size() - 1, 0);
        currentIndex = Math.min(Math.max(currentIndex, 0), last);
        updateSelection(currentIndex, false);
    }

    /** Shows the item at index without telling the listener. */
    public void setCurrentIndex(int index) {
        currentIndex = index;
        updateSelection(index, false);
    }

    public void setOnStepperItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    /**
     * Shows the item at index and enables only the buttons that lead to another item; when
     * fromUser is true the listener is told.
     */
    public void updateSelection(int index, boolean fromUser) {
        label.setText(index >= 0 && index < items.size() ? items.get(index) : "");
        previousButton.setEnabled(index > 0);
        nextButton.setEnabled(index < items.size() - 1);
        if (fromUser && itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(this, index);
        }
    }
}
