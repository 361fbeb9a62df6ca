/*
 * Gives the danmaku view a configuration built from the fixed arguments 0 and false each time
 * createConfig is called.
 */
package app.message.ui;

import danmaku.DanmakuConfig;
import danmakuconfig.BaseConfigProvider;

public final class DanmakuConfigProvider extends BaseConfigProvider {

    @Override
    public final DanmakuConfig createConfig() {
        return new DanmakuConfig(0, false);
    }

}
