package com.zj.lib.setting.view;

import dates.DateUtils;
import rowbase.RowDescriptor;
import rowbase.RowView;
import app.ui.rows.GeneralRowView;
import app.ui.rows.IconTextRowItem;
import app.ui.rows.IconTitleRowView;
import app.ui.rows.RoundedRowContainer;
import app.ui.rows.RowActionListener;
import app.ui.rows.RowStyle;
import app.ui.rows.SpacerRowItem;
import app.ui.rows.TextRowView;
import app.ui.rows.ToggleRowItem;
import app.ui.rows.ToggleRowView;
import app.ui.rows.VersionRowItem;
import app.util.CommonUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * Vertical list of settings groups, with one RoundedRowContainer per RowStyle in groups.
 * View-level style values fill in group fields, and group fields fill in row fields. This happens
 * only where the lower level still holds its unset value, so explicit group or row values win.
 */
public class ContainerView extends LinearLayout {

    public Context context;
    public List<RowStyle> groups;
    public RowActionListener rowListener;
    // Setting style
    public int headerSize;
    /**
     * Unset markers are -1 for colors, margins, padding and height, 0 for sizes, and null for
     * typefaces. titleColor, subTitleColor and rightTextColor start at 0, which the >= 0 checks in
     * buildGroups treat as set.
     */
    public int headerColor = -1;
    public Typeface headerStyle = null;
    public int titleSize = 0;
    public int titleColor = 0;
    public Typeface titleStyle = null;
    public int subTitleSize = 0;
    public int subTitleColor = 0;
    public Typeface subTitleStyle = null;
    public int rightTextSize = 0;
    public int rightTextColor = 0;
    public Typeface rightTextStyle = null;
    public int dividerColor = -1;
    public int dividerMarginLeft = -1;
    public int dividerMarginRight = -1;
    public int itemPadding = -1;
    public int itemHeight = -1;

    public ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Rebuilds every group from groups, so call it after setting groups and the style setters. The
     * cascade writes into the caller's RowStyle and RowDescriptor objects. On a later call, fields
     * already filled are kept, and changed view-level values do not replace them.
     */
    public final void buildGroups() {
        removeAllViews();

        // A null or empty groups list hides the whole view.
        if (groups != null && groups.size() > 0) {
            float density = context.getResources().getDisplayMetrics().density;

            for (int i = 0; i < groups.size(); i++) {
                RoundedRowContainer rowContainer = new RoundedRowContainer(context);
                RowStyle group = groups.get(i);

                // A view-level value is copied only when it is set (size > 0, color >= 0, typeface
                // non-null) and the group field is still unset (0, -1 or null).
                if (headerSize > 0 && group.titleSize == 0) {
                    group.titleSize = headerSize;
                }
                if (headerColor >= 0 && group.titleColor == -1) {
                    group.titleColor = headerColor;
                }
                if (headerStyle != null && group.titleTypeface == null) {
                    group.titleTypeface = headerStyle;
                }
                if (titleSize > 0 && group.subtitleSize == 0) {
                    group.subtitleSize = titleSize;
                }
                // With titleColor at its default 0, a group subtitleColor of -1 becomes 0 here.
                // The row step copies colors only when > 0, so that 0 reaches no row.
                if (titleColor >= 0 && group.subtitleColor == -1) {
                    group.subtitleColor = titleColor;
                }
                if (titleStyle != null && group.subtitleTypeface == null) {
                    group.subtitleTypeface = titleStyle;
                }
                if (subTitleSize > 0 && group.trailingSize == 0) {
                    group.trailingSize = subTitleSize;
                }
                if (subTitleColor >= 0 && group.trailingColor == -1) {
                    group.trailingColor = subTitleColor;
                }
                if (subTitleStyle != null && group.trailingTypeface == null) {
                    group.trailingTypeface = subTitleStyle;
                }
                if (rightTextSize > 0 && group.horizontalPadding == 0) {
                    group.horizontalPadding = rightTextSize;
                }
                if (rightTextColor >= 0 && group.minHeight == -1) {
                    group.minHeight = rightTextColor;
                }
                if (rightTextStyle != null && group.actionCallback == null) {
                    group.actionCallback = rightTextStyle;
                }
                if (dividerColor >= 0 && group.iconTint == -1) {
                    group.iconTint = dividerColor;
                }
                if (itemHeight > 0 && group.dividerHeight == -1) {
                    group.dividerHeight = itemHeight;
                }
                if (itemPadding > 0 && group.dividerColor == -1) {
                    group.dividerColor = itemPadding;
                }
                if (dividerMarginRight >= 0 && group.trailingIconTint == -1) {
                    group.trailingIconTint = dividerMarginRight;
                }
                if (dividerMarginLeft >= 0 && group.iconTintEnd == -1) {
                    group.iconTintEnd = dividerMarginLeft;
                }

                // Copy the group style onto its container
                rowContainer.style = group;
                rowContainer.rows = group.items;
                rowContainer.headerRes = group.headerRes;
                rowContainer.headerColor = group.titleColor;
                rowContainer.headerSize = group.titleSize;
                rowContainer.headerTypeface = group.titleTypeface;
                rowContainer.showDivider = group.showDivider;
                rowContainer.backgroundRes = group.backgroundRes;
                rowContainer.radius = group.radius;
                rowContainer.dividerColor = group.iconTint;
                rowContainer.headerBottomPadding = group.headerBottomPadding;
                rowContainer.itemPadding = group.dividerColor;
                rowContainer.dividerMarginLeft = group.iconTintEnd;
                rowContainer.dividerMarginRight = group.trailingIconTint;
                rowContainer.listener = rowListener;
                // Cleared so that the header, if any, is the first child, ahead of the rows.
                rowContainer.removeAllViews();

                // Group header
                if (rowContainer.headerRes > 0) {
                    // A header is inflated only when headerRes is a positive string resource id.
                    LayoutInflater.from(rowContainer.context).inflate(R.layout.widget_group_header, rowContainer);
                    TextView headerView = (TextView) rowContainer.findViewById(R.id.tv_group_header);
                    if (CommonUtils.isRtlLanguage(rowContainer.context)) {
                        headerView.setGravity(Gravity.RIGHT);
                    }
                    // headerColor is a color resource id resolved through Resources. A value of 0
                    // or below leaves the layout's color.
                    if (rowContainer.headerColor > 0) {
                        headerView.setTextColor(rowContainer.getResources().getColor(rowContainer.headerColor));
                    }
                    int headerTextSize = rowContainer.headerSize;
                    if (headerTextSize > 0) {
                        // Header size is applied in sp.
                        headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, headerTextSize);
                    }
                    Typeface headerTypeface = rowContainer.headerTypeface;
                    if (headerTypeface != null) {
                        headerView.setTypeface(headerTypeface);
                    }
                    headerView.setText(rowContainer.headerRes);
                    // itemPadding is in dp and is converted here only when a header exists.
                    // Without a header, horizontalPadding keeps the container's own value, and the
                    // divider margins below fall back to it.
                    if (rowContainer.itemPadding > 0) {
                        rowContainer.horizontalPadding =
                            DateUtils.toPixels(rowContainer.getContext(), rowContainer.itemPadding);
                    }
                    // Header padding is 16dp on top, headerBottomPadding dp below, and
                    // horizontalPadding px on both sides.
                    headerView.setPadding(rowContainer.horizontalPadding,
                        DateUtils.toPixels(rowContainer.getContext(), 16.0F),
                        rowContainer.horizontalPadding,
                        DateUtils.toPixels(rowContainer.getContext(), rowContainer.headerBottomPadding));
                }

                int backgroundRes = rowContainer.backgroundRes;
                if (backgroundRes > 0) {
                    rowContainer.setBackgroundResource(backgroundRes);
                }
                rowContainer.setRadius(rowContainer.radius);
                // -1 means unset and falls back to the default line color. Any other value must be
                // a color resource id, because getColor resolves it and throws
                // Resources.NotFoundException for an unknown id.
                if (rowContainer.dividerColor == -1) {
                    rowContainer.dividerColor = R.color.default_line_color;
                }
                // Resolved once per group and shared by all of its dividers.
                int lineColor = rowContainer.getResources().getColor(rowContainer.dividerColor);

                // Rows of the group
                ArrayList<RowDescriptor> rows = rowContainer.rows;
                if (rows != null && rows.size() > 0) {
                    RowView rowView = null;
                    for (int index = 0; index < rowContainer.rows.size(); index++) {
                        RowDescriptor row = rowContainer.rows.get(index);
                        // style is the group object itself, so it already carries the view-level
                        // values filled in above.
                        RowStyle style = rowContainer.style;
                        // Row fill-in follows the same rule as the group level, except that colors
                        // must be > 0 here.
                        if (style.subtitleSize > 0 && row.titleSize == 0) {
                            row.titleSize = style.subtitleSize;
                        }
                        if (style.subtitleColor > 0 && row.titleColor == -1) {
                            row.titleColor = style.subtitleColor;
                        }
                        if (style.subtitleTypeface != null && row.titleTypeface == null) {
                            row.titleTypeface = style.subtitleTypeface;
                        }
                        if (style.trailingSize > 0 && row.subtitleSize == 0) {
                            row.subtitleSize = style.trailingSize;
                        }
                        if (style.trailingColor > 0 && row.subtitleColor == -1) {
                            row.subtitleColor = style.trailingColor;
                        }
                        if (style.trailingTypeface != null && row.subtitleTypeface == null) {
                            row.subtitleTypeface = style.trailingTypeface;
                        }
                        if (style.horizontalPadding > 0 && row.trailingSize == 0) {
                            row.trailingSize = style.horizontalPadding;
                        }
                        if (style.minHeight > 0 && row.trailingColor == -1) {
                            row.trailingColor = style.minHeight;
                        }
                        if (style.actionCallback != null && row.trailingTypeface == null) {
                            row.trailingTypeface = style.actionCallback;
                        }
                        if (style.dividerColor > 0 && row.horizontalPadding == -1) {
                            row.horizontalPadding = style.dividerColor;
                        }
                        if (style.dividerHeight > 0 && row.minHeight == -1) {
                            row.minHeight = style.dividerHeight;
                        }

                        if (row instanceof ToggleRowItem) {
                            rowView = new ToggleRowView(rowContainer.context);
                        } else if (row instanceof IconTextRowItem) {
                            rowView = new GeneralRowView(rowContainer.context);
                        } else if (row instanceof VersionRowItem) {
                            rowView = new TextRowView(rowContainer.context);
                        } else if (row instanceof SpacerRowItem) {
                            rowView = new IconTitleRowView(rowContainer.context);
                        } else {
                            throw new IllegalArgumentException("you forget to initialize the right RowView with "
                                .concat(row.getClass().getSimpleName()));
                        }
                        // The row id becomes the view id that getRowDescriptor looks up.
                        // findViewById returns the first match, so ids should be unique across all
                        // groups.
                        rowView.setId(row.id);
                        rowView.setOnRowChangedListener(rowContainer.listener);
                        rowView.bind(row);
                        rowContainer.addView(rowView);

                        // Each divider is 0.5dp tall and spans the full width minus its margins.
                        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                            DateUtils.toPixels(rowContainer.getContext(), 0.5F));
                        // A margin >= 0 is in dp and gets converted. -1 falls back to
                        // horizontalPadding, which is already in px.
                        dividerParams.leftMargin = rowContainer.dividerMarginLeft >= 0
                            ? DateUtils.toPixels(rowContainer.getContext(), rowContainer.dividerMarginLeft)
                            : rowContainer.horizontalPadding;
                        dividerParams.rightMargin = rowContainer.dividerMarginRight >= 0
                            ? DateUtils.toPixels(rowContainer.getContext(), rowContainer.dividerMarginRight)
                            : rowContainer.horizontalPadding;
                        // No divider after the last row
                        if (rowContainer.showDivider) {
                            if (index != rowContainer.rows.size() - 1) {
                                View divider = new View(rowContainer.context);
                                divider.setBackgroundColor(lineColor);
                                rowContainer.addView(divider, dividerParams);
                            }
                        }
                    }
                }

                // Clickable groups get a 10dp top gap, for example (int) 26.25 gives 26px at
                // density 2.625. Other groups sit flush against the one above.
                if (groups.get(i).clickable) {
                    LayoutParams layoutOneParams =
                        new LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
                    layoutOneParams.topMargin = (int) (10 * density);
                    addView(rowContainer, layoutOneParams);
                } else {
                    LayoutParams layoutOneParams =
                        new LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
                    layoutOneParams.topMargin = 0;
                    addView(rowContainer, layoutOneParams);
                }
            }
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Asks the view of the given id for its RowDescriptor.
     *
     * @param rowId the id of the Row View.
     * @return the {@link RowDescriptor} of the RowView if the RowId is valid - or null if the id
     * is not used in this ContainerView.
     */
    public final RowDescriptor getRowDescriptor(int rowId) {
        // rowId must belong to a RowView or to no view at all. The search covers every group and
        // returns the first match.
        final RowView rowView = this.findViewById(rowId);

        // if the RowView was found return its descriptor.
        if (rowView != null) {
            return rowView.getDescriptor();
        }
        return null;
    }

    /**
     * Set the divider color of items (Applied when the groups are not inited).
     *
     * @param color the color resource of the row divider.
     */
    public void setDividerColor(int color) {
        dividerColor = color;
    }

    /**
     * Set the left margin of divider of items (Applied when the groups are not inited).
     *
     * @param marginLeft the margin of the divider in dp.
     */
    public void setDividerMarginLeft(int marginLeft) {
        dividerMarginLeft = marginLeft;
    }

    /**
     * Set the right margin of divider of items (Applied when the groups are not inited).
     *
     * @param marginRight the margin of the divider in dp.
     */
    public void setDividerMarginRight(int marginRight) {
        dividerMarginRight = marginRight;
    }

    /**
     * Set the header color of items (Applied when the groups are not inited).
     *
     * @param color the color of the header.
     */
    public void setHeaderColor(int color) {
        headerColor = color;
    }

    /**
     * Set the header size of items (Applied when the groups are not inited).
     *
     * @param size the size of the header.
     */
    public void setHeaderSize(int size) {
        headerSize = size;
    }

    /**
     * Set the header Typeface of items (Applied when the groups are not inited).
     *
     * @param style the Typeface of the header.
     */
    public void setHeaderStyle(Typeface style) {
        headerStyle = style;
    }

    /**
     * Set the height of items (Applied when the groups are not inited).
     *
     * @param height height of items.
     **/
    public void setItemHeight(int height) {
        this.itemHeight = height;
    }

    /**
     * Set the padding of items in dp (Applied when the groups are not inited).
     *
     * @param padding padding of items in dp.
     **/
    public void setItemPadding(int padding) {
        this.itemPadding = padding;
    }

    /**
     * Set the right text color of items (Applied when the groups are not inited).
     *
     * @param color the color of the right text.
     */
    public void setRightTextColor(int color) {
        rightTextColor = color;
    }

    /**
     * Set the right text size of items (Applied when the groups are not inited).
     *
     * @param size the size of the right text.
     */
    public void setRightTextSize(int size) {
        rightTextSize = size;
    }

    /**
     * Set the right text Typeface of items (Applied when the groups are not inited).
     *
     * @param style the Typeface of the right text.
     */
    public void setRightTextStyle(Typeface style) {
        rightTextStyle = style;
    }

    /**
     * Set the subtitle color of items (Applied when the groups are not inited).
     *
     * @param color the color of the subtitle.
     */
    public void setSubTitleColor(int color) {
        subTitleColor = color;
    }

    /**
     * Set the subtitle text size of items (Applied when the groups are not inited).
     *
     * @param size the size of the subtitle.
     */
    public void setSubTitleSize(int size) {
        subTitleSize = size;
    }

    /**
     * Set the subtitle Typeface of items (Applied when the groups are not inited).
     *
     * @param style the Typeface of the subtitle.
     */
    public void setSubTitleStyle(Typeface style) {
        subTitleStyle = style;
    }

    /**
     * Set the title color of items (Applied when the groups are not inited).
     *
     * @param color the color of the title.
     */
    public void setTitleColor(int color) {
        titleColor = color;
    }

    /**
     * Set the title text size of items (Applied when the groups are not inited).
     *
     * @param size the size of the title.
     */
    public void setTitleSize(int size) {
        titleSize = size;
    }

    /**
     * Set the title Typeface of items (Applied when the groups are not inited).
     *
     * @param style the Typeface of the title.
     */
    public void setTitleStyle(Typeface style) {
        titleStyle = style;
    }
}
