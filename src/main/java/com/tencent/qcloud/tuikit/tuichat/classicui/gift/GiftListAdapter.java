/*
 * Fills each row of the gift grid from an item that may carry a gift, a box, or both, merging the
 * two sources field by field. Image URL, name and price are each built by concatenating the gift's
 * part with the box's part. A missing side or a null field contributes an empty string, so a row
 * shows whichever source is present. Images load asynchronously through Coil's shared loader into
 * the row's views. The item's selection flag is used only to switch the left container's
 * background.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.gift;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import symeili.top.aowu.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.bean.GiftListBean;

import java.util.List;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import pe.ViewUtils;

public final class GiftListAdapter extends BaseQuickAdapter<GiftListBean.GiftListBeanItem, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, GiftListBean.GiftListBeanItem item) {
        LinearLayout ll_left = (LinearLayout) holder.getView(R.id.ll_left);
        ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        GiftListBean.Gift gift = item.getGift();
        String gift_img = "";
        // Assigns gift_img inside the condition so the getter runs once. For example, gift image
        // "a.png" with no box gives "a.png" + "" = "a.png".
        String giftImgValue = (gift == null || (gift_img = gift.getGift_img()) == null)
                ? ""
                : gift_img;
        GiftListBean.Box box = item.getBox();
        String background = "";
        String backgroundValue = (box == null || (background = box.getBackground()) == null)
                ? ""
                : background;

        String imgUrl = giftImgValue + backgroundValue;

        ImageLoader imageLoader = Coil.imageLoader(iv_img.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(iv_img.getContext());
        builder.data(imgUrl);
        builder.target(iv_img);
        imageLoader.enqueue(builder.build());

        GiftListBean.Gift gift2 = item.getGift();
        String name = "";
        String giftName = (gift2 == null || (name = gift2.getName()) == null)
                ? ""
                : name;
        GiftListBean.Box box2 = item.getBox();
        String name2 = "";
        String boxName = (box2 == null || (name2 = box2.getName()) == null)
                ? ""
                : name2;
        tv_name.setText(giftName + boxName);

        GiftListBean.Gift gift3 = item.getGift();
        // A missing gift yields "" rather than a number, so a box priced 520 prints "" + "" + 520
        // = "520"; an item with both would print the two prices side by side.
        Object gift_diamond = gift3 != null ? (Integer)gift3.getGift_diamond() : "";
        GiftListBean.Box box3 = item.getBox();
        Object price = box3 != null ? (Integer)box3.getPrice() : "";
        tv_price.setText("" + gift_diamond + price);

        // Selection is read from the item, so the adapter must be notified after toggling isSelect
        // before the background changes.
        ll_left.setBackgroundResource(item.isSelect() ? R.mipmap.common_select_gift_bg
                : R.color.base_transparent);
        GiftListBean.Gift gift4 = item.getGift();
        // 0 is View.VISIBLE; the count appears only for a gift whose bag_num is positive.
        if (gift4 != null && item.getGift().getBag_num() > 0) {
            tv_num.setText(String.valueOf(item.getGift().getBag_num()));
            tv_num.setVisibility(0);
        }

        ImageView iv_tag = (ImageView) holder.getView(R.id.iv_tag);
        String gift_icon = "";
        GiftListBean.Gift gift5 = item.getGift();
        if (gift5 != null) {
            gift_icon = gift5.getGift_icon();

        }

        // A null or empty icon hides the tag view, which matters because rows are recycled and
        // could still show a previous item's tag.
        if (gift_icon == null || gift_icon.length() == 0)
            ViewUtils.setVisible(iv_tag, false);
        else {
            ViewUtils.setVisible(iv_tag, true);
            GiftListBean.Gift gift6 = item.getGift();
            if(gift6 != null) {
                gift_icon = gift6.getGift_icon();
            }

            String icon = gift_icon;
            ImageLoader imageLoaderBag = Coil.imageLoader(iv_tag.getContext());
            ImageRequest.Builder builderBag = new ImageRequest.Builder(iv_tag.getContext());

            builderBag.data(icon);
            builderBag.target(iv_tag);
            imageLoaderBag.enqueue(builderBag.build());
        }
    }

    public GiftListAdapter(int layoutResId, List<GiftListBean.GiftListBeanItem> data) {
        super(layoutResId, data);
    }
}
