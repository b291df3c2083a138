// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): a tab title that
// is told when it is selected and how far the pager has moved onto it or off it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected();

    void onDeselected();

    void onLeave(float leavePercent, boolean leftToRight);

    void onEnter(float enterPercent, boolean leftToRight);
}
