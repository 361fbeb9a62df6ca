package testing;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;

import app.userdata.UserInfoManager;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part that Robolectric leaves out: a phone starts each run of the app in a new process
 * and creates the content providers of the manifest there (androidx.startup's, which sets up the
 * process lifecycle). Robolectric keeps one process for all tests, so the process-wide state of
 * androidx.startup and of the process lifecycle is set back to a new process's first, and ARouter,
 * set up once, starts its screens from this test's Application; the voice room's stand-in is in no
 * room; the login session is read again from this test's MMKV.
 */
public final class Host {
    private Host() {
    }

    @SuppressWarnings("unchecked")
    public static void installProviders() throws Exception {
        // Cleared so androidx.startup creates a new instance and runs its initializers again for
        // this test's Application.
        Field initializer = AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        router.setAccessible(true);
        // Left alone while ARouter has not been set up yet.
        if (router.get(null) != null) router.set(null, RuntimeEnvironment.getApplication());
        Object process = ProcessLifecycleOwner.get();
        set(process, "startedCounter", 0);
        set(process, "resumedCounter", 0);
        set(process, "pauseSent", true);
        set(process, "stopSent", true);
        // Nor is a new process in a voice room: the voice-room stand-in of an earlier test stops
        // following its room.
        Field voiceRoom = Class.forName("com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom").getDeclaredField("instance");
        voiceRoom.setAccessible(true);
        Object voice = voiceRoom.get(null);
        if (voice != null) {
            set(voice, "roomId", -1);
            Field entry = voice.getClass().getDeclaredField("entry");
            entry.setAccessible(true);
            entry.setInt(voice, entry.getInt(voice) + 1);
        }
        // Nor has a new process read the login session, which the app then keeps in memory.
        UserInfoManager.cachedLoginUserInfo = null;

        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS);
        // A manifest with no providers gives null here, not an empty array.
        if (info.providers == null) return;
        for (ProviderInfo provider : info.providers) {
            // Created in manifest order, as a phone does at process start.
            Robolectric.setupContentProvider((Class) Class.forName(provider.name), provider.authority);
        }
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
