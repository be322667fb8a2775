/*
 * Stand-in for MPAndroidChart's PieChart (the library is not served by Maven Central): a View
 * that draws its PieData plainly as coloured arcs on a canvas, with an optional centre hole and
 * centre text, or the no-data text when there is nothing to draw. Only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {

    /**
     * The description and the legend are only held here: onDraw draws neither, whereas
     * MPAndroidChart draws each of them while it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private CharSequence centerText = "";
    private String noDataText = "No chart data available.";
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private boolean touchEnabled = true;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /**
     * The flag is only stored here, as this view reacts to no touch, whereas MPAndroidChart's pie
     * chart rotates and highlights slices while touch is enabled.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);

        float total = data == null ? 0f : data.getYValueSum();
        if (total <= 0f) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(12f * density);
            canvas.drawText(noDataText, cx, cy, paint);
            return;
        }

        float radius = Math.min(cx, cy);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        // Slices start at the top and run clockwise.
        float start = -90f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / total * 360f;
            paint.setColor(dataSet.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            if (data.isDrawValuesEnabled() && sweep > 0f) {
                float value = entries.get(i).getValue();
                String text = usePercentValues ? Math.round(value / total * 100f) + " %" : String.valueOf(value);
                double middle = Math.toRadians(start + sweep / 2f);
                float textRadius = drawHole ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.6f;
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(data.getValueTextSize() * density);
                canvas.drawText(text, cx + (float) (textRadius * Math.cos(middle)),
                        cy + (float) (textRadius * Math.sin(middle)), paint);
            }
            start += sweep;
        }

        if (drawHole) {
            if (transparentCircleRadiusPercent > holeRadiusPercent) {
                paint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
            }
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }

        if (centerText.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(12f * density);
            canvas.drawText(centerText.toString(), cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }
}
