/*
 * Keeps the loud speaker dialog's free count label in step with the selected pager page. On every
 * selection, it first clears the dialog's selectedText. If broadcastInfo is loaded, it then shows
 * the small broadcast count for page 0 and the big count for any other page, formatted with the
 * room_user_diamond string. The scroll overrides only pass through to the base class.
 */
package app.room.dialog;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.star.cosmo.room.bean.LoudSpeakerFreeBean;

import kotlin.jvm.internal.Intrinsics;
import symeili.top.aowu.R;

public final class LoudSpeakerPageCallback extends ViewPager2.OnPageChangeCallback {
    public final LoudSpeakerDialog this$0;

    public LoudSpeakerPageCallback(LoudSpeakerDialog loudSpeakerDialog) {
        this.this$0 = loudSpeakerDialog;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        LoudSpeakerDialog loudSpeakerDialog = this.this$0;
        loudSpeakerDialog.getClass();
        // Cleared before the null check, so text chosen on the previous page never carries over,
        // even while info is missing.
        loudSpeakerDialog.selectedText = "";
        LoudSpeakerFreeBean loudSpeakerFreeBean = loudSpeakerDialog.broadcastInfo;
        // With no info yet, the label keeps whatever it showed before.
        if (loudSpeakerFreeBean != null) {
            // Page 0 maps to the small count, and every later page falls through to the big one;
            // for example, position 1 shows big_broadcast.
            if (position == 0) {
                TextView textView = loudSpeakerDialog.tvFree;
                if (textView != null) {
                    textView.setText(loudSpeakerDialog.getString(R.string.room_user_diamond, String.valueOf(loudSpeakerFreeBean.getSmall_broadcast())));
                    return;
                } else {
                    // tvFree is set in onCreateView, so a page selection before then throws here.
                    Intrinsics.throwUninitializedPropertyAccessException("tvFree");
                    throw null;
                }
            }
            TextView textView2 = loudSpeakerDialog.tvFree;
            if (textView2 != null) {
                textView2.setText(loudSpeakerDialog.getString(R.string.room_user_diamond, String.valueOf(loudSpeakerFreeBean.getBig_broadcast())));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvFree");
                throw null;
            }
        }
    }
}
