/*
 * Lets a user write text and pick images or videos, uploads each picked file in the background and
 * reports the publish outcome. A picker result arrives in onActivityResult, which builds the item
 * list, starts one upload per file and clears canPublish. checkUploadsFinished sets canPublish
 * again and hides the loading dialog once every real item has a remote url. initObserver shows a
 * toast and closes the screen whenever a non-null publish result is posted.
 */
package com.star.cosmo.square.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.SearchPageBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.view.SpaceItemDecoration;

import navigation.NavigationClickListener;

import feedback.FileTooLargeRunnable;
import feedback.ImageReadErrorRunnable;

import images.LocalImage;
import images.LocalImagesAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import relationship.RelationshipClickListener;

import app.ui.message.FunctionObserver;

import setup.ViewSetupRunnable;

import square.BaseSquareActivity;
import square.ContentTextWatcher;
import square.MediaUploadCallback;
import square.PublishClickListener;
import square.SeatResultClickListener;

import symeili.top.aowu.R;

import toast.ToastUtils;

import app.upload.MediaUploadTask;

import util.DensityUtil;
import com.blankj.utilcode.util.UriUtils;

import pe.ViewUtils;

/**
 * Registered under this route path so ARouter can open the screen by path rather than by class.
 */
@Route(path = "/module_square/publishPosterActivity")
public final class PublishPosterActivity extends BaseSquareActivity {
    public static final int DEFAULT_FLAGS;
    /**
     * Backs the image grid and is created in initView, so it is null until then; onActivityResult
     * relies on initView having run.
     */
    public LocalImagesAdapter localImagesAdapter;
    /**
     * Tells whether the shown items came from a video pick; starts false, and a pick of the other
     * kind clears the grid.
     */
    public boolean isVideoSelection;
    public final ViewModelLazy viewModel;
    public final String logTag;
    /**
     * Cleared when any upload starts in onActivityResult and set again by checkUploadsFinished; it
     * starts true from the constructor.
     */
    public boolean canPublish;

    static {
        DEFAULT_FLAGS = 0;
    }

    // Publishing is enabled again once every selected file has a non-empty remote url
    public static final void checkUploadsFinished(ArrayList images, PublishPosterActivity activity) {
        // Placeholder entries are dropped first, so only real picks decide the result; an empty or
        // placeholder-only list counts as fully uploaded.
        ArrayList pendingImages = new ArrayList<>();
        Iterator iterator = images.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (!((LocalImage) next).isAddButton) {
                pendingImages.add(next);
            }
        }
        // The loop does not stop early, and any single empty remoteUrl keeps this false. Example:
        // urls "a", "", "b" leave it false.
        boolean allUploaded = true;
        for (LocalImage image : (ArrayList<LocalImage>) pendingImages) {
            if (image.remoteUrl.length() == 0) {
                allUploaded = false;
            }
        }
        // When false nothing changes, so canPublish stays false and the loading dialog stays up
        // until a later call finds every url filled.
        if (allUploaded) {
            activity.canPublish = true;
            LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
        }
    }

    @Override
    public final ViewBinding createViewBinding() {
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View root = layoutInflater.inflate(R.layout.square_activity_publish_poster, null, false);
        // id always holds the view being looked up, so when a lookup returns null the exception
        // below names the first missing child.
        int id = R.id.contentEditText;
        EditText contentEditText = (EditText) ViewBindings.findChildViewById(root, R.id.contentEditText);
        if (contentEditText != null) {
            id = R.id.imagePanel;
            LinearLayoutCompat imagePanel = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.imagePanel);
            if (imagePanel != null) {
                id = R.id.imagesRecyclerView;
                RecyclerView imagesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.imagesRecyclerView);
                if (imagesRecyclerView != null) {
                    id = R.id.ivVideo;
                    ImageView ivVideo = (ImageView) ViewBindings.findChildViewById(root, R.id.ivVideo);
                    if (ivVideo != null) {
                        id = R.id.ivimage;
                        ImageView ivimage = (ImageView) ViewBindings.findChildViewById(root, R.id.ivimage);
                        if (ivimage != null) {
                            id = R.id.ll_root;
                            LinearLayout llRoot = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_root);
                            if (llRoot != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                                if (toolbar != null) {
                                    id = R.id.tvLimitNumber;
                                    TextView tvLimitNumber = (TextView) ViewBindings.findChildViewById(root, R.id.tvLimitNumber);
                                    if (tvLimitNumber != null) {
                                        id = R.id.tvPublish;
                                        TextView tvPublish = (TextView) ViewBindings.findChildViewById(root, R.id.tvPublish);
                                        if (tvPublish != null) {
                                            id = R.id.tvVideo;
                                            TextView tvVideo = (TextView) ViewBindings.findChildViewById(root, R.id.tvVideo);
                                            if (tvVideo != null) {
                                                id = R.id.videoPanel;
                                                LinearLayoutCompat videoPanel = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.videoPanel);
                                                if (videoPanel != null) {
                                                    return new SearchPageBinding(
                                                            (LinearLayoutCompat) root, contentEditText,
                                                            imagesRecyclerView, llRoot, toolbar,
                                                            tvLimitNumber, tvPublish
                                                    );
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
        // Reached only when a required child is absent; getResourceName turns the numeric id into
        // a readable name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void initView(ViewBinding viewBinding) {
        SearchPageBinding binding = (SearchPageBinding) viewBinding;
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        NavigationClickListener navigationClickListener = new NavigationClickListener(this, 3);
        Toolbar toolbar = binding.toolbar;
        toolbar.setNavigationOnClickListener(navigationClickListener);
        // Runs more setup with this activity and the binding at least 100 ms later on the
        // toolbar's UI thread.
        toolbar.postDelayed(new ViewSetupRunnable(this, 2, binding), 100L);
        // Three columns, with 6 dp of spacing converted to pixels for the screen density.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        RecyclerView imagesRecyclerView = binding.recyclerView;
        imagesRecyclerView.setLayoutManager(manager);
        imagesRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(6.0F)));
        // Trailing placeholder entry, skipped when uploading
        (this.localImagesAdapter = new LocalImagesAdapter()).addData(new LocalImage(null, "", false, 0, "", true));
        imagesRecyclerView.setAdapter(localImagesAdapter);
        localImagesAdapter.setOnItemChildClickListener(new RelationshipClickListener(this, 2));
        localImagesAdapter.addChildClickViewIds(R.id.ivImage);
        localImagesAdapter.setOnItemChildClickListener(new SeatResultClickListener(this));
        ContentTextWatcher contentTextWatcher = new ContentTextWatcher(this);
        binding.editText.addTextChangedListener(contentTextWatcher);
        TextView tvPublish = binding.secondTextView;
        ViewUtils.setOnSingleClick(tvPublish, new PublishClickListener(binding, this));
    }

    @Override
    public final void initObserver() {
        // getValue builds the view model through ViewModelLazy if it does not exist yet.
        LiveData publishResult = ((PublishPosterViewModel) viewModel.getValue()).publishResult;
        final class PublishResultHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object result) {
                // A null value is ignored; any non-null value dismisses the loading dialog, shows
                // a toast and finishes the screen, whether publishing succeeded or not.
                if (result != null) {
                    PublishPosterActivity activity = PublishPosterActivity.this;
                    activity.getLoadingDialog().dismiss();
                    String message;
                    if (result instanceof BaseResponse) {
                        BaseResponse response = (BaseResponse) result;
                        // Code 200 picks a fixed message and any other code shows the response's
                        // msg; a value that is not a BaseResponse picks a second fixed message.
                        message = response.getCode() == 200 ? "\u53d1\u5e03\u6210\u529f" : response.getMsg();
                    } else {
                        message = "\u7f51\u7edc\u5f02\u5e38";
                    }
                    ToastUtils.show(message);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }

            PublishResultHandler() {
                super(1);
            }
        }
        PublishResultHandler handler = new PublishResultHandler();
        // With this activity as the lifecycle owner, results are delivered only while it is
        // started, and the observer is dropped when it is destroyed.
        publishResult.observe(this, new FunctionObserver(1, handler));
    }

    @Override
    public final void initData() {}

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled or failed pick leaves the grid and canPublish
        // untouched.
        if (resultCode != -1) {
            return;
        }
        // Selected uris and their file paths arrive as two parallel lists under these extra keys;
        // no uris means nothing was picked.
        ArrayList uris = data.getParcelableArrayListExtra("extra_result_selection");
        if (uris == null || uris.isEmpty()) {
            return;
        }
        List pathList = data.getStringArrayListExtra("extra_result_selection_path");
        ContentResolver contentResolver = this.getContentResolver();
        // Only the first uri's MIME type is checked, so a mixed pick is treated entirely as video
        // or entirely as images.
        String contentType = contentResolver.getType((Uri) kotlin.collections.CollectionsKt.first(uris));
        boolean isVideo = kotlin.text.StringsKt.startsWith(contentType, "video", false);
        String logTag = this.logTag;
        Log.i(logTag, isVideo + " " + pathList.size());
        Log.e(logTag, "path:" + pathList + ", uri:" + uris);
        if (!uris.isEmpty() && uris.size() > 0) {
            // Switching between video and image mode discards every existing item, placeholder
            // included, before the new picks are added.
            if (this.isVideoSelection != isVideo) {
                localImagesAdapter.getData().clear();
                localImagesAdapter.notifyDataSetChanged();
                this.isVideoSelection = isVideo;
            }
            ArrayList<LocalImage> selectedImages = new ArrayList<>(uris.size());
            // Shown before uploads start; checkUploadsFinished or a publish result hides it.
            LoadingViewKt.toggleVisibility(this.getLoadingDialog(), true);
            Iterator iterator = uris.iterator();
            // index pairs each uri with the path at the same position; a shorter path list or a
            // null entry gives an empty path. Example: three uris and two paths give the third
            // item "".
            int index = 0;
            while (iterator.hasNext()) {
                int j = index + 1;
                Uri uri = (Uri) iterator.next();
                String path;
                if (index >= pathList.size() || (path = (String) pathList.get(index)) == null) {
                    path = "";
                }
                selectedImages.add(new LocalImage(uri, path, isVideo, index));
                index = j;
            }
            // Image picks get the placeholder appended last; video picks end without one.
            if (!kotlin.collections.CollectionsKt.first(selectedImages).isVideo) {
                selectedImages.add(new LocalImage(null, "", false, 0, "", true));
            }
            ArrayList pendingImages = new ArrayList<>();
            for (LocalImage localImage : selectedImages) {
                if (!localImage.isAddButton) {
                    pendingImages.add(localImage);
                }
            }
            for (LocalImage localImage : (ArrayList<LocalImage>) pendingImages) {
                // Set for each item, so any started upload leaves canPublish false until
                // checkUploadsFinished runs.
                this.canPublish = false;
                // A uri that cannot be turned into a file stops the whole loop after an error
                // runnable is posted and a toast is shown.
                File file = UriUtils.uri2File(localImage.uri);
                String s1;
                if (file == null) {
                    ((SearchPageBinding) this.getBinding()).root.post(new ImageReadErrorRunnable(this, 2));
                    s1 = "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25";
                } else {
                    boolean video = localImage.isVideo;
                    // Images over 15 * 1024 * 1024 = 15,728,640 bytes are rejected, while videos
                    // pass at any size. Example: a 16 MB photo fails and a 16 MB video uploads.
                    if (file.length() <= 1024 * 1024 * 15 || video) {
                        MediaUploadCallback callback = new MediaUploadCallback(localImage, selectedImages, this);
                        // Uploads run in parallel on the shared AsyncTask thread pool, so they can
                        // complete in any order.
                        AsyncTask.THREAD_POOL_EXECUTOR.execute(new MediaUploadTask(localImage.uri, video, callback));
                        continue;
                    }
                    ((SearchPageBinding) this.getBinding()).root.post(new FileTooLargeRunnable(this, 1));
                    s1 = "\u6587\u4ef6\u592a\u5927\u4e86,\u8bf7\u8c03\u6574\u6587\u4ef6\u5927\u5c0f\u540e\u4e0a\u4f20";
                }
                ToastUtils.show(s1);
                // Returning here skips setItems, so the grid keeps its previous items while
                // uploads for earlier files may already be running.
                return;
            }
            // Reached only when every real item was handed to an upload; it replaces the adapter's
            // items with the new picks, placeholder included, rather than appending them.
            localImagesAdapter.setItems(selectedImages);
        }
    }

    @Override
    public final boolean isBackEnabled() {
        return true;
    }

    public PublishPosterActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        // Each lambda supplies one of the activity's defaults to ViewModelLazy: its store, its
        // factory and its creation extras. Nothing is built before getValue is called.
        viewModel = new ViewModelLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PublishPosterViewModel.class), new ViewModelStoreProvider(this),
                factoryProvider, new CreationExtrasProvider(this));
        logTag = "PublishPosterActivity";
        canPublish = true;
    }
}
