package navigator;

/** Stand-in for MagicIndicator's tab indicator (not served): told which tab is selected. */
public interface PagerIndicator {
    void onPageSelected(int position, int totalCount);
}
