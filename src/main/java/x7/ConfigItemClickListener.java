package x7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.star.cosmo.mine.bean.ConfigsByCategoryBean;
import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment;

import app.ui.click.BoxConfigClickHandler;
import app.ui.click.DecorationGiftFragment;

/**
 * A tap on a box of the backpack's box row: the box's sheet (BoxDescDialogFragment) over the
 * activity; buying there opens that many of the box for the gift page (BoxConfigClickHandler).
 */
public final class ConfigItemClickListener implements OnItemClickListener {
    public final DecorationGiftFragment fragment;
    public final FragmentActivity activity;

    public ConfigItemClickListener(DecorationGiftFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter must hold BoxConfig items, or this cast throws ClassCastException.
        ConfigsByCategoryBean.BoxConfig config = (ConfigsByCategoryBean.BoxConfig) adapter.getItem(position);
        BoxDescDialogFragment sheet = new BoxDescDialogFragment(config);
        // Each tap builds a new sheet and a new handler; nothing is reused between taps.
        sheet.buyListener = new BoxConfigClickHandler(fragment);
        // The sheet is not added yet, so its getTag() is null and it is shown untagged.
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }
}
