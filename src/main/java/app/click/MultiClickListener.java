/*
 * Sends a click to one of five handlers by action code and casts the target to the type that code
 * needs. Code 0 highlights the third first-charge option. Code 1 checks the wish count before
 * buying, and code 2 reloads the wish prize info. Code 3 opens a guardian sender's profile. Any
 * other code shows the moment options sheet on a comment screen. A target of the wrong type for
 * its code throws ClassCastException on click.
 */
package app.click;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.star.cosmo.common.bean.FirstCharge;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.room.bean.GuardianBean;
import com.star.cosmo.square.data.MomentsDetails;
import com.star.cosmo.square.ui.CommentActivity;

import comment.DeleteMomentListener;
import comment.ReportListener;

import app.room.dialog.MakeWishPurchaseDialog;
import app.room.dialog.WishDialog;

import room.rank.GuardRankAdapter;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.AbstractList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.common.flow.BottomSheetListDialog;

import kotlin.jvm.internal.Intrinsics;

import symeili.top.aowu.R;

import toast.ToastUtils;

public final class MultiClickListener implements View.OnClickListener{
    public final int action;
    public final Object target;

    public MultiClickListener(Object target, int action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                FirstChargeDialog firstChargeDialog = (FirstChargeDialog)target;
                int initialCode = FirstChargeDialog.initialCode;
                Intrinsics.checkNotNullParameter(firstChargeDialog, "this$0");
                // Selects the third charge option
                AbstractList list = firstChargeDialog.items;
                // Needs at least three loaded items: get(2) throws IndexOutOfBoundsException on a
                // shorter list, and a null list leaves nothing selected. The field is set before
                // refreshSelection, so the refresh sees the new choice.
                firstChargeDialog.selectedItem = list != null ? (FirstCharge.FirstChargeItem) list.get(2) : null;
                firstChargeDialog.refreshSelection();
                ImageView imageView = firstChargeDialog.imageView;
                if (imageView != null) {
                    Integer integer = R.mipmap.common_first_charge_select;
                    // Coil loads the selected-state image resource into imageView asynchronously.
                    ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                    ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                    builder.data(integer);
                    imageLoader.enqueue(builder.target(imageView).build());
                }
                TextView textView = firstChargeDialog.titleView;
                if (textView != null) {
                    // Title and subtitle get the same purple each, and each is skipped on its own
                    // if its view is null.
                    textView.setTextColor(Color.parseColor("#AB70FF"));
                }
                TextView textView2 = firstChargeDialog.subtitleView;
                if (textView2 == null) {
                    return;
                }
                textView2.setTextColor(Color.parseColor("#AB70FF"));
                return;
            case 1:
                MakeWishPurchaseDialog makeWishPurchaseDialog = (MakeWishPurchaseDialog)target;
                int defaultStyle = MakeWishPurchaseDialog.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(makeWishPurchaseDialog, "this$0");

                // The digit check runs before parseInt so letters never reach it; a long digit
                // string that overflows int reads as no number and is refused.
                boolean isAllDigits = StringKt.isAllDigits(makeWishPurchaseDialog.getBinding().countInput.getText().toString());
                // Without the game activity config there is no count check and no purchase; the
                // user sees a "fetching configuration info" toast.
                if (makeWishPurchaseDialog.mGameActBean == null) {
                    ToastUtils.showToast("正在获取配置信息");
                }
                else {
                    Integer count = StringsKt.toIntOrNull(makeWishPurchaseDialog.getBinding().countInput.getText().toString());
                    // All three checks must pass. For example, "5" buys. "0" parses but is not
                    // above zero, and empty input gives a null count; both show the "enter a
                    // correct amount" error.
                    if ((isAllDigits) && count != null && (count > 0)) {
                        makeWishPurchaseDialog.purchase();
                        return;
                    }

                    ToastUtils.showError("请输入正确的数量");
                }

                return;
            case 2:
                WishDialog wishDialog = (WishDialog)target;
                int initialCode2 = WishDialog.initialCode;
                Intrinsics.checkNotNullParameter(wishDialog, "this$0");
                wishDialog.reloadPrizeInfo();
                return;
            case 3:
                GuardianBean.GuardianBeanItem guardianBeanItem = (GuardianBean.GuardianBeanItem)target;
                int selectGId = GuardRankAdapter.initialCode;
                Intrinsics.checkNotNullParameter(guardianBeanItem, "$gb");
                // A user id of 0 marks an anonymous sender
                if (guardianBeanItem.getSender_user_info().getUser_id() == 0) {
                    ToastUtils.showToast("神秘人");
                }
                else {
                    // Opens the sender's home page with the id as the int extra extraCommon.
                    ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                            .withInt("extraCommon", guardianBeanItem.getSender_user_info().getUser_id()).navigation();
                }
                return;
            default:
                CommentActivity commentActivity = (CommentActivity)target;
                int intValue = CommentActivity.ZERO;
                Intrinsics.checkNotNullParameter(commentActivity, "this$0");
                MomentsDetails details = commentActivity.getDetails();
                // Throws if the moment details are not loaded yet, so this branch may only fire
                // after the details are set.
                Intrinsics.checkNotNull(details);

                if (details.isMine()) {
                    // The moment's own author gets a single "delete" entry, handled by
                    // DeleteMomentListener.
                    BottomSheetListDialog listener = new BottomSheetListDialog(commentActivity);
                    listener.setItems(CollectionsKt.listOf("删除"));
                    listener.listener = new DeleteMomentListener(commentActivity);
                    listener.show();
                } else {
                    BottomSheetListDialog iconsdia = new BottomSheetListDialog(commentActivity);
                    List items = CollectionsKt.listOf(new String[]{"举报", "拉黑"});
                    iconsdia.setItems(items);
                    // Icons pair with items by position: the report icon goes with "report" and
                    // the alert icon with "block", so both lists must keep the same order.
                    List icons = CollectionsKt.listOf(new Integer[]{R.mipmap.common_report_circle_icon, R.mipmap.common_alert_triangle_icon});
                    iconsdia.icons = icons;
                    // Other users' moments get "report" and "block" entries, both handled by
                    // ReportListener.
                    iconsdia.listener = new ReportListener(commentActivity);
                    iconsdia.show();
                }

                return;
        }
    }
}
