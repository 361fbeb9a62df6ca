package flow;

import com.star.cosmo.common.bean.Stickers;
import com.star.cosmo.common.ui.StickerView;

/** Shows the loaded stickers in the picker, on the view's thread. */
public final class StickerPostRunnable implements Runnable {
    private final StickerView view;
    private final Stickers stickers;

    public StickerPostRunnable(StickerView view, Stickers stickers) {
        this.view = view;
        this.stickers = stickers;
    }

    @Override
    public void run() {
        // This replaces the adapter's whole list with the loaded one. It changes the view, so it
        // must run on the main thread.
        view.adapter.setList(stickers.getList());
    }
}
