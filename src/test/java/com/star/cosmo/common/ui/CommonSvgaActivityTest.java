package com.star.cosmo.common.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestRunner;

/**
 * J-SVGA: the full-screen animation player. The SVGA stand-in decodes nothing, so an animation
 * asked for ends in its load error, which closes the player; a tap closes it too.
 */
@RunWith(AppTestRunner.class)
public class CommonSvgaActivityTest {

    private static CommonSvgaActivity play(String url) {
        ARouter.getInstance().build("/module_common/SvgaAnimationActivity").withString("extraSvgaUrl", url)
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CommonSvgaActivity.class, intent).setup().get();
    }

    @Test
    public void anAnimationThatCannotBeLoadedClosesThePlayer() {
        assertTrue(play("http://127.0.0.1/anim/gift.svga").isFinishing());
    }

    @Test
    public void withoutAnAddressThePlayerStaysUntilTapped() {
        CommonSvgaActivity activity = play(null);
        assertFalse(activity.isFinishing());
        activity.svgaImageView.performClick();
        assertTrue(activity.isFinishing());
    }
}
