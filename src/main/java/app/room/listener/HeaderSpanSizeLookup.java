package app.room.listener;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    // The first item spans two columns, every other item one.
    @Override
    public final int getSpanSize(int position) {
        // Position 0 is the header and takes two spans, which assumes a grid with at least two
        // columns.
        return position == 0 ? 2 : 1;
    }
}
