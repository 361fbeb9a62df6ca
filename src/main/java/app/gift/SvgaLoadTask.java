/*
 * Queued task that loads an SVGA animation from a URL for a CosmoSVGAImageView. doTask runs the
 * QueueTask base step first and skips loading if the view has already been collected. Otherwise it
 * starts a decode on the shared SVGAParser, with a GiftAnimLoadListener bound to this task.
 * finishTask reports "onFinished" to the callback and then drops both the view reference and the
 * callback.
 */
package app.gift;

import com.blankj.utilcode.util.LogUtils;
import com.opensource.svgaplayer.CosmoSVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.star.cosmo.common.ktx.ExtraFunctionKt;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import screen.ScreenSize;
import task.QueueTask;

public final class SvgaLoadTask extends QueueTask {
   public final String url;
   /**
    * Held weakly, so a waiting task does not keep the view in memory. get() returns null once the
    * view has been collected.
    */
   public final WeakReference<CosmoSVGAImageView> viewRef;
   public final TRTCVoiceRoomDef.UserInfo userInfo;
   public Function1<? super String, Unit> callback;

   public SvgaLoadTask(String url, CosmoSVGAImageView view, TRTCVoiceRoomDef.UserInfo userInfo, Function1 callback) {
      super();
      this.url = url;
      this.userInfo = userInfo;
      this.callback = callback;
      this.viewRef = new WeakReference<>(view);
   }

   @Override
   public final void doTask(String taskGroup) {
      super.doTask(taskGroup);
      LogUtils.i("doTask-> " + this.url + tag);
      if (viewRef.get() != null) {
         String url = this.url;
         String resStr = "MalformedURLException-> onError";

         try {
            SVGAParser parser = SVGAParser.shareParser();
            int width = ScreenSize.getWidth();
            int height = ScreenSize.getHeight();
            // The shared parser is sized to the screen's width and height before each decode
            // starts.
            parser.setFrameSize(width, height);
            // The URL goes through urlToCdn before parsing. A MalformedURLException is caught
            // below and only logged, so no decode starts in that case.
            parser.decodeFromURL(new URL(ExtraFunctionKt.urlToCdn(url)), new GiftAnimLoadListener(this));
         } catch (MalformedURLException e) {
            LogUtils.i(resStr, tag);
            e.printStackTrace();
         }
      } else {
         LogUtils.e("view already release", tag);
      }
   }

   @Override
   public final void finishTask(String taskGroup) {
      super.finishTask(taskGroup);
      LogUtils.i("finishTask-> " + tag);
      Function1<? super String, Unit> callback = this.callback;
      if (callback != null) {
         callback.invoke("onFinished");
      }

      // Clearing after the callback runs means a repeated finishTask finds the callback null and
      // does not report a second time.
      this.viewRef.clear();
      this.callback = null;
   }
}
