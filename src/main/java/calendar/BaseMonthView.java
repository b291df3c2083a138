/*
 * Abstract month-grid view that lays out a header area, an optional week bar and a grid of seven
 * columns by rowCount rows, and leaves all painting of those parts to subclasses through the
 * abstract draw hooks. setup must run first, because it copies text sizes and colors from the
 * shared config into the paints. updateSize then sets the layout size, the row height and the text
 * baselines. onDraw computes the column width and walks days row by row, passing each hook its
 * position. The paints and baselines are public so that subclasses can draw with them.
 */
package calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

public abstract class BaseMonthView extends View {
    /**
     * Width of one grid column in pixels, recomputed on every onDraw from the padded view width
     * divided by seven.
     */
    public int columnWidth;
    public com.cytevex.widget.calendarview.CalendarConfig config;
    /**
     * Cells in row order, seven per row; onDraw reads them through a single running index.
     */
    public ArrayList days;
    public final Paint dayTextPaint = new Paint();
    /**
     * Vertical text offsets set by updateSize, each centering one paint's text inside a band: a
     * grid row, the header height or the week bar height.
     */
    public float dayBaseline;
    public float holidayBaseline;
    public float schemeBaseline;
    public int padding;
    public final Paint lunarTextPaint;
    public final Paint selectedPaint;
    public final Paint selectedTextPaint;
    /**
     * Count of trailing entries in days at which onDraw stops drawing.
     */
    public int tailCount;
    public final Paint schemeTextPaint;
    /**
     * Passed unchanged to drawWeekHeader; the week bar takes its first label from config.weekStart
     * instead.
     */
    public int weekStartDay;
    public final Paint holidayTextPaint;
    public final Paint weekTextPaint;
    /**
     * Height of one grid row, set only by updateSize, so onDraw relies on updateSize having run.
     */
    public int rowHeight;
    public int rowCount;
    public final Paint otherMonthTextPaint = new Paint();

    public abstract void drawDay(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme, boolean isSelected);

    public abstract void drawSchemeBackground();

    public abstract void drawSelectedBackground();

    public abstract void drawWeekDayLabel(Canvas canvas, int week, int x, int y, int width);

    public abstract void drawWeekHeader(Canvas canvas, int weekStartDay, int x, int y);

    /**
     * Gives the paints fixed defaults: anti-aliasing on all of them, centered text and fake bold
     * on most text paints, and fill style on the selection and scheme paints. setup later replaces
     * the text sizes and most of the colors, and onDraw is the only place that changes
     * selectedPaint's color.
     */
    public BaseMonthView(Context context) {
        super(context, null);
        Paint paint1 = new Paint();
        Paint paint = new Paint();
        Paint paint2 = new Paint();
        Paint paint3 = new Paint();
        this.selectedPaint = new Paint();
        Paint paint4 = new Paint();
        this.selectedTextPaint = new Paint();
        this.schemeTextPaint = new Paint();
        this.holidayTextPaint = new Paint();
        Paint paint5 = new Paint();
        this.lunarTextPaint = new Paint();
        this.weekTextPaint = new Paint();
        this.dayTextPaint.setAntiAlias(true);
        this.dayTextPaint.setTextAlign(Paint.Align.CENTER);
        this.dayTextPaint.setColor(-15658735);
        this.dayTextPaint.setFakeBoldText(true);
        this.otherMonthTextPaint.setAntiAlias(true);
        this.otherMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        this.otherMonthTextPaint.setColor(-1973791);
        this.otherMonthTextPaint.setFakeBoldText(true);
        paint1.setAntiAlias(true);
        paint1.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint2.setAntiAlias(true);
        paint2.setTextAlign(Paint.Align.CENTER);
        this.lunarTextPaint.setAntiAlias(true);
        this.lunarTextPaint.setFakeBoldText(true);
        this.weekTextPaint.setAntiAlias(true);
        this.weekTextPaint.setFakeBoldText(true);
        this.weekTextPaint.setTextAlign(Paint.Align.CENTER);
        paint3.setAntiAlias(true);
        paint3.setTextAlign(Paint.Align.CENTER);
        this.selectedTextPaint.setAntiAlias(true);
        this.selectedTextPaint.setStyle(Paint.Style.FILL);
        this.selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        this.selectedTextPaint.setColor(-1223853);
        this.selectedTextPaint.setFakeBoldText(true);
        this.schemeTextPaint.setAntiAlias(true);
        this.schemeTextPaint.setStyle(Paint.Style.FILL);
        this.schemeTextPaint.setTextAlign(Paint.Align.CENTER);
        this.schemeTextPaint.setColor(-1223853);
        this.schemeTextPaint.setFakeBoldText(true);
        this.selectedPaint.setAntiAlias(true);
        this.selectedPaint.setStyle(Paint.Style.FILL);
        this.selectedPaint.setStrokeWidth(2.0f);
        this.selectedPaint.setColor(-1052689);
        this.holidayTextPaint.setAntiAlias(true);
        this.holidayTextPaint.setTextAlign(Paint.Align.CENTER);
        this.holidayTextPaint.setColor(-65536);
        this.holidayTextPaint.setFakeBoldText(true);
        paint5.setAntiAlias(true);
        paint5.setTextAlign(Paint.Align.CENTER);
        paint5.setColor(-65536);
        paint5.setFakeBoldText(true);
        paint4.setAntiAlias(true);
        paint4.setStyle(Paint.Style.FILL);
        paint4.setStrokeWidth(2.0f);
    }

    /**
     * Top of the first grid row, built from the header margin and height plus the week bar margin
     * and height; for example, 10 + 60 + 5 + 40 = 115.
     */
    private int getMonthViewTop() {
        com.cytevex.widget.calendarview.CalendarConfig config = this.config;
        return config.headerMarginTop + config.headerHeight + config.weekBarMarginTop + config.weekBarHeight;
    }

    /**
     * Requires config to be set and the view to have layout params already. It writes the width
     * and a clamped height into those params, splits the space below the header into rows and
     * recomputes the three baselines.
     */
    public final void updateSize(int width, int height) {
        Rect rect = new Rect();
        Paint paint = this.dayTextPaint;
        paint.getTextBounds("1", 0, 1, rect);
        // The view is at least twelve digit heights tall below the header
        int minHeight = (rect.height() * 12) + getMonthViewTop();
        // Example: a digit 20 px tall and a top of 115 give a minimum of 355, so a requested
        // height of 300 becomes 355.
        int viewHeight = height < minHeight ? minHeight : height;
        getLayoutParams().width = width;
        getLayoutParams().height = viewHeight;
        // The remaining height is always split into six rows, whatever rowCount is; continuing the
        // example, (355 - 115) / 6 gives 40 by integer division.
        this.rowHeight = (viewHeight - getMonthViewTop()) / 6;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The baseline within a row is half the row, minus the descent, plus half the font height;
        // with rowHeight 40, descent 5 and bottom - top 30 this gives 20 - 5 + 15 = 30 from the
        // row top.
        float dayOffset = (this.rowHeight / 2) - fontMetrics.descent;
        this.dayBaseline = ((fontMetrics.bottom - fontMetrics.top) / 2.0f) + dayOffset;
        Paint.FontMetrics fontMetrics2 = this.lunarTextPaint.getFontMetrics();
        // The same centering is done with the lunar paint over headerHeight to get
        // holidayBaseline, and with the week paint over weekBarHeight to get schemeBaseline.
        float headerOffset = (this.config.headerHeight / 2) - fontMetrics2.descent;
        this.holidayBaseline = ((fontMetrics2.bottom - fontMetrics2.top) / 2.0f) + headerOffset;
        Paint.FontMetrics fontMetrics3 = this.weekTextPaint.getFontMetrics();
        float weekBarOffset = (this.config.weekBarHeight / 2) - fontMetrics3.descent;
        this.schemeBaseline = ((fontMetrics3.bottom - fontMetrics3.top) / 2.0f) + weekBarOffset;
        invalidate();
    }

    /**
     * Drawing goes in a fixed order: the header hook, then the week bar labels, then the cell
     * hooks. It ends early at the tail index.
     */
    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // Example: a width of 1080 and horizontalPadding 30 give (1080 - 60) / 7 = 145, and
        // integer division leaves 5 px unused.
        this.columnWidth = (getWidth() - (this.config.horizontalPadding * 2)) / 7;
        int weekStartDay = this.weekStartDay;
        getWidth();
        int horizontalPadding = this.config.horizontalPadding;
        drawWeekHeader(canvas, weekStartDay, horizontalPadding, this.config.headerMarginTop);
        com.cytevex.widget.calendarview.CalendarConfig config = this.config;
        // The week bar labels are skipped entirely when weekBarHeight is zero or less.
        if (config.weekBarHeight > 0) {
            int weekStart = config.weekStart;
            // The label index is weekStart minus one and wraps from 7 back to 0; weekStart 2 gives
            // labels 1, 2, 3, 4, 5, 6, 0 across the columns.
            int week = weekStart > 0 ? weekStart - 1 : weekStart;
            int width = (getWidth() - (this.config.horizontalPadding * 2)) / 7;
            for (int column = 0; column < 7; column++) {
                drawWeekDayLabel(canvas, week, this.config.horizontalPadding + (column * width),
                        this.config.headerHeight + this.config.headerMarginTop + this.config.weekBarMarginTop, width);
                week++;
                if (week >= 7) {
                    week = 0;
                }
            }
        }
        // index advances for every cell, drawn or not, so it stays aligned with the row-major
        // order of days.
        int index = 0;
        for (int row = 0; row < this.rowCount; row++) {
            for (int column = 0; column < 7; column++) {
                CalendarDay day = (CalendarDay) this.days.get(index);
                // Example: with 42 days and tailCount 6, index 36 is still drawn and drawing
                // returns at index 37.
                if (index > this.days.size() - this.tailCount) {
                    return;
                }
                // Cells outside the current month get no hook call at all.
                if (day.isCurrentMonth) {
                    int x = (this.columnWidth * column) + this.config.horizontalPadding;
                    int y = (this.rowHeight * row) + getMonthViewTop();
                    boolean isSelected = day.equals(this.config.selectedDay);
                    boolean hasScheme = day.hasScheme();
                    // A selected day always gets the selected background, whether or not it has a
                    // scheme. Only unselected scheme days get the scheme background, and first
                    // their color goes onto selectedPaint: the day's schemeColor, or
                    // config.defaultSchemeColor when that is 0. The color is left on selectedPaint
                    // afterwards.
                    if (hasScheme) {
                        if (isSelected) {
                            drawSelectedBackground();
                        }
                        if (!isSelected) {
                            this.selectedPaint.setColor(day.schemeColor != 0 ? day.schemeColor : this.config.defaultSchemeColor);
                            drawSchemeBackground();
                        }
                    } else if (isSelected) {
                        drawSelectedBackground();
                    }
                    // drawDay receives the cell's top-left corner together with both flags.
                    drawDay(canvas, day, x, y, hasScheme, isSelected);
                }
                index++;
            }
        }
    }

    /**
     * A null config is stored but leaves the paints at their constructor defaults. Day, selected,
     * other-month, holiday and scheme text all share dayTextSize, and other-month text takes
     * dayTextColor, the same color as day text.
     */
    public final void setup(com.cytevex.widget.calendarview.CalendarConfig config) {
        this.config = config;
        if (config != null) {
            this.dayTextPaint.setTextSize(config.dayTextSize);
            this.selectedTextPaint.setTextSize(this.config.dayTextSize);
            this.otherMonthTextPaint.setTextSize(this.config.dayTextSize);
            this.holidayTextPaint.setTextSize(this.config.dayTextSize);
            this.schemeTextPaint.setTextSize(this.config.dayTextSize);
            this.selectedTextPaint.setColor(this.config.selectedTextColor);
            this.dayTextPaint.setColor(this.config.dayTextColor);
            this.otherMonthTextPaint.setColor(this.config.dayTextColor);
            this.holidayTextPaint.setColor(this.config.holidayTextColor);
            this.schemeTextPaint.setColor(this.config.schemeTextColor);
            this.lunarTextPaint.setTextSize(this.config.lunarTextSize);
            this.lunarTextPaint.setColor(this.config.lunarTextColor);
            this.weekTextPaint.setColor(this.config.weekTextColor);
            this.weekTextPaint.setTextSize(this.config.weekTextSize);
        }
    }
}
