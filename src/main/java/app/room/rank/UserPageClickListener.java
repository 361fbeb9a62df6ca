package app.room.rank;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import toast.ToastUtils;

/**
 * A rank row's avatar: opens the user's home page; user 0 is an anonymous giver ("神秘人"). The
 * work of the shared click listeners' rank kinds where those wait for their other owners (ClickHandler 1).
 */
public final class UserPageClickListener implements View.OnClickListener {
    public final int userId;

    public UserPageClickListener(int userId) {
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        // User 0 is an anonymous giver with no home page, so only the name is shown.
        if (userId == 0) {
            ToastUtils.show("神秘人");
        } else {
            // The home page reads the user ID from the "extraCommon" extra.
            ARouter.getInstance().build("/module_main/PersonalHomePageActivity").withInt("extraCommon", userId).navigation();
        }
    }
}
