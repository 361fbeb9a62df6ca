package room.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The gifts a draw gave, each with its image, name and count: the capsule draw's rows
 * (CapsuleObtainAdapter) over the list it is handed.
 */
public final class GiftAdapter extends CapsuleObtainAdapter {
    public GiftAdapter(List data) {
        // Copied, so later changes to the caller's list do not reach the rows.
        super(new ArrayList(data));
    }
}
