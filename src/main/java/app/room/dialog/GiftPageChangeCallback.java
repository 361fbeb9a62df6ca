/*
 * Pager callback that shows the gift dialog's all-send view only while page 4 is selected and
 * hides it on every other page; nothing happens when that view is null.
 */
package app.room.dialog;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog;

import pe.ViewUtils;

public final class GiftPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final RoomSelectGiftDialog dialog;

    public GiftPageChangeCallback(RoomSelectGiftDialog roomSelectGiftDialog) {
        super();
        this.dialog = roomSelectGiftDialog;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        TextView textView = this.dialog.allSendView;
        if (textView != null) {
            ViewUtils.setVisible(textView, position == 4);
        }
    }
}
