/*
 * Relays ViewPager2 page changes to the message sheet: each selected page's title goes to the
 * fragment's onTabSelected callback, if one is set.
 */
package room.message;

import androidx.viewpager2.widget.ViewPager2;

/** Tells the message sheet's onTabSelected the title of the page turned to. */
public final class SeatResultClickListener extends ViewPager2.OnPageChangeCallback {
    private final RoomMessageFragment fragment;
    private final String[] titles;

    public SeatResultClickListener(RoomMessageFragment fragment, String[] titles) {
        this.fragment = fragment;
        this.titles = titles;
    }

    @Override
    public void onPageSelected(int position) {
        // A page with no matching title reports nothing instead of throwing.
        if (fragment.onTabSelected != null && position < titles.length) {
            fragment.onTabSelected.invoke(titles[position]);
        }
    }
}
