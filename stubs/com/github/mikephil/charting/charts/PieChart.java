/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only outside the
 * registries reached here): a pie or donut chart drawn on the view's canvas, with the options
 * the app sets. Touch rotation and highlighting are not drawn.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint transparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint noDataPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    private Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private CharSequence centerText = "";
    private String noDataText = "No chart data available.";
    private boolean drawHoleEnabled = true;
    private boolean drawCenterText = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private Highlight[] highlighted;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        holePaint.setColor(Color.WHITE);
        transparentCirclePaint.setColor(Color.WHITE);
        transparentCirclePaint.setAlpha(105);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
        noDataPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }

    public void setCenterTextSizePixels(float sizePixels) {
        centerTextPaint.setTextSize(sizePixels);
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return drawCenterText;
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHoleEnabled = enabled;
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
    }

    public void setTransparentCircleColor(int color) {
        int alpha = transparentCirclePaint.getAlpha();
        transparentCirclePaint.setColor(color);
        transparentCirclePaint.setAlpha(alpha);
    }

    /** The hole's radius in percent of the chart's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle % 360f;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    /** Highlights the given values; null clears every highlight. */
    public void highlightValues(Highlight[] highs) {
        this.highlighted = highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    /**
     * The description and legend are stored but never drawn here, and no slice values are written
     * on the slices; MPAndroidChart draws the description text and legend when they are enabled,
     * and draws each slice's value when the data set's values are on.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet dataSet = data == null ? null : data.getDataSet();
        if (dataSet == null || dataSet.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            }
            return;
        }
        float shift = dataSet.getSelectionShift();
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - shift;
        if (radius <= 0f) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        float sum = dataSet.getYValueSum();
        float angle = rotationAngle;
        // The slice space is a gap of that many pixels on the outer edge, as an angle.
        float spaceAngle = (float) Math.toDegrees(dataSet.getSliceSpace() / radius);
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            float sweep = sum == 0f ? 0f : Math.abs(dataSet.getEntryForIndex(i).getY()) / sum * 360f;
            slicePaint.setColor(dataSet.getColor(i));
            float drawnSweep = dataSet.getEntryCount() > 1 ? Math.max(0f, sweep - spaceAngle) : sweep;
            canvas.drawArc(bounds, angle + (sweep - drawnSweep) / 2f, drawnSweep, true, slicePaint);
            angle += sweep;
        }

        if (drawHoleEnabled) {
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, transparentCirclePaint);
            canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, holePaint);
        }

        if (drawCenterText && centerText.length() > 0) {
            int textWidth = (int) Math.max(1f, 2f * radius * (drawHoleEnabled ? holeRadius / 100f : 1f) * 0.9f);
            StaticLayout layout = StaticLayout.Builder
                    .obtain(centerText, 0, centerText.length(), centerTextPaint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
            canvas.save();
            canvas.translate(centerX - textWidth / 2f, centerY - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
