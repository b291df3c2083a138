// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): a rounded line
// (or pill, when tall) as wide as the tab, drawn at the bottom of the strip and slid between tabs as
// the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * Slides a line as wide as each tab, moving linearly between tabs; unlike MagicIndicator, this
 * stub has no mode, line width, x or y offset, or start and end interpolators.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private float lineHeight;
    private float roundRadius;
    private List<Integer> colors;
    private List<PositionData> positions;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /** One colour per tab, the last one repeating; blended while moving between tabs. */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        this.positions = dataList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        PositionData current = positionAt(position);
        PositionData next = positionAt(position + 1);
        if (colors != null && !colors.isEmpty()) {
            paint.setColor(blend(colorAt(position), colorAt(position + 1), positionOffset));
        }
        float left = current.left + (next.left - current.left) * positionOffset;
        float right = current.right + (next.right - current.right) * positionOffset;
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        invalidate();
    }

    /** Positions outside the list continue from the nearest end, one tab width at a time. */
    private PositionData positionAt(int index) {
        if (index >= 0 && index < positions.size()) {
            return positions.get(index);
        }
        PositionData edge = positions.get(index < 0 ? 0 : positions.size() - 1);
        int steps = index < 0 ? index : index - positions.size() + 1;
        PositionData result = new PositionData();
        result.left = edge.left + edge.width() * steps;
        result.right = edge.right + edge.width() * steps;
        result.top = edge.top;
        result.bottom = edge.bottom;
        return result;
    }

    private int colorAt(int index) {
        // Clamps to the last colour, whereas MagicIndicator cycles colours by position modulo the
        // list size: with colours A and B, the third tab is A there but B here.
        return colors.get(Math.max(0, Math.min(colors.size() - 1, index)));
    }

    private static int blend(int from, int to, float fraction) {
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * fraction);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * fraction);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * fraction);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
