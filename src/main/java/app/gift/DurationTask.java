/*
 * Runnable that asks MusicPlayerManager's TXAudioEffectManager for the length in milliseconds of
 * the music file at path, then passes that value to the callback.
 */
package app.gift;

import com.tencent.liteav.audio.TXAudioEffectManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DurationTask implements Runnable {
   public final MusicPlayerManager owner;
   public final String path;
   public final Function1 callback;

   public DurationTask(MusicPlayerManager owner, String path, Function1<Long, Unit> callback) {
      this.owner = owner;
      this.path = path;
      this.callback = callback;
   }

   @Override
   public final void run() {
      long duration;
      String path = this.path;
      TXAudioEffectManager manager = MusicPlayerManager.getAudioEffectManager2();
      duration = manager.getMusicDurationInMS(path);
      Function1 callback = this.callback;
      // With a null callback, the lookup still runs but its result is discarded.
      if (callback != null) {
         callback.invoke(duration);
      }
   }
}
