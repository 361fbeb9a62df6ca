/*
 * Tests the nickname and introduction editors, reached through ARouter with the current text under
 * "extraCommon", with no backend or login. Each test checks the prefilled text, the counter shown
 * as length/limit, truncation at the limit (9 for nickname, 30 for introduction) and the result
 * returned on save.
 */
package com.star.cosmo.mine.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import symeili.top.aowu.R;
import testing.AppTestRunner;

/** J-INPUT-TEXT: the nickname and introduction editors hand their text back to the edit screen. */
@RunWith(AppTestRunner.class)
public class InputContentActivityTest {

    /**
     * Navigating from the application context puts the started intent in the application's queue;
     * the route must resolve to the expected class before the activity is built.
     */
    private static <T extends Activity> T open(String path, Class<T> type, String current) {
        ARouter.getInstance().build(path).withString("extraCommon", current).navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aNewNicknameOfAtMostNineCharactersIsReturned() {
        InputContentActivity activity = open("/module_mine/InputContentActivity", InputContentActivity.class, "小鹿");
        EditText input = activity.findViewById(R.id.inputContent);
        TextView counter = activity.findViewById(R.id.numberTag);
        assertEquals("小鹿", input.getText().toString());
        // Two characters of a nine-character limit.
        assertEquals("2/9", counter.getText().toString());

        // Ten characters are set; the field keeps the first nine, so overflow is cut off rather
        // than the whole input being refused.
        input.setText("一二三四五六七八九十");
        assertEquals("一二三四五六七八九", input.getText().toString());
        assertEquals("9/9", counter.getText().toString());

        activity.findViewById(R.id.save).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Saving returns RESULT_OK with the text under "extraContent" and finishes the editor.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("一二三四五六七八九", shadow.getResultIntent().getStringExtra("extraContent"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anIntroductionTakesThirtyCharacters() {
        // A null current text gives an empty field and a 0/30 counter.
        IntroduceInputActivity activity = open("/module_mine/IntroduceInputActivity", IntroduceInputActivity.class, null);
        assertEquals("介绍下自己", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        EditText input = activity.findViewById(R.id.inputContent);
        assertEquals("", input.getText().toString());
        assertEquals("0/30", ((TextView) activity.findViewById(R.id.numberTag)).getText().toString());

        String text = "这是一段超过三十个字的自我介绍用来检查输入框是否会截断多余的文字内容吧";
        input.setText(text);
        activity.findViewById(R.id.save).performClick();
        // Only the first 30 characters of the longer text come back.
        assertEquals(text.substring(0, 30), shadowOf(activity).getResultIntent().getStringExtra("extraContent"));
    }
}
