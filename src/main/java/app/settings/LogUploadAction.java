/*
 * Uploads the log folder from the about-us screen. It shows a loading dialog, passes the external
 * log directory and a zip path beside it to FileCopier.copy, then runs a MediaUploadTask on a
 * shared thread pool. Progress goes to a LogUploadProgressCallback as (code, message) pairs, and
 * that callback owns the dialog. This method sends 0 before starting, 1 after the copy, 998 when
 * there is no log directory and 999 when the copy throws. Later reports come through
 * UploadCallback.
 */
package app.settings;

import android.net.Uri;
import android.os.AsyncTask;

import com.blankj.utilcode.util.LogUtils;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.LoadingWeakReference;
import com.star.cosmo.mine.ui.settings.AboutUsActivity;

import app.file.FileCopier;
import app.path.PathUtils;
import app.progress.UploadCallback;
import app.upload.MediaUploadTask;
import app.userdata.UserInfoManager;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.IOException;

public final class LogUploadAction extends Lambda implements Function0 {
    public final AboutUsActivity activity;

    public LogUploadAction(AboutUsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AboutUsActivity activity = this.activity;
        LoadingWeakReference loadingDialog = LoadingViewKt.loadingDialog(activity, "开始上传日志,请勿关闭当前页面,等待上传完成");
        loadingDialog.show();
        LogUploadProgressCallback progressCallback = new LogUploadProgressCallback(activity, loadingDialog);
        Object[] contents = new Object[1];
        File externalFilesDir = activity.getExternalFilesDir("");
        // The root external files directory is listed only for the debug log. When that directory
        // is null, null is logged.
        contents[0] = externalFilesDir != null ? externalFilesDir.listFiles() : null;
        LogUtils.d(contents);
        progressCallback.invoke(new Pair<>(0, "开始准备上传"));
        File logDir = activity.getExternalFilesDir("log");
        if (logDir != null) {
            File source = new File(logDir.getAbsolutePath());
            LoginUserInfoBean loginUserInfo = UserInfoManager.Companion.getInstance().getLoginUserInfo();
            UserInfoBean userInfo = loginUserInfo != null ? loginUserInfo.getUserInfo() : null;
            Integer userId = userInfo != null ? Integer.valueOf(userInfo.getUser_id()) : null;
            String nickName = userInfo != null ? userInfo.getNick_name() : null;
            long currentTimeMillis = System.currentTimeMillis();
            // The name has the form userId_nickName_millis.zip. For example, user id 42, nickname
            // nick and time 12345 give 42_nick_12345.zip. With no logged-in user, both of the
            // first two parts print as null.
            String zipName = new StringBuilder().append(userId).append("_")
                    .append(nickName).append("_").append(currentTimeMillis).append(".zip").toString();
            File parentFile = logDir.getParentFile();
            // The zip is placed in the log folder's parent, or in the log folder itself when it
            // has no parent.
            File targetDir = parentFile != null ? parentFile : logDir;
            File zipFile = new File(PathUtils.join(targetDir.getAbsolutePath(), "", zipName));
            try {
                // lets the IOException catch below compile
                if (false) {
                    throw (IOException) null;
                }
                FileCopier.copy(source, zipFile);
                progressCallback.invoke(new Pair<>(1, ""));
                UploadCallback uploadCallback = new UploadCallback(progressCallback);
                // The upload runs on a pool thread and this method returns before it finishes, so
                // completion is reported only through the callback.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new MediaUploadTask(Uri.fromFile(zipFile), false, uploadCallback));
            } catch (IOException e) {
                e.printStackTrace();
                String message = e.getMessage();
                // A null message becomes an empty string, so the callback always receives a
                // String.
                progressCallback.invoke(new Pair<>(999, message != null ? message : ""));
            }
        } else {
            progressCallback.invoke(new Pair<>(998, "没有日志文件"));
        }
        return Unit.INSTANCE;
    }
}
