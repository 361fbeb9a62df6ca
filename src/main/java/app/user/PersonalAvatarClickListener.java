/*
 * Opens a full-screen preview of a user's avatar when it is clicked. An XLiveTransformer is bound
 * to the on-screen avatar view at index 0, and ImagePreview is shown with a one-item list,
 * starting at that index. The avatar URL comes from the UserCenterData captured when the listener
 * was built, not from the activity's current data.
 */
package app.user;

import android.view.View;

import com.star.cosmo.common.bean.UserCenterData;
import com.star.cosmo.common.imageviewer.XLiveTransformer;
import com.star.cosmo.main.user.PersonalHomePageActivity;

import ui.binding2.HomeBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import imageviewer.ImagePreview;

public final class PersonalAvatarClickListener extends Lambda implements Function1 {
    public final PersonalHomePageActivity activity;
    public final UserCenterData userCenterData;

    public PersonalAvatarClickListener(PersonalHomePageActivity personalHomePageActivity, UserCenterData userCenterData) {
        super(1);
        this.activity = personalHomePageActivity;
        this.userCenterData = userCenterData;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        PersonalHomePageActivity personalHomePageActivity = this.activity;
        XLiveTransformer xLiveTransformer = new XLiveTransformer(personalHomePageActivity);
        // Binds index 0, matching the single-item list and start index passed to show() below, so
        // the preview can link its image to the avatar view.
        xLiveTransformer.bindView(0L, ((HomeBinding) this.activity.getBinding()).avatarPanel.getAvatar());
        // listOf builds a one-element list, so the preview holds only this avatar.
        ImagePreview.INSTANCE.show(personalHomePageActivity, kotlin.collections.CollectionsKt.listOf(this.userCenterData.getAvatar()), 0, xLiveTransformer);
    }
}
