/*
 * Supplies the fixed list of twelve noble rights shown in the rights grid, each with two image
 * resources, a title, a short description and a boolean flag. It serves as a lazy initializer, so
 * each delegate that uses it builds the list only once.
 */
package com.star.cosmo.business.ui.noble;

import com.star.cosmo.business.data.RightBean;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class RightsProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        // The first four entries pass true as the flag and the other eight pass false; the first
        // two reuse one image for both image slots, while the rest use an _unselect variant for
        // the second slot.
        return CollectionsKt.listOf(
                new RightBean(symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_01_img, symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_01_img, "贵族勋章", "专属身份勋章", true),
                new RightBean(symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_02_img, symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_02_img, "入场特效", "贵族专属特效", true),
                new RightBean(symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_04_img, symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_04_img_unselect, "个性名片", "彰显专属身份", true),
                new RightBean(symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_05_img, symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_05_img_unselect, "专属礼物", "排面十足", true),
                new RightBean(symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_06_img, symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_06_img_unselect, "贵族装扮", "专属身份勋章", false),
                new RightBean(symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_07_img, symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_07_img_unselect, "专属客服", "1V1专属服务", false),
                new RightBean(symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_08_img,symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_08_img_unselect, "入场座驾", "彰显专属身份", false),
                new RightBean(symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_09_img,symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_09_img_unselect, "防骚扰", "为您保驾护航", false),
                new RightBean(symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_11_img,symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_11_img_unselect, "进房隐身", "低调进房玩耍", false),
                new RightBean(symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_12_img,symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_12_img_unselect, "榜单隐身", "低调的神秘人", false),
                new RightBean(symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_13_img,symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_13_img_unselect, "防禁言", "我有话语权", false),
                new RightBean(symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_14_img, symeili.top.aowu.R.mipmap.business_nobility_authorityauthority_display_14_img_unselect, "防被踢", "进出房间无障碍", false)
        );
    }
    /**
     * Shared instance with no state; invoke still returns a new list on every call.
     */
    public static final RightsProvider INSTANCE = new RightsProvider();
    /**
     * 0 is the lambda's arity, since invoke takes no arguments.
     */
    public RightsProvider() {
        super(0);
    }
}
