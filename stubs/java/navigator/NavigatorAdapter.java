package navigator;

import android.content.Context;

/** Stand-in for MagicIndicator's navigator adapter (not served): the tabs' count, titles and indicator. */
public abstract class NavigatorAdapter {
    public abstract int getCount();

    public abstract PagerTitleView getTitleView(int index, Context context);

    public abstract PagerIndicator getIndicator(Context context);
}
