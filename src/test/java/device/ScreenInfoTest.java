package device;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreenInfoTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void readsResolutionAndDiagonalOfTheDisplay() {
        Context context = RuntimeEnvironment.getApplication();
        ScreenInfo info = new ScreenInfo(context);
        assertEquals("720x1280", info.getResolution());
        // 720 x 1280 px at 320 dpi: 2.25 x 4 inches, 4.589... on the diagonal
        assertEquals(4.59, info.getDiagonalInches(), 0.0001);
    }
}
