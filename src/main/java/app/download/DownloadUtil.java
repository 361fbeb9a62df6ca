package app.download;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import fo.a0_2;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Objects;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Holds the one-time download setup and queues downloads; a cached file with the same name
 * short-circuits any network work.
 */
public final class DownloadUtil {
    public static DownloadUtil instance;

    public DownloadUtil() {

        try {

            // 初始化下载
            xc.d_2.a_2 builder = new xc.d_2.a_2(ne.a_2.f);
            bd.b_2.a_2 connectionFactory = new bd.b_2.a_2();
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the platform's default trusted
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            // The first trust manager is cast to X509TrustManager, and the same instance is given
            // both to the SSL context and to the client builder.
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            TrustManager[] managers = {trustManager};
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, managers, new SecureRandom());
            a0_2.a_2 clientBuilder = new a0_2.a_2();
            clientBuilder.b(sslContext.getSocketFactory(), trustManager);
            clientBuilder.f = true;
            connectionFactory.a = clientBuilder;
            builder.d = connectionFactory;
            xc.d_2.a(builder.a());

            // 设置最大并行下载数
            cd.b_2.g();
            Log.e("DownloadUtil", "init success , max count = 3");
        } catch (Exception e){

        }
    }

    /**
     * The instance is built on the first call, so the setup in the constructor runs once per
     * process.
     */
    public static DownloadUtil getInstance(){
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public static File getCachedFile(String url){
        String filename = url == null ? null : url.substring(url.lastIndexOf('/') + 1);
        String desPath = k3.b_2.c();
        File cachedFile = new File(desPath, filename);
        if (cachedFile.exists() && cachedFile.length() > 0){
            return cachedFile;
        }
        return null;
    }

    public final void download(String url, String path, DownloadCallback downloadCallback){
        // Reports a cache hit with the type "cache_file" and returns before any URL check. The
        // lookup uses only the file name inside the cache directory and ignores the given path.
        if (getCachedFile(url) != null) {
            downloadCallback.onSuccess(getCachedFile(url), "cache_file");
            return;
        }

        File desPath = new File(path);
        String filename = url == null ? null : url.substring(url.lastIndexOf('/') + 1);
        // Only URLs starting with "http:" or "https:" are queued. Any other URL returns without
        // calling the callback.
        if (!TextUtils.isEmpty(url)
                && (url.startsWith("http:") || url.startsWith("https:"))) {

            xc.b_2 downloadTask = new xc.b_2(url, Uri.fromFile(desPath), 200, filename, true, 1);
            downloadTask.q = downloadCallback;

            // 加入下载队列
            cd.b_2 dispatcher = xc.d_2.b().a;
            // The counter is raised before the locked section and lowered after it, so it is
            // nonzero while this enqueue is in progress.
            dispatcher.h.incrementAndGet();
            synchronized (dispatcher) {
                Objects.toString(downloadTask);
                // The task is added only if none of the four checks finds it already present.
                if (!dispatcher.c(downloadTask)
                        && !dispatcher.d(downloadTask, dispatcher.b)
                        && !dispatcher.d(downloadTask, dispatcher.c)
                        && !dispatcher.d(downloadTask, dispatcher.d)) {
                    int size = dispatcher.b.size();
                    dispatcher.a(downloadTask);
                    // The list is sorted again only when the add changed its size.
                    if (size != dispatcher.b.size()) {
                        Collections.sort(dispatcher.b);
                    }
                }
            }
            dispatcher.h.decrementAndGet();

        }
    }

    public static abstract class DownloadCallback extends id.a_2 {
        @Override
        public void taskStart(xc.b_2 task) {
            onStart();
        }

        @Override
        public void taskEnd(xc.b_2 task, ad.a_2 cause, Exception realCause) {
            // Ordinal 0 is reported as success. Every other cause goes to onError with the
            // underlying exception.
            switch (cause.ordinal()){
                case 0:
                    onSuccess(task.m(), task.u.a);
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
