/*
 * Sets up a process-wide OkDownload engine that runs on an OkHttp client, and queues single-file
 * downloads that report back through one callback type. The constructor does the engine setup, and
 * getInstance creates it lazily; download is an instance method, so getting the instance runs the
 * setup first. Before queuing anything, download looks for a non-empty file named after the URL's
 * last path segment in the directory from ImageOptions.defaultOptions(). If one exists, it answers
 * from that file. Otherwise it enqueues a task, and DownloadCallback turns that task's listener
 * events into onStart, onSuccess or onError.
 */
package app.download;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.image.ImageOptions;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import ne.AppContext;
import okhttp3.OkHttpClient;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class DownloadUtil {
    /**
     * Holds the lazily created instance. It is public and non-final, so code outside getInstance
     * can replace or clear it.
     */
    public static DownloadUtil instance;

    public DownloadUtil() {

        // An exception in any step below stops the setup at that point and is caught without
        // handling, so later steps such as the parallel-count limit are then skipped.
        try {

            // 初始化下载
            OkDownload.Builder builder = new OkDownload.Builder(AppContext.getContext());
            DownloadOkHttp3Connection.Factory connectionFactory = new DownloadOkHttp3Connection.Factory();
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            // Assumes the first manager is an X509TrustManager. The same object is passed to
            // OkHttp together with the socket factory below.
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            TrustManager[] managers = {trustManager};
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, managers, new SecureRandom());
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            clientBuilder.retryOnConnectionFailure(true);
            // Hands the client builder to OkDownload's connection factory, so download connections
            // are made through this OkHttp configuration.
            connectionFactory.setBuilder(clientBuilder);
            builder.connectionFactory(connectionFactory);
            // Installs the built engine as the process-wide OkDownload instance that enqueued
            // tasks run on.
            OkDownload.setSingletonInstance(builder.build());

            // 设置最大并行下载数
            DownloadDispatcher.setMaxParallelRunningCount(3);
            Log.e("DownloadUtil", "init success , max count = 3");
        } catch (Exception e){

        }
    }

    public static DownloadUtil getInstance(){
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public static File getCachedFile(String url){
        String filename = url == null ? null : url.substring(url.lastIndexOf('/') + 1);
        if (filename == null) {
            return null;
        }
        String desPath = ImageOptions.defaultOptions();
        File cachedFile = new File(desPath, filename);
        // Zero-length files count as missing, so an empty file left in the directory is never
        // returned.
        if (cachedFile.exists() && cachedFile.length() > 0){
            return cachedFile;
        }
        return null;
    }

    public final void download(String url, String path, DownloadCallback downloadCallback){
        // On a cache hit, onSuccess gets the file with type "cache_file" and nothing is enqueued.
        // The lookup runs a second time to get the file passed to onSuccess.
        if (getCachedFile(url) != null) {
            downloadCallback.onSuccess(getCachedFile(url), "cache_file");
            return;
        }

        File desPath = new File(path);
        String filename = url == null ? null : url.substring(url.lastIndexOf('/') + 1);
        // Null, empty or non-http(s) URLs fall through with no callback at all.
        if (!TextUtils.isEmpty(url)
                && (url.startsWith("http:") || url.startsWith("https:"))) {

            // The file is saved under path with the URL's last segment as its name, using one
            // connection and priority 200.
            DownloadTask downloadTask = new DownloadTask.Builder(url, Uri.fromFile(desPath))
                    .setPriority(200).setFilename(filename).setPassIfAlreadyCompleted(true)
                    .setConnectionCount(1).build();

            // 加入下载队列
            downloadTask.enqueue(downloadCallback);

        }
    }

    /**
     * Adapts DownloadListener2 to three callbacks: subclasses must implement onError and
     * onSuccess, while onStart does nothing unless overridden.
     */
    public static abstract class DownloadCallback extends DownloadListener2 {
        @Override
        public void taskStart(DownloadTask task) {
            onStart();
        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
            // Only the first EndCause constant (ordinal 0) is reported as success, with the task's
            // filename as the type argument. Every other cause goes to onError with realCause.
            switch (cause.ordinal()){
                case 0:
                    onSuccess(task.getFile(), task.getFilename());
                    break;
                default:
                    onError(realCause);
                    break;
            }
        }

        public void onStart(){

        }

        public abstract void onError(Throwable throwable);

        public abstract void onSuccess(File file, String type);
    }

}
