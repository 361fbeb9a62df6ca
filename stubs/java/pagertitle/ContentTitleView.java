package pagertitle;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import indicator.PagerTitle;
import navigator.PagerTitleView;

/** Stand-in for MagicIndicator's title of any content (not served): shows a view, tells its listener the states. */
public class ContentTitleView extends FrameLayout implements PagerTitleView {
    private View contentView;
    private PagerTitle.OnStateChangeListener onPagerTitleChangeListener;

    public ContentTitleView(Context context) {
        super(context);
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View view) {
        removeAllViews();
        contentView = view;
        if (view != null) addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PagerTitle.OnStateChangeListener getOnPagerTitleChangeListener() {
        return onPagerTitleChangeListener;
    }

    public void setOnPagerTitleChangeListener(PagerTitle.OnStateChangeListener listener) {
        onPagerTitleChangeListener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (onPagerTitleChangeListener != null) onPagerTitleChangeListener.onSelected();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (onPagerTitleChangeListener != null) onPagerTitleChangeListener.onDeselected();
    }
}
