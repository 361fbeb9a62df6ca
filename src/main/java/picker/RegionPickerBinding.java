/*
 * Finds the region picker layout's views once, in the package-private constructor, and keeps them
 * in final fields for RegionPickerView. An id that is not in the inflated root leaves its field
 * null.
 */
package picker;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import symeili.top.aowu.R;

/** Binding of R.layout.picker_region: its title, the three wheels and the confirm button. */
public final class RegionPickerBinding {
    public final View root;
    public final TextView title;
    public final NumberPicker province;
    public final NumberPicker city;
    public final NumberPicker county;
    public final TextView confirm;

    RegionPickerBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.province = root.findViewById(R.id.province);
        this.city = root.findViewById(R.id.city);
        this.county = root.findViewById(R.id.county);
        this.confirm = root.findViewById(R.id.confirm);
    }
}
