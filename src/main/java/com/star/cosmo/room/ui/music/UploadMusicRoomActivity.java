/*
 * Shows a music upload screen opened through its router path. It inflates a layout with a title
 * bar and two text views, makes the status bar transparent with dark icons, sets the title, hides
 * the title bar menu, attaches a click listener to the copy text and fills the search text view
 * with a fixed string.
 */
package com.star.cosmo.room.ui.music;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.view.TitleBarView;

import androidx.viewbinding.ViewBinding;

import app.room.music.HiltUploadMusicBase;
import app.room.music.UploadClickListener;

import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import rh.ActivityUploadMusicBinding;

import symeili.top.aowu.R;

@Route(path = "/module_room/UploadMusicRoomActivity")
public final class UploadMusicRoomActivity extends HiltUploadMusicBase {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void observeData() {
    
    }

    @Override
    public void loadData() {

    }

    @Override
    public ViewBinding inflateBinding() {
        // Inflated without a parent; the root is cast to LinearLayout for the binding.
        View v = getLayoutInflater().inflate(R.layout.room_activity_music_update, null, false);
        // missingId follows the lookup in progress, so the exception names the first missing view.
        // If the title bar and tv_copy are found but tv_search is not, missingId is
        // R.id.tv_search.
        int missingId = R.id.title_bar_view;
        TitleBarView titleBarView = (TitleBarView) ViewBindings.findChildViewById(v, R.id.title_bar_view);
        if (titleBarView != null) {
            missingId = R.id.tv_copy;
            TextView textView = (TextView) ViewBindings.findChildViewById(v, R.id.tv_copy);
            if (textView != null) {
                missingId = R.id.tv_search;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(v, R.id.tv_search);
                if (textView2 != null) {
                    return new ActivityUploadMusicBinding((LinearLayout) v, titleBarView, textView, textView2);
                }
            }
        }
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupView(ViewBinding viewBinding) {
        ActivityUploadMusicBinding activityUploadMusicBinding = (ActivityUploadMusicBinding) viewBinding;
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // A transparent status bar with dark font assumes the layout is light behind the status
        // bar area.
        immersionBar.transparentStatusBar();
        immersionBar.navigationBarColor(R.color.base_transparent);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        TitleBarView titleBarView = activityUploadMusicBinding.titleBarView;
        titleBarView.setTitle("\u4e0a\u4f20\u97f3\u4e50");
        // 4 is View.INVISIBLE: the menu is hidden but still keeps its space in the title bar's
        // layout.
        titleBarView.getMenu().setVisibility(4);
        // The listener is built with both this activity and the whole binding, and only the copy
        // text is wired to it.
        UploadClickListener uploadClickListener = new UploadClickListener(this, activityUploadMusicBinding);
        activityUploadMusicBinding.copyText.setOnClickListener(uploadClickListener);
        activityUploadMusicBinding.searchText.setText("https://music-upload.example/uploadMusic");
    }

    public UploadMusicRoomActivity() {
        // Parts of the view model delegate; they are created but not kept
        new UploadDefaultFactoryGetter(this);
        Reflection.getOrCreateKotlinClass(RoomMusicViewModel.class);
        new UploadViewModelStoreGetter(this);
        new UploadCreationExtrasGetter(this);
    }

}
