package flow;

import com.star.cosmo.common.bean.Stickers;

/** Told the sticker tapped in a StickerView. */
public interface StickerItemClickListener {
    /**
     * Receives the sticker whose cell was tapped in the view.
     */
    void onItemClick(Stickers.Sticker sticker);
}
