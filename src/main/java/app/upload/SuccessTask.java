/*
 * Runnable that delivers a finished COS upload to its callback, first rewriting the access URL so
 * the configured origin host is replaced by the configured CDN host.
 */
package app.upload;

import android.net.Uri;

import app.proxy.CommonApplicationProxy;

import com.star.cosmo.common.bean.ThirdPartyConfig;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

public final class SuccessTask implements Runnable {
    public final UploadCallback callback;
    public final COSXMLUploadTask.COSXMLUploadTaskResult result;
    public final Uri uri;

    public SuccessTask(COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult, UploadCallback uploadCallback, Uri uri) {
        this.result = cOSXMLUploadTaskResult;
        this.callback = uploadCallback;
        this.uri = uri;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UploadCallback uploadCallback = this.callback;
        Uri uri = this.uri;
        // Read without a fallback, so the shared config must be set before an upload completes.
        ThirdPartyConfig thirdPartyConfig = CommonApplicationProxy.thirdPartyConfig;
        String url = this.result.accessUrl;

        // Serve uploaded files through the CDN host instead of the origin host
        if (url.contains(thirdPartyConfig.getCos().getOnline().getOri())) {
            // Every occurrence is replaced; e.g. with origin host O and CDN host C, the URL
            // O/a.png becomes C/a.png, while a URL without O passes through unchanged.
            url = url.replace(thirdPartyConfig.getCos().getOnline().getOri(), thirdPartyConfig.getCos().getOnline().getCdn());
        }

        uploadCallback.onSuccess(uri, url);
    }
}
