package picker;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Picks a region (province, city, county) in a dialog; {@link #onSelected} gets the {@link Region}
 * chosen when the confirm button is tapped.
 */
public final class RegionPickerDialog {
    public final RegionPickerView view;
    /**
     * When unset, confirm just closes the dialog without a result.
     */
    public Function1<Region, ?> onSelected;

    public RegionPickerDialog(Context context) {
        this.view = new RegionPickerView(context, this);
    }

    /**
     * Called by the view after it has dismissed the dialog.
     */
    void select(Region region) {
        if (onSelected != null) onSelected.invoke(region);
    }

    /** A chosen region. */
    public static final class Region {
        public final String province;
        public final String city;
        public final String county;

        public Region(String province, String city, String county) {
            this.province = province;
            this.city = city;
            this.county = county;
        }
    }
}
