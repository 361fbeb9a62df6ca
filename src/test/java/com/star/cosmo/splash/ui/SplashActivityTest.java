package com.star.cosmo.splash.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import a0.CosConfig;
import app.proxy.CommonApplicationProxy;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.common.ktx.Version;
import com.tencent.mmkv.MMKV;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testing.AppTestRunner;
import testing.Async;

@RunWith(AppTestRunner.class)
public class SplashActivityTest {
    private State server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        EventBus.getDefault().removeAllStickyEvents();
    }

    private SplashActivity start() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Async.until(activity::isFinishing);
        return activity;
    }

    @Test
    public void loggedOutStartAppliesTheServerConfigAndLeavesForLogin() {
        start();

        assertEquals("server-bucket", CommonApplicationProxy.thirdPartyConfig.getCos().getOnline().getBucket());
        assertEquals("server-bucket", CosConfig.bucket);
        assertEquals("ap-shanghai", CosConfig.region);
        assertTrue(CosConfig.imagePath.matches("android/image/\\d{8}/"));
        assertTrue(MMKV.defaultMMKV().decodeString("appconfig", "").contains("server-bucket"));
    }

    @Test
    public void serverDownFallsBackToTheStoredConfig() {
        server.config = null;
        MMKV.defaultMMKV().encode("appconfig", "{\"cos\":{\"dev\":{\"bucket\":\"kept\",\"region\":\"r\",\"appid\":\"a\"},"
                + "\"online\":{\"bucket\":\"kept\",\"region\":\"r\",\"appid\":\"a\"}}}");

        start();

        assertEquals("kept", CosConfig.bucket);
    }

    @Test
    public void serverDownWithNothingStoredFallsBackToTheBundledConfig() {
        server.config = null;

        start();

        assertEquals("cosmo", CosConfig.bucket);
        assertTrue(MMKV.defaultMMKV().decodeString("appconfig", "").contains("\"cosmo\""));
    }

    @Test
    public void loggedInStartChecksVersionAndBlockListAndLogsOutABlockedUser() {
        State.User user = server.userForPhone("13800000001");
        String token = server.newSession(user);
        server.blocked.put(user.user_id, "spam");
        server.latestVersion = Map.of("version_name", "2.0", "download_url", "http://127.0.0.1/app.apk",
                "content", "new", "version_code", 99, "title", "update", "force_update", 0, "status", 1, "md5", "");
        UserInfoManager.Companion.getInstance().saveLoginUserInfo(new LoginUserInfoBean(token, user.phone,
                new UserInfoBean(user.user_id, user.nick_name, null, null, 1, 1, 0)));

        start();
        Async.until(() -> EventBus.getDefault().getStickyEvent(Version.class) != null);

        assertFalse(UserInfoManager.Companion.getInstance().isLogin());
        assertEquals("http://127.0.0.1/app.apk", EventBus.getDefault().getStickyEvent(Version.class).getDownload_url());
    }
}
