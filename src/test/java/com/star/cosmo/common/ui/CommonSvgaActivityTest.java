/*
 * Drives the animation player the way the app does: play routes to it with an address in the
 * extraSvgaUrl extra, reads back the intent the router started and builds the activity from it.
 * Each test then watches two states, whether the animation view is animating and whether the
 * activity is finishing, either after a load from the shared test backend or with no address at
 * all.
 */
package com.star.cosmo.common.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;
import com.alibaba.android.arouter.launcher.ARouter;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestRunner;
import testing.Async;

/**
 * J-SVGA: the full-screen animation player. A served animation plays until tapped; one that
 * cannot be loaded closes the player.
 */
@RunWith(AppTestRunner.class)
public class CommonSvgaActivityTest {

    /**
     * The router only leaves a started activity on the application, so the intent is read back
     * from its shadow and the activity is built by hand from it; url may be null.
     */
    private static CommonSvgaActivity play(String url) {
        ARouter.getInstance().build("/module_common/SvgaAnimationActivity").withString("extraSvgaUrl", url)
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CommonSvgaActivity.class, intent).setup().get();
    }

    @Test
    public void aServedAnimationPlaysAndAMissingOneClosesThePlayer() throws Exception {
        BackendServer server = BackendServer.shared();
        // Reset first, so media stored by other tests cannot answer this request.
        server.state.reset();
        server.state.games.media.put("gift.svga", "svga of a rocket".getBytes(StandardCharsets.UTF_8));
        CommonSvgaActivity played = play(server.baseUrl() + "media/gift.svga");
        Async.until(played.svgaImageView::isAnimating);
        assertFalse(played.isFinishing());

        CommonSvgaActivity missing = play(server.baseUrl() + "media/missing.svga");
        Async.until(missing::isFinishing);
        assertFalse(missing.svgaImageView.isAnimating());
    }

    @Test
    public void withoutAnAddressThePlayerStaysUntilTapped() {
        CommonSvgaActivity activity = play(null);
        assertFalse(activity.isFinishing());
        activity.svgaImageView.performClick();
        assertTrue(activity.isFinishing());
    }
}
