package navigator;

/**
 * Stand-in for MagicIndicator (not served; R8 moved its classes here): a tab title, told when its
 * page is selected and left.
 */
public interface PagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
