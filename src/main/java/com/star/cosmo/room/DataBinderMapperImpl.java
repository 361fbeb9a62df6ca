/*
 * Resolves which data-binding class to build for each of 59 room layouts, and answers the reverse
 * lookups the binding runtime asks a mapper for. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 59. That number selects a switch case,
 * which checks the root view's tag against the expected "layout/<name>_0" string before
 * constructing the matching binding. InnerLayoutIdLookup holds the opposite direction, from tag
 * string back to resource id, and InnerBrLookup maps binding variable ids to names.
 * collectDependencies returns mappers from seven other packages for the data-binding runtime to
 * consult alongside this one.
 */
package com.star.cosmo.room;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bindings.RoomDialogMessageBindingImpl;
import bindings.RoomRelationSelectPopupBindingImpl;
import bindings.RoomDialogConfigBindingImpl;
import bindings.RoomDialogReportBindingImpl;
import bindings.RoomFragmentInvitePageBindingImpl;
import bindings.GamePurchaseResultCoroutine;
import bindings.RoomRelationTimePopupBindingImpl;
import bindings.SeatResultClickListener;
import bindings.RoomDialogRoomBgEditBindingImpl;
import bindings.GamePurchaseCoinDialog;
import bindings.RoomSelectWishGiftDialogBindingImpl;
import bindings.RoomDialogEndLiveBindingImpl;
import bindings.RoomDialogRoomInfoEditBindingImpl;
import bindings.RoomDialogMixerBindingImpl;
import bindings.RoomWishCoinPurchaseSuccessBindingImpl;
import bindings.RoomDialogEnterPwBindingImpl;
import bindings.RoomDialogScreenManagerBindingImpl;
import bindings.RoomCapsuleToysObtainLayoutBindingImpl;
import bindings.RoomDialogNewOrderBindingImpl;
import bindings.RoomWishObtainLayoutBindingImpl;
import bindings.RoomDialogGameBoxBindingImpl;
import bindings.RoomDialogNoticeBindingImpl;
import bindings.RoomDialogSeftBindingImpl;
import bindings.RoomCapsuleToysPurchaseCoinBindingImpl;
import bindings.RoomDialogGameBoxObtainBindingImpl;
import bindings.RoomDialogSelectGiftBindingImpl;
import bindings.RoomWishPurchaseCoinBindingImpl;
import bindings.RoomDialogOnseatManagerBindingImpl;
import bindings.RoomDialogAnchorManagerBindingImpl;
import bindings.RoomDialogGameObtainBindingImpl;
import bindings.LoudSpeakerDialog;
import bindings.RoomDialogBanMicBindingImpl;
import bindings.RoomDialogOnseatModelBindingImpl;
import bindings.RoomDialogGamePurchaseCoinBindingImpl;
import bindings.RoomDialogUserScoreBindingImpl;
import bindings.GiftFragment;
import bindings.RoomDialogBoxDescBindingImpl;
import bindings.RoomDialogGamePurchaseSuccessBindingImpl;
import bindings.RoomDialogWebviewBindingImpl;
import bindings.RoomDialogOwnerSeftBindingImpl;
import bindings.RoomDialogWishComeTrueBindingImpl;
import bindings.RoomDialogBoxObtainBindingImpl;
import bindings.RoomDialogGameSingingBindingImpl;
import bindings.RoomMakeAWishLayoutBindingImpl;
import bindings.GameSingingDialog;
import bindings.RoomDialogCapsuleToysBindingImpl;
import bindings.RoomDialogInviteBindingImpl;
import bindings.RoomFragmentGiftPageBindingImpl;
import bindings.RoomMakeAWishPurchaseLayoutBindingImpl;
import bindings.RoomDialogPkBindingImpl;
import bindings.RoomDialogCapsuleToysPurchaseSuccessBindingImpl;
import bindings.RoomDialogKickoutReasonBindingImpl;
import bindings.RoomMakeAWishSelectLayoutBindingImpl;
import bindings.RoomDialogPkModelSwitchBindingImpl;
import bindings.PhoneLoginCoroutine;
import bindings.RoomDialogKickoutTimeBindingImpl;
import bindings.RoomMicSelectPopupBindingImpl;
import bindings.RoomDialogRelationResultBindingImpl;
import bindings.RoomDialogChooseTimeBindingImpl;

import symeili.top.aowu.R;

/**
 * Holds no instance state: every table is static and filled once in static initializers, so all
 * instances share the same lookups and a new instance costs nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers run without gaps from 1 to 59, one per layout, and the switch in
     * getDataBinder is keyed on these same values. Zero is left unused because the lookup below
     * reports zero for a resource id it does not hold, so zero has to mean "not one of these
     * layouts".
     */
    private static final int LAYOUT_ROOMCAPSULETOYSOBTAINLAYOUT = 1;
    private static final int LAYOUT_ROOMCAPSULETOYSPURCHASECOIN = 2;
    private static final int LAYOUT_ROOMDIALOGANCHORMANAGER = 3;
    private static final int LAYOUT_ROOMDIALOGBANMIC = 4;
    private static final int LAYOUT_ROOMDIALOGBOXDESC = 5;
    private static final int LAYOUT_ROOMDIALOGBOXOBTAIN = 6;
    private static final int LAYOUT_ROOMDIALOGCAPSULETOYS = 7;
    private static final int LAYOUT_ROOMDIALOGCAPSULETOYSPURCHASESUCCESS = 8;
    private static final int LAYOUT_ROOMDIALOGCHANGEPW = 9;
    private static final int LAYOUT_ROOMDIALOGCHOOSETIME = 10;
    private static final int LAYOUT_ROOMDIALOGCONFIG = 11;
    private static final int LAYOUT_ROOMDIALOGEMOJI = 12;
    private static final int LAYOUT_ROOMDIALOGENDLIVE = 13;
    private static final int LAYOUT_ROOMDIALOGENTERPW = 14;
    private static final int LAYOUT_ROOMDIALOGGAMEBOX = 15;
    private static final int LAYOUT_ROOMDIALOGGAMEBOXOBTAIN = 16;
    private static final int LAYOUT_ROOMDIALOGGAMEOBTAIN = 17;
    private static final int LAYOUT_ROOMDIALOGGAMEPURCHASECOIN = 18;
    private static final int LAYOUT_ROOMDIALOGGAMEPURCHASESUCCESS = 19;
    private static final int LAYOUT_ROOMDIALOGGAMESINGING = 20;
    private static final int LAYOUT_ROOMDIALOGINVITE = 21;
    private static final int LAYOUT_ROOMDIALOGKICKOUTREASON = 22;
    private static final int LAYOUT_ROOMDIALOGKICKOUTTIME = 23;
    private static final int LAYOUT_ROOMDIALOGMESSAGE = 24;
    private static final int LAYOUT_ROOMDIALOGMICCOUNT = 25;
    private static final int LAYOUT_ROOMDIALOGMICRELATION = 26;
    private static final int LAYOUT_ROOMDIALOGMIXER = 27;
    private static final int LAYOUT_ROOMDIALOGNEWORDER = 28;
    private static final int LAYOUT_ROOMDIALOGNOTICE = 29;
    private static final int LAYOUT_ROOMDIALOGONSEATMANAGER = 30;
    private static final int LAYOUT_ROOMDIALOGONSEATMODEL = 31;
    private static final int LAYOUT_ROOMDIALOGORDERLIST = 32;
    private static final int LAYOUT_ROOMDIALOGOWNERSEFT = 33;
    private static final int LAYOUT_ROOMDIALOGPERSONALINFO = 34;
    private static final int LAYOUT_ROOMDIALOGPK = 35;
    private static final int LAYOUT_ROOMDIALOGPKMODELSWITCH = 36;
    private static final int LAYOUT_ROOMDIALOGRELATIONRESULT = 37;
    private static final int LAYOUT_ROOMDIALOGREPORT = 38;
    private static final int LAYOUT_ROOMDIALOGROOMBGEDIT = 39;
    private static final int LAYOUT_ROOMDIALOGROOMINFOEDIT = 40;
    private static final int LAYOUT_ROOMDIALOGSCREENMANAGER = 41;
    private static final int LAYOUT_ROOMDIALOGSEFT = 42;
    private static final int LAYOUT_ROOMDIALOGSELECTGIFT = 43;
    private static final int LAYOUT_ROOMDIALOGSORTMIC = 44;
    private static final int LAYOUT_ROOMDIALOGUSERSCORE = 45;
    private static final int LAYOUT_ROOMDIALOGWEBVIEW = 46;
    private static final int LAYOUT_ROOMDIALOGWISHCOMETRUE = 47;
    private static final int LAYOUT_ROOMFRAGMENTGIFTPAGE = 48;
    private static final int LAYOUT_ROOMFRAGMENTINVITEPAGE = 49;
    private static final int LAYOUT_ROOMMAKEAWISHLAYOUT = 50;
    private static final int LAYOUT_ROOMMAKEAWISHPURCHASELAYOUT = 51;
    private static final int LAYOUT_ROOMMAKEAWISHSELECTLAYOUT = 52;
    private static final int LAYOUT_ROOMMICSELECTPOPUP = 53;
    private static final int LAYOUT_ROOMRELATIONSELECTPOPUP = 54;
    private static final int LAYOUT_ROOMRELATIONTIMEPOPUP = 55;
    private static final int LAYOUT_ROOMSELECTWISHGIFTDIALOG = 56;
    private static final int LAYOUT_ROOMWISHCOINPURCHASESUCCESS = 57;
    private static final int LAYOUT_ROOMWISHOBTAINLAYOUT = 58;
    private static final int LAYOUT_ROOMWISHPURCHASECOIN = 59;

    /**
     * Translates R.layout resource ids to the local numbers above. SparseIntArray.get returns 0
     * for a missing key, and that is how getDataBinder tells a foreign layout from one of its own.
     * The initial capacity equals the 59 entries put in the static block.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

    static {
        // Each literal here must equal the matching LAYOUT_ constant:
        // room_capsule_toys_obtain_layout gets 1 because LAYOUT_ROOMCAPSULETOYSOBTAINLAYOUT is 1.
        // If the two drift apart, the switch builds the binding class of a different layout, or
        // falls through to return null when the number matches no case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_capsule_toys_obtain_layout, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_capsule_toys_purchase_coin, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_anchor_manager, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_ban_mic, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_box_desc, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_box_obtain, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_capsule_toys, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_capsule_toys_purchase_success, 8);
        // Local number 9 is room_dialog_change_pw, whose switch case constructs
        // PhoneLoginCoroutine for a correctly tagged view.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_change_pw, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_choose_time, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_config, 11);
        // Local number 12 is room_dialog_emoji, whose switch case constructs
        // SeatResultClickListener.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_emoji, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_end_live, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_enter_pw, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_game_box, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_game_box_obtain, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_game_obtain, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_game_purchase_coin, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_game_purchase_success, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_game_singing, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_invite, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_kickout_reason, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_kickout_time, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_message, 24);
        // Numbers 25 and 26 lead to GamePurchaseResultCoroutine and GamePurchaseCoinDialog in the
        // switch below, not to classes named after these layouts.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_mic_count, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_mic_relation, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_mixer, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_new_order, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_notice, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_onseat_manager, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_onseat_model, 31);
        // Number 32, room_dialog_order_list, is bound by GiftFragment in the switch; number 34,
        // room_dialog_personal_info, is bound by GameSingingDialog.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_order_list, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_owner_seft, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_personal_info, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_pk, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_pk_model_switch, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_relation_result, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_report, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_room_bg_edit, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_room_info_edit, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_screen_manager, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_seft, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_select_gift, 43);
        // Number 44, room_dialog_sort_mic, is bound by LoudSpeakerDialog in the switch below.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_sort_mic, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_user_score, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_webview, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_wish_come_true, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_gift_page, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_invite_page, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_make_a_wish_layout, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_make_a_wish_purchase_layout, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_make_a_wish_select_layout, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_mic_select_popup, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_relation_select_popup, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_relation_time_popup, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_select_wish_gift_dialog, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_wish_coin_purchase_success, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_wish_obtain_layout, 58);
        // Last of the 59 entries. A new layout needs all of these, using one shared number and
        // name: an entry here, a LAYOUT_ constant, a switch case, a tag entry in
        // InnerLayoutIdLookup, and an import of its binding class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_wish_purchase_coin, 59);
    }

    /**
     * Builds the binding for one inflated root view. The resource id is mapped to a local number;
     * zero means the layout is not one of these 59, and the method returns null without touching
     * the view. For a known layout, the root view's tag must be that layout's exact string ending
     * in "_0", otherwise an exception is thrown. Example: R.layout.room_dialog_pk gives 35, which
     * selects case LAYOUT_ROOMDIALOGPK, and a tag of "layout/room_dialog_pk_0" yields a new
     * RoomDialogPkBindingImpl.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // Unknown ids read as 0 from the SparseIntArray, so the test below is the only guard
        // between a foreign layout and the switch.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong here, so views from other
            // layouts are never required to carry a tag by this method.
            final Object tag = view.getTag();
            // A null tag is rejected before the switch with its own message. Without this step,
            // every equals check below would be false, and the case would report the null as an
            // invalid tag instead.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: compare the tag, construct the binding on a match,
            // and throw IllegalArgumentException otherwise. So no case ever falls through to the
            // next. A local number with no case could only reach the final return null if the
            // table and the constants disagreed.
            switch (localizedLayoutId) {
                case  LAYOUT_ROOMCAPSULETOYSOBTAINLAYOUT: {
                    // The literal sits on the left of equals, so a tag of any type is compared
                    // without a cast. A non-String tag, or a String with a different suffix such
                    // as "layout/room_capsule_toys_obtain_layout_1", fails the test and reaches
                    // the throw.
                    if ("layout/room_capsule_toys_obtain_layout_0".equals(tag)) {
                        return new RoomCapsuleToysObtainLayoutBindingImpl(mapper, view);
                    }
                    // The message passes the layout name and the received tag to
                    // StringUtil.concat, so the actual value found on the view appears alongside
                    // the layout it was checked for.
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_capsule_toys_obtain_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMCAPSULETOYSPURCHASECOIN: {
                    if ("layout/room_capsule_toys_purchase_coin_0".equals(tag)) {
                        return new RoomCapsuleToysPurchaseCoinBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_capsule_toys_purchase_coin is invalid. Received: ", tag));
                }
                // Local number 3. A view inflated from room_dialog_anchor_manager but tagged for
                // any other layout is refused here rather than bound to the wrong class.
                case  LAYOUT_ROOMDIALOGANCHORMANAGER: {
                    if ("layout/room_dialog_anchor_manager_0".equals(tag)) {
                        return new RoomDialogAnchorManagerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_anchor_manager is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGBANMIC: {
                    if ("layout/room_dialog_ban_mic_0".equals(tag)) {
                        return new RoomDialogBanMicBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_ban_mic is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGBOXDESC: {
                    if ("layout/room_dialog_box_desc_0".equals(tag)) {
                        return new RoomDialogBoxDescBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_box_desc is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGBOXOBTAIN: {
                    if ("layout/room_dialog_box_obtain_0".equals(tag)) {
                        return new RoomDialogBoxObtainBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_box_obtain is invalid. Received: ", tag));
                }
                // Number 7 and number 8 share the "room_dialog_capsule_toys" prefix. The
                // whole-string equals keeps "layout/room_dialog_capsule_toys_purchase_success_0"
                // from being accepted by this case.
                case  LAYOUT_ROOMDIALOGCAPSULETOYS: {
                    if ("layout/room_dialog_capsule_toys_0".equals(tag)) {
                        return new RoomDialogCapsuleToysBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_capsule_toys is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGCAPSULETOYSPURCHASESUCCESS: {
                    if ("layout/room_dialog_capsule_toys_purchase_success_0".equals(tag)) {
                        return new RoomDialogCapsuleToysPurchaseSuccessBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_capsule_toys_purchase_success is invalid. Received: ", tag));
                }
                // Local number 9: a view tagged "layout/room_dialog_change_pw_0" is bound by
                // PhoneLoginCoroutine, which takes the same mapper and view arguments as every
                // other constructor in this switch.
                case  LAYOUT_ROOMDIALOGCHANGEPW: {
                    if ("layout/room_dialog_change_pw_0".equals(tag)) {
                        return new PhoneLoginCoroutine(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_change_pw is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGCHOOSETIME: {
                    if ("layout/room_dialog_choose_time_0".equals(tag)) {
                        return new RoomDialogChooseTimeBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_choose_time is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGCONFIG: {
                    if ("layout/room_dialog_config_0".equals(tag)) {
                        return new RoomDialogConfigBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_config is invalid. Received: ", tag));
                }
                // Local number 12: the tag "layout/room_dialog_emoji_0" leads to a new
                // SeatResultClickListener built from the mapper and view.
                case  LAYOUT_ROOMDIALOGEMOJI: {
                    if ("layout/room_dialog_emoji_0".equals(tag)) {
                        return new SeatResultClickListener(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_emoji is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGENDLIVE: {
                    if ("layout/room_dialog_end_live_0".equals(tag)) {
                        return new RoomDialogEndLiveBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_end_live is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGENTERPW: {
                    if ("layout/room_dialog_enter_pw_0".equals(tag)) {
                        return new RoomDialogEnterPwBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_enter_pw is invalid. Received: ", tag));
                }
                // Numbers 15 and 16 differ only by "_obtain" in their tags. Because the comparison
                // is exact, a game_box_obtain view reaching this case would throw rather than
                // produce RoomDialogGameBoxBindingImpl.
                case  LAYOUT_ROOMDIALOGGAMEBOX: {
                    if ("layout/room_dialog_game_box_0".equals(tag)) {
                        return new RoomDialogGameBoxBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_game_box is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGGAMEBOXOBTAIN: {
                    if ("layout/room_dialog_game_box_obtain_0".equals(tag)) {
                        return new RoomDialogGameBoxObtainBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_game_box_obtain is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGGAMEOBTAIN: {
                    if ("layout/room_dialog_game_obtain_0".equals(tag)) {
                        return new RoomDialogGameObtainBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_game_obtain is invalid. Received: ", tag));
                }
                // Number 18 builds RoomDialogGamePurchaseCoinBindingImpl. The class
                // GamePurchaseCoinDialog is used instead by case 26, room_dialog_mic_relation.
                case  LAYOUT_ROOMDIALOGGAMEPURCHASECOIN: {
                    if ("layout/room_dialog_game_purchase_coin_0".equals(tag)) {
                        return new RoomDialogGamePurchaseCoinBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_game_purchase_coin is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGGAMEPURCHASESUCCESS: {
                    if ("layout/room_dialog_game_purchase_success_0".equals(tag)) {
                        return new RoomDialogGamePurchaseSuccessBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_game_purchase_success is invalid. Received: ", tag));
                }
                // Number 20, room_dialog_game_singing, is bound by
                // RoomDialogGameSingingBindingImpl. GameSingingDialog belongs to case 34,
                // room_dialog_personal_info.
                case  LAYOUT_ROOMDIALOGGAMESINGING: {
                    if ("layout/room_dialog_game_singing_0".equals(tag)) {
                        return new RoomDialogGameSingingBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_game_singing is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGINVITE: {
                    if ("layout/room_dialog_invite_0".equals(tag)) {
                        return new RoomDialogInviteBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_invite is invalid. Received: ", tag));
                }
                // Numbers 22 and 23 are the two kickout layouts; each accepts only its own tag
                // string.
                case  LAYOUT_ROOMDIALOGKICKOUTREASON: {
                    if ("layout/room_dialog_kickout_reason_0".equals(tag)) {
                        return new RoomDialogKickoutReasonBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_kickout_reason is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGKICKOUTTIME: {
                    if ("layout/room_dialog_kickout_time_0".equals(tag)) {
                        return new RoomDialogKickoutTimeBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_kickout_time is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGMESSAGE: {
                    if ("layout/room_dialog_message_0".equals(tag)) {
                        return new RoomDialogMessageBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_message is invalid. Received: ", tag));
                }
                // Local number 25: room_dialog_mic_count with tag "layout/room_dialog_mic_count_0"
                // is bound by GamePurchaseResultCoroutine.
                case  LAYOUT_ROOMDIALOGMICCOUNT: {
                    if ("layout/room_dialog_mic_count_0".equals(tag)) {
                        return new GamePurchaseResultCoroutine(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_mic_count is invalid. Received: ", tag));
                }
                // Local number 26: room_dialog_mic_relation with tag
                // "layout/room_dialog_mic_relation_0" is bound by GamePurchaseCoinDialog.
                case  LAYOUT_ROOMDIALOGMICRELATION: {
                    if ("layout/room_dialog_mic_relation_0".equals(tag)) {
                        return new GamePurchaseCoinDialog(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_mic_relation is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGMIXER: {
                    if ("layout/room_dialog_mixer_0".equals(tag)) {
                        return new RoomDialogMixerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_mixer is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGNEWORDER: {
                    if ("layout/room_dialog_new_order_0".equals(tag)) {
                        return new RoomDialogNewOrderBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_new_order is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGNOTICE: {
                    if ("layout/room_dialog_notice_0".equals(tag)) {
                        return new RoomDialogNoticeBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_notice is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGONSEATMANAGER: {
                    if ("layout/room_dialog_onseat_manager_0".equals(tag)) {
                        return new RoomDialogOnseatManagerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_onseat_manager is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGONSEATMODEL: {
                    if ("layout/room_dialog_onseat_model_0".equals(tag)) {
                        return new RoomDialogOnseatModelBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_onseat_model is invalid. Received: ", tag));
                }
                // Local number 32: room_dialog_order_list with tag
                // "layout/room_dialog_order_list_0" is bound by GiftFragment, constructed with the
                // mapper and view like the rest.
                case  LAYOUT_ROOMDIALOGORDERLIST: {
                    if ("layout/room_dialog_order_list_0".equals(tag)) {
                        return new GiftFragment(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_order_list is invalid. Received: ", tag));
                }
                // Number 33, room_dialog_owner_seft, and number 42, room_dialog_seft, are separate
                // layouts with separate binding classes. The "owner_" part of the tag decides
                // which case accepts a view.
                case  LAYOUT_ROOMDIALOGOWNERSEFT: {
                    if ("layout/room_dialog_owner_seft_0".equals(tag)) {
                        return new RoomDialogOwnerSeftBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_owner_seft is invalid. Received: ", tag));
                }
                // Local number 34: room_dialog_personal_info with tag
                // "layout/room_dialog_personal_info_0" is bound by GameSingingDialog.
                case  LAYOUT_ROOMDIALOGPERSONALINFO: {
                    if ("layout/room_dialog_personal_info_0".equals(tag)) {
                        return new GameSingingDialog(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_personal_info is invalid. Received: ", tag));
                }
                // Numbers 35 and 36 both start with "room_dialog_pk". A pk_model_switch view
                // tagged "layout/room_dialog_pk_model_switch_0" fails this case's comparison and
                // is only accepted by case 36.
                case  LAYOUT_ROOMDIALOGPK: {
                    if ("layout/room_dialog_pk_0".equals(tag)) {
                        return new RoomDialogPkBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_pk is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGPKMODELSWITCH: {
                    if ("layout/room_dialog_pk_model_switch_0".equals(tag)) {
                        return new RoomDialogPkModelSwitchBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_pk_model_switch is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGRELATIONRESULT: {
                    if ("layout/room_dialog_relation_result_0".equals(tag)) {
                        return new RoomDialogRelationResultBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_relation_result is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGREPORT: {
                    if ("layout/room_dialog_report_0".equals(tag)) {
                        return new RoomDialogReportBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_report is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGROOMBGEDIT: {
                    if ("layout/room_dialog_room_bg_edit_0".equals(tag)) {
                        return new RoomDialogRoomBgEditBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_room_bg_edit is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGROOMINFOEDIT: {
                    if ("layout/room_dialog_room_info_edit_0".equals(tag)) {
                        return new RoomDialogRoomInfoEditBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_room_info_edit is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGSCREENMANAGER: {
                    if ("layout/room_dialog_screen_manager_0".equals(tag)) {
                        return new RoomDialogScreenManagerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_screen_manager is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGSEFT: {
                    if ("layout/room_dialog_seft_0".equals(tag)) {
                        return new RoomDialogSeftBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_seft is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGSELECTGIFT: {
                    if ("layout/room_dialog_select_gift_0".equals(tag)) {
                        return new RoomDialogSelectGiftBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_select_gift is invalid. Received: ", tag));
                }
                // Local number 44: room_dialog_sort_mic with tag "layout/room_dialog_sort_mic_0"
                // is bound by LoudSpeakerDialog.
                case  LAYOUT_ROOMDIALOGSORTMIC: {
                    if ("layout/room_dialog_sort_mic_0".equals(tag)) {
                        return new LoudSpeakerDialog(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_sort_mic is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGUSERSCORE: {
                    if ("layout/room_dialog_user_score_0".equals(tag)) {
                        return new RoomDialogUserScoreBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_user_score is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGWEBVIEW: {
                    if ("layout/room_dialog_webview_0".equals(tag)) {
                        return new RoomDialogWebviewBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_webview is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMDIALOGWISHCOMETRUE: {
                    if ("layout/room_dialog_wish_come_true_0".equals(tag)) {
                        return new RoomDialogWishComeTrueBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_dialog_wish_come_true is invalid. Received: ", tag));
                }
                // Numbers 48 and 49 are the two fragment page layouts. They follow the same tag
                // rule as the dialogs, so a page inflated without its "_0" tag also throws here.
                case  LAYOUT_ROOMFRAGMENTGIFTPAGE: {
                    if ("layout/room_fragment_gift_page_0".equals(tag)) {
                        return new RoomFragmentGiftPageBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_fragment_gift_page is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMFRAGMENTINVITEPAGE: {
                    if ("layout/room_fragment_invite_page_0".equals(tag)) {
                        return new RoomFragmentInvitePageBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_fragment_invite_page is invalid. Received: ", tag));
                }
                // Numbers 50 to 52 are the make_a_wish layouts. Their tags share a prefix, so only
                // the exact full string selects each binding class.
                case  LAYOUT_ROOMMAKEAWISHLAYOUT: {
                    if ("layout/room_make_a_wish_layout_0".equals(tag)) {
                        return new RoomMakeAWishLayoutBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_make_a_wish_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMMAKEAWISHPURCHASELAYOUT: {
                    if ("layout/room_make_a_wish_purchase_layout_0".equals(tag)) {
                        return new RoomMakeAWishPurchaseLayoutBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_make_a_wish_purchase_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMMAKEAWISHSELECTLAYOUT: {
                    if ("layout/room_make_a_wish_select_layout_0".equals(tag)) {
                        return new RoomMakeAWishSelectLayoutBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_make_a_wish_select_layout is invalid. Received: ", tag));
                }
                // Numbers 53 to 55 are the popup layouts, each bound by its own ...BindingImpl
                // class once the tag matches.
                case  LAYOUT_ROOMMICSELECTPOPUP: {
                    if ("layout/room_mic_select_popup_0".equals(tag)) {
                        return new RoomMicSelectPopupBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_mic_select_popup is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMRELATIONSELECTPOPUP: {
                    if ("layout/room_relation_select_popup_0".equals(tag)) {
                        return new RoomRelationSelectPopupBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_relation_select_popup is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMRELATIONTIMEPOPUP: {
                    if ("layout/room_relation_time_popup_0".equals(tag)) {
                        return new RoomRelationTimePopupBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_relation_time_popup is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMSELECTWISHGIFTDIALOG: {
                    if ("layout/room_select_wish_gift_dialog_0".equals(tag)) {
                        return new RoomSelectWishGiftDialogBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_select_wish_gift_dialog is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMWISHCOINPURCHASESUCCESS: {
                    if ("layout/room_wish_coin_purchase_success_0".equals(tag)) {
                        return new RoomWishCoinPurchaseSuccessBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_wish_coin_purchase_success is invalid. Received: ", tag));
                }
                case  LAYOUT_ROOMWISHOBTAINLAYOUT: {
                    if ("layout/room_wish_obtain_layout_0".equals(tag)) {
                        return new RoomWishObtainLayoutBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_wish_obtain_layout is invalid. Received: ", tag));
                }
                // Number 59 is the highest local number and the last case. Any number above it
                // would skip the switch and return null.
                case  LAYOUT_ROOMWISHPURCHASECOIN: {
                    if ("layout/room_wish_purchase_coin_0".equals(tag)) {
                        return new RoomWishPurchaseCoinBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for room_wish_purchase_coin is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the resource id is not among the 59 layouts. Every known layout either
        // returns a binding or throws inside the switch.
        return null;
    }

    /**
     * Handles layouts inflated into several root views. A null or empty array returns null before
     * any lookup. For one of the 59 layouts, only the first view's tag is read, and a null tag
     * throws. No cases follow that check, so every path that does not throw ends in null, for
     * known and unknown layouts alike.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // Checked first so views[0] below is never read from a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root view is consulted; the tags on the remaining views are not read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: turns a tag such as "layout/room_dialog_pk_0"
     * into R.layout.room_dialog_pk. A null tag, or any string not among the 59 keys such as
     * "layout/room_dialog_pk_1", yields 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Returning early keeps the null out of the HashMap lookup and gives the same 0 an unknown
        // tag would get.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for an absent key, so the result is tested before unboxing.
        // Unboxing null directly would throw a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks up a binding variable name by id in InnerBrLookup. Only id 0 is present, mapping to
     * "_all"; any other id returns null, because SparseArray.get gives null for a missing key with
     * no default.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns a fresh list on every call, holding one newly constructed mapper from each of seven
     * other packages. Among them are the AndroidX base adapters mapper and com.star.cosmo.wallet's
     * mapper. The capacity of 7 matches the number of add calls, so the backing array is not
     * grown.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.fraggjkee.smsconfirmationview.DataBinderMapperImpl());
        result.add(new com.star.cosmo.wallet.DataBinderMapperImpl());
        result.add(new com.tencent.qcloud.tuicore.DataBinderMapperImpl());
        result.add(new com.tencent.qcloud.tuikit.timcommon.DataBinderMapperImpl());
        result.add(new com.tencent.qcloud.tuikit.tuiconversation.DataBinderMapperImpl());
        return result;
    }

    /**
     * Id-to-name table for binding variables. With a single entry, it answers convertBrIdToString
     * only for id 0.
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 is paired with "_all"; no other id is put into this table.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Tag-to-resource-id table read by getLayoutId. Its keys are the same strings the switch in
     * getDataBinder compares against, so when a layout is added or renamed, the string must change
     * in both places. Otherwise a tag accepted by one method would resolve to 0 in the other.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

        static {
            // Each key is "layout/" plus the layout name plus "_0". The value is the R.layout
            // resource id, not the local number from 1 to 59 that the switch uses: this key yields
            // R.layout.room_capsule_toys_obtain_layout, not 1.
            sKeys.put("layout/room_capsule_toys_obtain_layout_0", R.layout.room_capsule_toys_obtain_layout);
            sKeys.put("layout/room_capsule_toys_purchase_coin_0", R.layout.room_capsule_toys_purchase_coin);
            sKeys.put("layout/room_dialog_anchor_manager_0", R.layout.room_dialog_anchor_manager);
            sKeys.put("layout/room_dialog_ban_mic_0", R.layout.room_dialog_ban_mic);
            sKeys.put("layout/room_dialog_box_desc_0", R.layout.room_dialog_box_desc);
            sKeys.put("layout/room_dialog_box_obtain_0", R.layout.room_dialog_box_obtain);
            sKeys.put("layout/room_dialog_capsule_toys_0", R.layout.room_dialog_capsule_toys);
            sKeys.put("layout/room_dialog_capsule_toys_purchase_success_0", R.layout.room_dialog_capsule_toys_purchase_success);
            sKeys.put("layout/room_dialog_change_pw_0", R.layout.room_dialog_change_pw);
            sKeys.put("layout/room_dialog_choose_time_0", R.layout.room_dialog_choose_time);
            sKeys.put("layout/room_dialog_config_0", R.layout.room_dialog_config);
            sKeys.put("layout/room_dialog_emoji_0", R.layout.room_dialog_emoji);
            sKeys.put("layout/room_dialog_end_live_0", R.layout.room_dialog_end_live);
            sKeys.put("layout/room_dialog_enter_pw_0", R.layout.room_dialog_enter_pw);
            sKeys.put("layout/room_dialog_game_box_0", R.layout.room_dialog_game_box);
            sKeys.put("layout/room_dialog_game_box_obtain_0", R.layout.room_dialog_game_box_obtain);
            sKeys.put("layout/room_dialog_game_obtain_0", R.layout.room_dialog_game_obtain);
            sKeys.put("layout/room_dialog_game_purchase_coin_0", R.layout.room_dialog_game_purchase_coin);
            sKeys.put("layout/room_dialog_game_purchase_success_0", R.layout.room_dialog_game_purchase_success);
            sKeys.put("layout/room_dialog_game_singing_0", R.layout.room_dialog_game_singing);
            sKeys.put("layout/room_dialog_invite_0", R.layout.room_dialog_invite);
            sKeys.put("layout/room_dialog_kickout_reason_0", R.layout.room_dialog_kickout_reason);
            sKeys.put("layout/room_dialog_kickout_time_0", R.layout.room_dialog_kickout_time);
            sKeys.put("layout/room_dialog_message_0", R.layout.room_dialog_message);
            sKeys.put("layout/room_dialog_mic_count_0", R.layout.room_dialog_mic_count);
            sKeys.put("layout/room_dialog_mic_relation_0", R.layout.room_dialog_mic_relation);
            sKeys.put("layout/room_dialog_mixer_0", R.layout.room_dialog_mixer);
            sKeys.put("layout/room_dialog_new_order_0", R.layout.room_dialog_new_order);
            sKeys.put("layout/room_dialog_notice_0", R.layout.room_dialog_notice);
            sKeys.put("layout/room_dialog_onseat_manager_0", R.layout.room_dialog_onseat_manager);
            sKeys.put("layout/room_dialog_onseat_model_0", R.layout.room_dialog_onseat_model);
            sKeys.put("layout/room_dialog_order_list_0", R.layout.room_dialog_order_list);
            sKeys.put("layout/room_dialog_owner_seft_0", R.layout.room_dialog_owner_seft);
            sKeys.put("layout/room_dialog_personal_info_0", R.layout.room_dialog_personal_info);
            sKeys.put("layout/room_dialog_pk_0", R.layout.room_dialog_pk);
            sKeys.put("layout/room_dialog_pk_model_switch_0", R.layout.room_dialog_pk_model_switch);
            sKeys.put("layout/room_dialog_relation_result_0", R.layout.room_dialog_relation_result);
            sKeys.put("layout/room_dialog_report_0", R.layout.room_dialog_report);
            sKeys.put("layout/room_dialog_room_bg_edit_0", R.layout.room_dialog_room_bg_edit);
            sKeys.put("layout/room_dialog_room_info_edit_0", R.layout.room_dialog_room_info_edit);
            sKeys.put("layout/room_dialog_screen_manager_0", R.layout.room_dialog_screen_manager);
            sKeys.put("layout/room_dialog_seft_0", R.layout.room_dialog_seft);
            sKeys.put("layout/room_dialog_select_gift_0", R.layout.room_dialog_select_gift);
            sKeys.put("layout/room_dialog_sort_mic_0", R.layout.room_dialog_sort_mic);
            sKeys.put("layout/room_dialog_user_score_0", R.layout.room_dialog_user_score);
            sKeys.put("layout/room_dialog_webview_0", R.layout.room_dialog_webview);
            sKeys.put("layout/room_dialog_wish_come_true_0", R.layout.room_dialog_wish_come_true);
            sKeys.put("layout/room_fragment_gift_page_0", R.layout.room_fragment_gift_page);
            sKeys.put("layout/room_fragment_invite_page_0", R.layout.room_fragment_invite_page);
            sKeys.put("layout/room_make_a_wish_layout_0", R.layout.room_make_a_wish_layout);
            sKeys.put("layout/room_make_a_wish_purchase_layout_0", R.layout.room_make_a_wish_purchase_layout);
            sKeys.put("layout/room_make_a_wish_select_layout_0", R.layout.room_make_a_wish_select_layout);
            sKeys.put("layout/room_mic_select_popup_0", R.layout.room_mic_select_popup);
            sKeys.put("layout/room_relation_select_popup_0", R.layout.room_relation_select_popup);
            sKeys.put("layout/room_relation_time_popup_0", R.layout.room_relation_time_popup);
            sKeys.put("layout/room_select_wish_gift_dialog_0", R.layout.room_select_wish_gift_dialog);
            sKeys.put("layout/room_wish_coin_purchase_success_0", R.layout.room_wish_coin_purchase_success);
            sKeys.put("layout/room_wish_obtain_layout_0", R.layout.room_wish_obtain_layout);
            // Last of the 59 keys, one for each entry in INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/room_wish_purchase_coin_0", R.layout.room_wish_purchase_coin);
        }
    }
}
