/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday, career,
 * hometown, number, signature and a grid of album cover images. loadData first fills the screen
 * from the cached login info and then asks MineGeneralViewModel for fresh data. The view model's
 * LiveData streams, watched in observeData, store results in userInfo and redraw through
 * bindUserInfo. Text and picker results come back through onActivityResult, keyed by request code,
 * which either calls the view model directly or uploads picked images on a background pool. The
 * images list backs the grid and may end with one placeholder entry of id -1 while it holds fewer
 * than six entries.
 */
package com.star.cosmo.mine.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.zhihu.matisse.MimeType;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.common.view.ItemLayout;
import com.star.cosmo.common.view.SpaceItemDecoration;
import com.star.cosmo.mine.bean.Avatar;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.mine.bean.ImageUrlEntity;
import com.star.cosmo.mine.bean.Nickname;
import com.star.cosmo.mine.bean.UpdateUserInfoParam;
import com.star.cosmo.mine.bean.UserInfoBean;

import app.settings.BirthdayPickerClick;
import app.settings.CareerInputAction;
import app.settings.EditProfileListClick;
import app.settings.HiltBaseActivity;
import app.settings.HometownPickAction;
import app.settings.ImagePickerResultCallback;
import app.settings.IntroduceInputAction;
import profile.LoadUserInfoBlock;
import app.settings.ImageUploadCallback;
import app.settings.NicknameInputNavigator;
import app.settings.ProfileOptionsClick;
import app.settings.ActionClickListener2;
import app.settings.AvatarUploadCallback;
import profile.UpdateNicknameBlock;

import app.upload.MediaUploadTask;


import app.userdata.UserInfoManager;

import binding.MineEditPersonalProfileActivityBinding;


import adapter.ProfileImageAdapter;

import itemclick.NoOpItemClickListener;

import pe.ViewUtils;

import toast.ToastUtils;

import childclick.ItemChildClickListener;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import symeili.top.aowu.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Set;
import java.util.Iterator;
import java.util.List;

/**
 * Registered under this ARouter path, so other modules can open the screen by path without a class
 * reference.
 */
@Route(path = "/module_mine/EditPersonalProfileActivity")
public final class EditPersonalProfileActivity extends HiltBaseActivity<MineEditPersonalProfileActivityBinding, MineGeneralViewModel> {
    /**
     * Profile currently shown. loadData sets it from cached login info, and each userInfoData
     * value replaces it. bindUserInfo does nothing while it is null.
     */
    public UserInfoBean userInfo;
    /**
     * Assigned in setupView. Any code here that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    public ProfileImageAdapter adapter;
    /**
     * Resolved on the first getValue call from this activity's ViewModelStore, using its default
     * factory and creation extras, and reused after that.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MineGeneralViewModel.class), new ViewModelStoreGetter(this), new DefaultViewModelFactoryGetter(this), new CreationExtrasGetter(this));

    public static final int DEFAULT_INDEX = 0;
    /**
     * Backing list of the album grid. Real images come first, each holding a remote url or, for
     * fresh picks, a local uri with an empty url. One placeholder with id -1 and an empty url may
     * follow. pickImages, bindUserInfo and the album branch of onActivityResult all expect that
     * placeholder to be last when present.
     */
    public final ArrayList<ImageUrlEntity> images = new ArrayList<>();
    /**
     * Main-thread handler whose pending work onDestroy clears.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Log tag for pickImages.
     */
    public final String tag = "EditPersonalProfileActivity";

    /**
     * The first call triggers the lazy lookup, and every later call returns the same instance.
     */
    public final MineGeneralViewModel getViewModel() {
        return (MineGeneralViewModel) viewModel.getValue();
    }

    /**
     * Sends a profile update that carries only the sex value, in the ninth constructor slot of
     * UpdateUserInfoParam. Every other slot is null.
     */
    public static final void updateSex(EditPersonalProfileActivity activity, int sex) {
        UpdateUserInfoParam updateParam = new UpdateUserInfoParam(null, null, null, null, null,
                null, null, null, Integer.valueOf(sex), null, null, null);
        activity.getViewModel().updateUserInfo(updateParam);
    }

    // Saves the album once every selected image has its remote url.
    public static final void uploadAlbumWhenReady(ArrayList list, EditPersonalProfileActivity activity) {
        // Scans the whole list, and a single entry with an empty url keeps allUploaded false. An
        // empty list leaves it true, so uploadAlbum runs at once.
        Iterator iterator = list.iterator();
        boolean allUploaded = true;
        while (iterator.hasNext()) {
            if (((ImageUrlEntity) iterator.next()).getUrl().length() == 0) {
                allUploaded = false;
            }
        }
        // Example: with urls remote, empty, remote, the middle entry blocks the save until a later
        // call finds all three filled.
        if (allUploaded) {
            activity.uploadAlbum();
        }
    }

    /**
     * Refreshes the profile through the view model. A signed-out user closes the screen instead. A
     * signed-in user whose cached login info or user info is null throws, because both checks
     * below are hard non-null assertions.
     */
    public final void loadUserInfo() {
        UserInfoManager.Companion manager = UserInfoManager.Companion;
        if (!manager.getInstance().isLogin()) {
            finish();
            return;
        }
        MineGeneralViewModel viewModel = getViewModel();
        LoginUserInfoBean loginUserInfo = manager.getInstance().getLoginUserInfo();
        Intrinsics.checkNotNull(loginUserInfo);
        com.star.cosmo.common.bean.UserInfoBean userInfo1 = loginUserInfo.getUserInfo();
        Intrinsics.checkNotNull(userInfo1);
        Intrinsics.checkNotNullParameter(String.valueOf(userInfo1.getUser_id()), "userNumber");
        // Runs LoadUserInfoBlock in the view model's scope, so the work is cancelled when the view
        // model is cleared. Nothing is returned here; the view model's published results are
        // handled in observeData.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUserInfoBlock(viewModel, null));
    }

    /**
     * Asks for media-read permission and hands the mime set, limit and mode to
     * ImagePickerResultCallback. Mode 17 allows exactly one image; any other mode allows as many
     * as fill the album up to six.
     */
    public final void pickImages(int selectionMode) {
        List permissionDeniedMessage;
        // From API 33 on, media access is split into separate image and video permissions. Older
        // releases use READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) {
            permissionDeniedMessage = CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});
        } else {
            permissionDeniedMessage = CollectionsKt.listOf("android.permission.READ_EXTERNAL_STORAGE");
        }
        int selectable;
        if (selectionMode == 17) {
            selectable = 1;
        } else {
            int size = images.size();
            selectable = images.size();
            // The trailing placeholder is not a real image, so it is not counted. Example: four
            // images plus the placeholder give size 5, then 4, so 6 - 4 = 2 more may be picked.
            if (selectable > 0 && CollectionsKt.last(images).getId() == -1) {
                size--;
            }
            selectable = 6 - size;
        }
        // Reached when the album already holds six real images and no placeholder. The picker is
        // not opened.
        if (selectable == 0) {
            Log.e(tag, "selectable number is zero ");
            return;
        }

        // Only image mime types are offered, even though the permission list on API 33 and above
        // also covers video.
        Set<MimeType> selectedMimeTypes = MimeType.ofImage();

        // What happens after permission is granted or denied is decided inside the callback.
        PermissionX.init(this).permissions(permissionDeniedMessage).request(
                new ImagePickerResultCallback(this, selectedMimeTypes, selectable, selectionMode));
    }

    /**
     * Copies each field of userInfo onto its panel. When an album string is present, it rebuilds
     * images from that string. Calling it again overwrites every panel and, for a non-empty album,
     * rebuilds the grid from scratch.
     */
    public final void bindUserInfo() {
        if (userInfo == null) {
            return;
        }
        {
            ImageView avatar = ((MineEditPersonalProfileActivityBinding) getBinding()).avatar;
            Intrinsics.checkNotNullExpressionValue(avatar, "mBinding.avatar");
            UserInfoBean userInfoBean = userInfo;
            if (userInfoBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userInfo");
                throw null;
            }
            String avatarUrl = userInfoBean.getAvatar();
            // Coil loads the avatar asynchronously into the view with 6 dp rounded corners. The
            // avatarData observer builds the same request again.
            ImageLoader android = Coil.imageLoader(avatar.getContext());
            ImageRequest.Builder c = new ImageRequest.Builder(avatar.getContext());
            c.data(avatarUrl);
            c.target(avatar);
            float dp = SizeUtils.dp2px(6f);
            c.transformations(new RoundedCornersTransformation(dp, dp, dp, dp));
            android.enqueue(c.build());
        }
        ItemLayout nicknamePanel = ((MineEditPersonalProfileActivityBinding) getBinding()).nicknamePanel;
        UserInfoBean userInfoBean = userInfo;
        if (userInfoBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userInfo");
            throw null;
        }
        nicknamePanel.setSubTitle1(userInfoBean.getNickname());
        ItemLayout genderPanel = ((MineEditPersonalProfileActivityBinding) getBinding()).genderPanel;
        UserInfoBean userInfoBean2 = userInfo;
        if (userInfoBean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userInfo");
            throw null;
        }
        // Sex 1 and 2 map to two fixed labels. Any other value, including 0, shows a third label.
        genderPanel.setSubTitle1(userInfoBean2.getSex() == 1 ? "\u7537" : userInfoBean2.getSex() == 2 ? "\u5973" : "\u672a\u77e5");

        ItemLayout birthdayPanel = ((MineEditPersonalProfileActivityBinding) getBinding()).birthdayPanel;
        UserInfoBean userInfoBean3 = userInfo;
        if (userInfoBean3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userInfo");
            throw null;
        }
        // Year and birthday are joined as text and read as yyyyMMdd. For example, year 1998 with
        // birthday 0517 gives 19980517, shown as 1998.05.17.
        String formatBirthday = userInfoBean3.getYear() + userInfoBean3.getBirthday();
        // This default is kept when parsing throws. SimpleDateFormat is lenient by default, so an
        // out-of-range part such as month 13 rolls over into a later date instead of throwing.
        String birthday = "2005";
        if (formatBirthday != null) {
            try {
                birthday = new SimpleDateFormat("yyyy.MM.dd").format(new SimpleDateFormat("yyyyMMdd").parse(formatBirthday));
            } catch (Exception e) {
                // unparsable dates keep the default
            }
            Intrinsics.checkNotNullExpressionValue(birthday, "{\n            try {\n    \u2026\"\n            }\n        }");
        }
        birthdayPanel.setSubTitle1(birthday);
        ItemLayout careerPanel = ((MineEditPersonalProfileActivityBinding) getBinding()).careerPanel;
        UserInfoBean userInfoBean4 = userInfo;
        if (userInfoBean4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userInfo");
            throw null;
        }
        String job = userInfoBean4.getJob();
        if (job == null) {
            job = "";
        }
        // A null or empty job falls back to a fixed placeholder label. Hometown, number and
        // signature below follow the same rule, each with its own label.
        careerPanel.setSubTitle1(!(job.length() == 0) ? job : "\u6682\u65e0\u804c\u4e1a");
        ItemLayout hometownPanel = ((MineEditPersonalProfileActivityBinding) getBinding()).hometownPanel;
        UserInfoBean userInfoBean5 = userInfo;
        if (userInfoBean5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userInfo");
            throw null;
        }
        String hometown = userInfoBean5.getHometown();
        if (hometown == null) {
            hometown = "";
        }
        hometownPanel.setSubTitle1(!(hometown.length() == 0) ? hometown : "\u6682\u672a\u9009\u62e9");
        ItemLayout numberPanel = ((MineEditPersonalProfileActivityBinding) getBinding()).numberPanel;
        UserInfoBean userInfoBean6 = userInfo;
        if (userInfoBean6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userInfo");
            throw null;
        }
        String user_number = userInfoBean6.getUser_number();
        if (user_number == null) {
            user_number = "";
        }
        numberPanel.setSubTitle1(!(user_number.length() == 0) ? user_number : "\u6682\u65e0\u9753\u53f7");
        ItemLayout signaturePanel = ((MineEditPersonalProfileActivityBinding) getBinding()).signaturePanel;
        UserInfoBean userInfoBean7 = userInfo;
        if (userInfoBean7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userInfo");
            throw null;
        }
        String private_sign = userInfoBean7.getPrivate_sign();
        if (private_sign == null) {
            private_sign = "";
        }
        signaturePanel.setSubTitle1(!(private_sign.length() == 0) ? private_sign : "\u6682\u65e0\u4e2a\u6027\u7b7e\u540d");
        UserInfoBean userInfoBean8 = userInfo;
        if (userInfoBean8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userInfo");
            throw null;
        }
        String album = userInfoBean8.getAlbum();
        // With no album text, images, the grid and the count label are left as they were, so the
        // placeholder added in loadData stays.
        if ((album == null || album.length() == 0)) {
            return;
        }
        // Clearing removes the placeholder and any unsaved local picks. The placeholder is added
        // back after the loop when there is room.
        images.clear();
        UserInfoBean userInfoBean9 = userInfo;
        if (userInfoBean9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userInfo");
            throw null;
        }
        // Kotlin's split keeps empty pieces, so "a,,b" yields three strings.
        List<String> paths = CollectionsKt.toList((Iterable) StringsKt.split(userInfoBean9.getAlbum(), new String[]{","}, false, 0));
        if (paths.isEmpty()) {
            return;
        }
        int num = 0;
        int count = 0;
        ImageUrlEntity oldEndObj = images.size() > 0 ? CollectionsKt.last(images) : null;
        ImageUrlEntity entity = null;
        if (oldEndObj != null) {
            boolean oldEndShow = oldEndObj.getId() == -1;
            if (oldEndShow) {
                entity = (ImageUrlEntity) CollectionsKt.removeLast(images);
            }
        }
        Iterator<String> iterator = paths.iterator();
        while (true) {
            // Each piece, empty or not, takes an index, so ids can skip numbers: "a,,b" gives ids
            // 0 and 2, and count ends at 2. The check below guards against the index wrapping past
            // Integer.MAX_VALUE.
            int num2 = num++;
            if (num2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String item = iterator.next();
            boolean valid = !(item == null || item.length() == 0);
            if (valid) {
                count++;
                Uri EMPTY = Uri.EMPTY;
                Intrinsics.checkNotNullExpressionValue(EMPTY, "EMPTY");
                // Album entries already live on the server, so they carry a remote url and an
                // empty local uri.
                images.add(new ImageUrlEntity(num2, EMPTY, item));
            }
            if (!iterator.hasNext()) {
                break;
            }
        }
        // The placeholder is appended only while there is room. An album string with six or more
        // non-empty pieces leaves none, and all pieces are kept even past six.
        if (images.size() < 6) {
            if (entity != null) {
                images.add(entity);
            } else {
                Uri uri = Uri.EMPTY;
                Intrinsics.checkNotNullExpressionValue(uri, "EMPTY");
                images.add(new ImageUrlEntity(-1, uri, ""));
            }
        }
        // images was handed to the adapter in setupView and loadData, so a refresh is enough. The
        // label set next counts only non-empty pieces, for example (2/6) for "a,,b".
        RecyclerView.Adapter recyclerAdapter = adapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerAdapter.notifyDataSetChanged();
        ((MineEditPersonalProfileActivityBinding) getBinding()).spaceNumber.setText("\u7a7a\u95f4\u5c01\u9762\u56fe (" + count + "/6)");

    }

    /**
     * Saves the album by sending the remote urls found in images in the first slot of
     * UpdateUserInfoParam. Observers in observeData hide the loading view again when the view
     * model publishes a result.
     */
    public final void uploadAlbum() {
        ((MineEditPersonalProfileActivityBinding) getBinding()).rootView.post(() -> LoadingViewKt.toggleVisibility(getLoadingView(), true));

        // Showing the loading view is posted to the root view, so it runs on the main thread
        // whichever thread calls this method.
        StringBuffer albumUrl = new StringBuffer();
        // First collects every entry's url in list order, including the placeholder's empty one.
        ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
        Iterator<ImageUrlEntity> iterator = images.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next().getUrl());
        }
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator<String> iterator3 = list.iterator();
        while (iterator3.hasNext()) {
            String element = iterator3.next();
            // The prefix test is case-sensitive. Empty urls, from the placeholder or from picks
            // not yet uploaded, are dropped. Example: two uploaded urls plus the placeholder leave
            // two urls.
            if (StringsKt.startsWith(element, "http", false)) {
                arrayList.add(element);
            }
        }
        // The kept urls are joined by MainKt.concatByComma into the single string sent below.
        albumUrl.append(MainKt.concatByComma(arrayList));

        UpdateUserInfoParam updateParam = new UpdateUserInfoParam(albumUrl.toString(),
                null, null, null, null, null, null, null, null, null,
                null, null);
        getViewModel().updateUserInfo(updateParam);
    }

    /**
     * Inflates the layout without a parent and resolves each required child in a fixed order. The
     * first missing id ends the chain, and its resource name is reported in a
     * NullPointerException.
     */
    @Override
    public final MineEditPersonalProfileActivityBinding inflateBinding() {
        // Inflate the main layout
        View rootView = getLayoutInflater().inflate(R.layout.mine_edit_personal_profile_activity, null, false);

        int resourceId;
        // arrow, line1, memberInfoPanel and personalInfo are only checked for presence. They are
        // not passed to the binding constructor.
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow);
        if (arrow == null) {
            resourceId = R.id.arrow;
        } else {
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
            if (avatar == null) {
                resourceId = R.id.avatar;
            } else {
                ConstraintLayout avatarPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.avatarPanel);
                if (avatarPanel == null) {
                    resourceId = R.id.avatarPanel;
                } else {
                    ItemLayout birthdayPanel = (ItemLayout) ViewBindings.findChildViewById(rootView, R.id.birthdayPanel);
                    if (birthdayPanel == null) {
                        resourceId = R.id.birthdayPanel;
                    } else {
                        ItemLayout careerPanel = (ItemLayout) ViewBindings.findChildViewById(rootView, R.id.careerPanel);
                        if (careerPanel == null) {
                            resourceId = R.id.careerPanel;
                        } else {
                            ItemLayout genderPanel = (ItemLayout) ViewBindings.findChildViewById(rootView, R.id.genderPanel);
                            if (genderPanel == null) {
                                resourceId = R.id.genderPanel;
                            } else {
                                ItemLayout hometownPanel = (ItemLayout) ViewBindings.findChildViewById(rootView, R.id.hometownPanel);
                                if (hometownPanel == null) {
                                    resourceId = R.id.hometownPanel;
                                } else {
                                    View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
                                    if (line1 == null) {
                                        resourceId = R.id.line1;
                                    } else {
                                        LinearLayoutCompat memberInfoPanel = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.memberInfoPanel);
                                        if (memberInfoPanel == null) {
                                            resourceId = R.id.memberInfoPanel;
                                        } else {
                                            ItemLayout nicknamePanel = (ItemLayout) ViewBindings.findChildViewById(rootView, R.id.nicknamePanel);

                                            if (nicknamePanel == null) {
                                                resourceId = R.id.nicknamePanel;
                                            } else {
                                                ItemLayout numberPanel = (ItemLayout) ViewBindings.findChildViewById(rootView, R.id.numberPanel);
                                                if (numberPanel == null) {
                                                    resourceId = R.id.numberPanel;
                                                } else {
                                                    TextView personalInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.personalInfo);
                                                    if (personalInfo == null) {
                                                        resourceId = R.id.personalInfo;
                                                    } else {
                                                        ItemLayout signaturePanel = (ItemLayout) ViewBindings.findChildViewById(rootView, R.id.personalSignaturePanel);
                                                        if (signaturePanel == null) {
                                                            resourceId = R.id.personalSignaturePanel;
                                                        } else {
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                                            if (recyclerView == null) {
                                                                resourceId = R.id.recyclerView;
                                                            } else {
                                                                TextView spaceNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.spaceNumber);
                                                                if (spaceNumber == null) {
                                                                    resourceId = R.id.spaceNumber;
                                                                } else {
                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);

                                                                    if (toolbar == null) {
                                                                        resourceId = R.id.toolbar;

                                                                    } else {
                                                                        // The root view must itself be a LinearLayoutCompat,
                                                                        // or this cast throws ClassCastException.
                                                                        return new MineEditPersonalProfileActivityBinding((LinearLayoutCompat) rootView, avatar, avatarPanel, birthdayPanel, careerPanel, genderPanel, hometownPanel, nicknamePanel, numberPanel, signaturePanel, recyclerView, spaceNumber, toolbar);
                                                                    }


                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // resourceId is always assigned before this point, because every branch that does not
        // return sets it.
        String resourceName = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat((resourceName)));
    }

    /**
     * Sets up the status bar and toolbar, attaches one click action per panel and builds the album
     * grid. Within this class it is the only place adapter is assigned, so loadData and
     * bindUserInfo depend on it having run first.
     */
    @Override
    public final void setupView(MineEditPersonalProfileActivityBinding viewBinding) {
        MineEditPersonalProfileActivityBinding binding = (MineEditPersonalProfileActivityBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "<this>");
        // The status bar gets a fixed colour with light icons, and fitsSystemWindows keeps the
        // content below it.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.common_033D4E);
        immersionBar.statusBarDarkFont(false);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        Toolbar toolbar = ((MineEditPersonalProfileActivityBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mBinding.toolbar");
        // The toolbar must become the support action bar before getSupportActionBar can return it
        // to enable the up arrow.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new ActionClickListener2(this, 0));

        ConstraintLayout avatarPanel = binding.avatarPanel;
        Intrinsics.checkNotNullExpressionValue(avatarPanel, "this.avatarPanel");
        // Each panel gets its own listener object, which keeps a reference to this activity.
        ViewUtils.setClickListener(avatarPanel, new ProfileOptionsClick(this));
        ItemLayout nicknamePanel = binding.nicknamePanel;
        Intrinsics.checkNotNullExpressionValue(nicknamePanel, "this.nicknamePanel");
        ViewUtils.setClickListener(nicknamePanel, new NicknameInputNavigator(this));
        ItemLayout genderPanel = binding.genderPanel;
        Intrinsics.checkNotNullExpressionValue(genderPanel, "this.genderPanel");
        ViewUtils.setClickListener(genderPanel, new EditProfileListClick(this));
        ItemLayout birthdayPanel = binding.birthdayPanel;
        Intrinsics.checkNotNullExpressionValue(birthdayPanel, "this.birthdayPanel");
        ViewUtils.setClickListener(birthdayPanel, new BirthdayPickerClick(this));
        ItemLayout hometownPanel = binding.hometownPanel;
        Intrinsics.checkNotNullExpressionValue(hometownPanel, "this.hometownPanel");
        ViewUtils.setClickListener(hometownPanel, new HometownPickAction(this));
        ItemLayout careerPanel = binding.careerPanel;
        Intrinsics.checkNotNullExpressionValue(careerPanel, "this.careerPanel");
        ViewUtils.setClickListener(careerPanel, new CareerInputAction(this));
        ItemLayout signaturePanel = binding.signaturePanel;
        Intrinsics.checkNotNullExpressionValue(signaturePanel, "this.personalSignaturePanel");
        ViewUtils.setClickListener(signaturePanel, new IntroduceInputAction(this));
        // The 靓号 row opens the pretty-number shop.
        ViewUtils.setClickListener(binding.numberPanel, view -> ARouter.getInstance().build("/module_business/BeautifulNumberActivity").navigation(this));

        // A new adapter is created each time this runs. Any earlier instance is dropped along with
        // its listeners.
        adapter = new ProfileImageAdapter();
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(adapter);
        ProfileImageAdapter imageAdapter = adapter;
        if (imageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The grid shows images itself. Later code changes images in place and calls
        // notifyDataSetChanged instead of handing over a new list.
        imageAdapter.setNewInstance(images);
        // Three columns, so six images fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ProfileImageAdapter clickAdapter = adapter;
        if (clickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Item taps and taps on child views get separate listeners. Only the child listener is
        // given this activity.
        clickAdapter.setOnItemClickListener(new NoOpItemClickListener());
        ProfileImageAdapter childClickAdapter = adapter;
        if (childClickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        childClickAdapter.setOnItemChildClickListener(new ItemChildClickListener(this));
        // Adds a 6 dp gap between cells.
        recyclerView.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(6f)));
    }


    /**
     * Subscribes to seven LiveData streams of the view model, with this activity as lifecycle
     * owner, so callbacks arrive only while it is active and stop when it is destroyed. Null
     * values are ignored. avatarData, toastData, nicknameData, errorData and emptyData also hide
     * the loading view.
     */
    @Override
    public final void observeData() {
        LiveData liveData = getViewModel().avatarData;
        liveData.observe(this, new LiveDataObserver(data -> {
            if (data != null) {
                Avatar avatarBean = (Avatar) data;
                int num = DEFAULT_INDEX;
                // A published avatar ends the spinner and redraws the avatar from the new url,
                // using the same rounded request as bindUserInfo.
                LoadingViewKt.toggleVisibility(getLoadingView(), false);

                //update UI
                ImageView avatar = ((MineEditPersonalProfileActivityBinding) getBinding()).avatar;
                Intrinsics.checkNotNullExpressionValue(avatar, "mBinding.avatar");
                String avatarUrl = avatarBean.getAvatar();
                ImageLoader android = Coil.imageLoader(avatar.getContext());
                ImageRequest.Builder c = new ImageRequest.Builder(avatar.getContext());
                c.data(avatarUrl);
                c.target(avatar);
                float dp = SizeUtils.dp2px(6f);
                c.transformations(new RoundedCornersTransformation(dp, dp, dp, dp));
                android.enqueue(c.build());
            }
            return Unit.INSTANCE;
        }));
        LiveData liveData2 = getViewModel().toastData;
        liveData2.observe(this, new LiveDataObserver(data -> {
            if (data != null) {
                String message = (String) data;
                int num = DEFAULT_INDEX;
                // toastData and errorData behave the same here: hide the loading view, then show
                // the text.
                LoadingViewKt.toggleVisibility(getLoadingView(), false);
                ToastUtils.show(message);
            }
            return Unit.INSTANCE;
        }));
        LiveData liveData3 = getViewModel().nicknameData;
        liveData3.observe(this, new LiveDataObserver(data -> {
            if (data != null) {
                Nickname nicknameBean = (Nickname) data;
                int num = DEFAULT_INDEX;
                LoadingViewKt.toggleVisibility(getLoadingView(), false);
                // A nickname result triggers a full reload, so the nickname panel changes only
                // once userInfoData publishes.
                loadUserInfo();
            }
            return Unit.INSTANCE;
        }));
        LiveData liveData4 = getViewModel().errorData;
        liveData4.observe(this, new LiveDataObserver(data -> {
            if (data != null) {
                String message = (String) data;
                int num = DEFAULT_INDEX;
                LoadingViewKt.toggleVisibility(getLoadingView(), false);
                ToastUtils.show(message);
            }
            return Unit.INSTANCE;
        }));
        LiveData liveData5 = getViewModel().userInfoData;
        liveData5.observe(this, new LiveDataObserver(data -> {
            if (data != null) {
                UserInfoBean infoBean = (UserInfoBean) data;
                int num = DEFAULT_INDEX;
                // The new nickname and avatar are copied into the cached login info, which is then
                // saved. A null avatar is stored as an empty string. If no login info is cached,
                // only the screen is updated.
                UserInfoManager bind = UserInfoManager.Companion.getInstance();
                String nickname = infoBean.getNickname();
                String avatar = infoBean.getAvatar();
                if (avatar == null) {
                    avatar = "";
                }
                Intrinsics.checkNotNullParameter(nickname, "nickName");
                Intrinsics.checkNotNullParameter(avatar, "userAvatar");
                LoginUserInfoBean loginUserInfo = bind.getLoginUserInfo();
                if (loginUserInfo != null) {
                    com.star.cosmo.common.bean.UserInfoBean userInfo = loginUserInfo.getUserInfo();
                    if (userInfo != null) {
                        userInfo.setNick_name(nickname);
                    }
                    com.star.cosmo.common.bean.UserInfoBean userInfo2 = loginUserInfo.getUserInfo();
                    if (userInfo2 != null) {
                        userInfo2.setAvatar(avatar);
                    }
                    // The static cache is set to the same object that saveLoginUserInfo then
                    // stores.
                    UserInfoManager.cachedLoginUserInfo = loginUserInfo;
                    bind.saveLoginUserInfo(loginUserInfo);
                }
                // The server copy replaces the partial bean built in loadData, and every panel
                // plus the album grid is redrawn. The loading view is not touched here.
                userInfo = infoBean;
                bindUserInfo();
            }
            return Unit.INSTANCE;
        }));
        LiveData liveData6 = getViewModel().emptyData;
        liveData6.observe(this, new LiveDataObserver(data -> {
            if (data != null) {
                Empty emptyBean = (Empty) data;
                int num = DEFAULT_INDEX;
                // An Empty value triggers a reload, so the panels show the server's data once
                // userInfoData publishes.
                loadUserInfo();
                LoadingViewKt.toggleVisibility(getLoadingView(), false);
            }
            return Unit.INSTANCE;
        }));
        LiveData liveData7 = getViewModel().messageData;
        liveData7.observe(this, new LiveDataObserver(data -> {
            if (data != null) {
                String message = (String) data;
                // Unlike the other message streams, this one leaves the loading view as it is.
                ToastUtils.show(message);
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * Dispatches returned results by request code and ignores any result that is not RESULT_OK.
     * Codes 34, 35 and 36 carry text in extraContent. Every other code is read as a picker result,
     * with 17 for the avatar and 18 for album images.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 34) {
            String stringExtra = intent != null ? intent.getStringExtra("extraContent") : null;
            // Missing or empty nickname text is ignored. Otherwise the loading view stays up until
            // an observer in observeData hides it, after UpdateNicknameBlock runs in the view
            // model scope.
            if (!(stringExtra == null || stringExtra.length() == 0)) {
                LoadingViewKt.toggleVisibility(getLoadingView(), true);
                MineGeneralViewModel viewModel = getViewModel();
                Intrinsics.checkNotNullParameter(stringExtra, "nickname");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateNicknameBlock(viewModel, stringExtra, null));
            }
        } else if (requestCode == 35) {
            String stringExtra2 = intent != null ? intent.getStringExtra("extraContent") : null;
            if (!(stringExtra2 == null || stringExtra2.length() == 0)) {
                // Career text goes in the fifth UpdateUserInfoParam slot and is shown on the panel
                // at once, without waiting for the server. The loading view is set hidden rather
                // than shown.
                LoadingViewKt.toggleVisibility(getLoadingView(), false);
                getViewModel().updateUserInfo(new UpdateUserInfoParam(null, null, null, null,
                        stringExtra2, null, null, null, null, null,
                        null, null));
                ((MineEditPersonalProfileActivityBinding) getBinding()).careerPanel.setSubTitle1(
                        stringExtra2);
            }
        } else if (requestCode == 36) {
            String stringExtra3 = intent != null ? intent.getStringExtra("extraContent") : null;
            if (!(stringExtra3 == null || stringExtra3.length() == 0)) {
                // Signature text goes in the seventh slot and, like career, is shown on its panel
                // immediately.
                LoadingViewKt.toggleVisibility(getLoadingView(), false);
                getViewModel().updateUserInfo(new UpdateUserInfoParam(null, null, null, null,
                        null, null, stringExtra3, null, null, null,
                        null, null));
                ((MineEditPersonalProfileActivityBinding) getBinding()).signaturePanel.setSubTitle1(
                        stringExtra3);
            }
        } else {
            // Picker results carry both file paths and content uris. The uploads below use the
            // uris.
            ArrayList<String> paths = intent.getStringArrayListExtra("extra_result_selection_path");
            ArrayList<Uri> uris = intent.getParcelableArrayListExtra(
                    "extra_result_selection");
            if (requestCode == 17) {
                Intrinsics.checkNotNullExpressionValue(paths, "paths");
                Intrinsics.checkNotNullExpressionValue(uris, "uris");
                // An empty selection does nothing.
                if (!uris.isEmpty()) {
                    ((MineEditPersonalProfileActivityBinding) getBinding()).rootView.post(
                            () -> LoadingViewKt.toggleVisibility(getLoadingView(), true));

                    // Only the first uri is uploaded, on the shared AsyncTask thread pool.
                    // AvatarUploadCallback receives the outcome.
                    Uri uri = (Uri) uris.get(0);
                    AvatarUploadCallback callBack = new AvatarUploadCallback(this);
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(new MediaUploadTask(uri, false, callBack));
                }
            }
            // Checked separately from 17, so each code reaches only its own branch.
            if (requestCode == 18) {
                Intrinsics.checkNotNullExpressionValue(paths, "paths");
                Intrinsics.checkNotNullExpressionValue(uris, "uris");
                LoadingViewKt.toggleVisibility(getLoadingView(), true);
                // Each picked uri becomes an entry with a sequential id from 0 and an empty url.
                // The empty url marks it as not yet uploaded, which is what uploadAlbumWhenReady
                // checks.
                ArrayList<ImageUrlEntity> arrayList = new ArrayList<>(paths.size());
                Iterator<Uri> uriIterator = uris.iterator();
                int num = 0;
                while (uriIterator.hasNext()) {
                    int num2 = num++;
                    if (num2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Uri uri = uriIterator.next();
                    Uri path = uri;
                    ImageUrlEntity addBean = new ImageUrlEntity(num2, path, "");
                    arrayList.add(addBean);
                }
                Iterator<ImageUrlEntity> newUris = arrayList.iterator();
                while (newUris.hasNext()) {
                    ImageUrlEntity uriBean = newUris.next();
                    // A file that cannot be resolved, or that is larger than 15 MiB (15 × 1024 ×
                    // 1024 = 15,728,640 bytes), stops the loop with a toast. The method then
                    // returns before merging the batch into images, while uploads already started
                    // for earlier entries keep running.
                    File file = UriUtils.uri2File(uriBean.getPath());
                    String message;
                    if (file == null) {
                        ((MineEditPersonalProfileActivityBinding) getBinding()).rootView.post(
                                () -> LoadingViewKt.toggleVisibility(getLoadingView(), false));
                        message = "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25";
                    } else {
                        if (file.length() <= 1024 * 1024 * 15L) {
                            Uri pathUri = uriBean.getPath();
                            // Each upload's callback receives its own entry together with the
                            // whole batch list.
                            ImageUploadCallback callBack2 = new ImageUploadCallback(uriBean, arrayList, this);
                            AsyncTask.THREAD_POOL_EXECUTOR.execute(new MediaUploadTask(pathUri, false, callBack2));
                            continue;
                        }
                        ((MineEditPersonalProfileActivityBinding) getBinding()).rootView.post(
                                () -> LoadingViewKt.toggleVisibility(getLoadingView(), false));
                        message = "\u6587\u4ef6\u592a\u5927\u4e86,\u8bf7\u8c03\u6574\u6587\u4ef6\u5927\u5c0f\u540e\u4e0a\u4f20";
                    }
                    ToastUtils.show(message);
                    return;
                }
                // Takes off the last entry, normally the placeholder, appends the batch, and puts
                // the placeholder back only while fewer than six entries remain. Example: two
                // images plus the placeholder and three picks give five entries, so the
                // placeholder returns as the sixth.
                ImageUrlEntity endObj = (ImageUrlEntity) CollectionsKt.removeLast(images);
                images.size();
                images.addAll(arrayList);
                if (images.size() < 6) {
                    images.add(endObj);
                }
                RecyclerView.Adapter recyclerAdapter = adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        }
    }



    /**
     * Seeds the grid with a lone placeholder and closes the screen for signed-out users. It then
     * shows the cached nickname and avatar at once, before loadUserInfo fetches the full profile.
     */
    @Override
    public final void loadData() {
        ArrayList<ImageUrlEntity> arrayList = images;
        Uri EMPTY = Uri.EMPTY;
        Intrinsics.checkNotNullExpressionValue(EMPTY, "EMPTY");
        // This is the placeholder that pickImages and onActivityResult expect at the end of
        // images. It is added even when the user turns out to be signed out.
        arrayList.add(new ImageUrlEntity(-1, EMPTY, ""));
        ProfileImageAdapter imageAdapter = adapter;
        if (imageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // adapter must already exist, so this method has to run after setupView.
        imageAdapter.setNewInstance(arrayList);
        UserInfoManager bind = UserInfoManager.Companion.getInstance();
        if (!bind.isLogin()) {
            finish();
            return;
        }
        LoginUserInfoBean loginUserInfo = bind.getLoginUserInfo();
        Intrinsics.checkNotNull(loginUserInfo);
        com.star.cosmo.common.bean.UserInfoBean userInfo = loginUserInfo.getUserInfo();
        // Parsing an empty JSON object gives a bean with default field values. It is then filled
        // with the cached id, avatar and nickname, and most other panels show their fallback
        // labels until fresh data arrives.
        UserInfoBean infoBean = (UserInfoBean) GsonUtils.fromJson("{}", UserInfoBean.class);
        Intrinsics.checkNotNullExpressionValue(infoBean, "fromJson(\"{}\", UserInfoBean::class.java)");
        this.userInfo = infoBean;
        Intrinsics.checkNotNull(userInfo);
        infoBean.setUserId(userInfo.getUser_id());
        UserInfoBean infoBean2 = this.userInfo;
        if (infoBean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userInfo");
            throw null;
        }
        String avatar = userInfo.getAvatar();
        if (avatar == null) {
            avatar = "";
        }
        infoBean2.setAvatar(avatar);
        UserInfoBean infoBean3 = this.userInfo;
        if (infoBean3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userInfo");
            throw null;
        }
        String nick_name = userInfo.getNick_name();
        if (nick_name == null) {
            nick_name = "";
        }
        infoBean3.setNickname(nick_name);
        // userInfo has no album yet, so bindUserInfo returns before touching images and the
        // placeholder stays.
        bindUserInfo();
        loadUserInfo();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops every pending callback and message on mainHandler, so none runs after the activity
        // is destroyed.
        mainHandler.removeCallbacksAndMessages(null);
    }

}
