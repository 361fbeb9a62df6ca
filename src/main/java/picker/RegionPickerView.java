/*
 * Builds the region dialog from a static table: the province wheel lists each row's first cell,
 * the city wheel the text before ':' in the row's other cells, and the county wheel the
 * comma-separated text after it. A province change refills the cities, which in turn refills the
 * counties, and confirm dismisses the dialog before handing the three shown names to the owning
 * RegionPickerDialog.
 */
package picker;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import symeili.top.aowu.R;

/**
 * The region picker's dialog: three wheels (province, city, county) over a small table of regions;
 * turning one wheel refills the ones after it.
 */
public final class RegionPickerView {
    /** Each row: province, then its cities as "city:county,county". */
    private static final String[][] REGIONS = {
            {"北京市", "北京市:东城区,西城区,朝阳区,海淀区"},
            {"上海市", "上海市:黄浦区,徐汇区,浦东新区"},
            {"广东省", "广州市:越秀区,天河区,海珠区", "深圳市:福田区,南山区,宝安区"},
            {"浙江省", "杭州市:上城区,西湖区,滨江区", "宁波市:海曙区,江北区"},
            {"江苏省", "南京市:玄武区,秦淮区,鼓楼区", "苏州市:姑苏区,吴中区"},
            {"四川省", "成都市:锦江区,青羊区,武侯区", "绵阳市:涪城区,游仙区"},
            {"湖北省", "武汉市:江岸区,武昌区,洪山区", "宜昌市:西陵区,伍家岗区"},
            {"山东省", "济南市:历下区,市中区", "青岛市:市南区,市北区,崂山区"},
    };

    public final RegionPickerBinding binding;
    public final Dialog dialog;

    RegionPickerView(Context context, RegionPickerDialog owner) {
        View root = LayoutInflater.from(context).inflate(R.layout.picker_region, null, false);
        binding = new RegionPickerBinding(root);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        String[] provinces = new String[REGIONS.length];
        for (int i = 0; i < REGIONS.length; i++) provinces[i] = REGIONS[i][0];
        setValues(binding.province, provinces);
        binding.province.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities());
        binding.city.setOnValueChangedListener((picker, oldVal, newVal) -> fillCounties());
        // Fills the cities and counties for province 0 once here, because the value listeners only
        // run when the user turns a wheel.
        fillCities();
        binding.confirm.setOnClickListener(v -> {
            dialog.dismiss();
            owner.select(new RegionPickerDialog.Region(current(binding.province), current(binding.city), current(binding.county)));
        });
    }

    private void fillCities() {
        String[] row = REGIONS[binding.province.getValue()];
        String[] cities = new String[row.length - 1];
        // Cell i of the row becomes city i-1; for a row {province, "A:x,y", "B:z"} the cities are
        // A and B.
        for (int i = 1; i < row.length; i++) cities[i - 1] = row[i].substring(0, row[i].indexOf(':'));
        setValues(binding.city, cities);
        fillCounties();
    }

    private void fillCounties() {
        // The +1 skips the province cell, so city value 1 reads row cell 2, the reverse of the
        // shift in fillCities.
        String city = REGIONS[binding.province.getValue()][binding.city.getValue() + 1];
        setValues(binding.county, city.substring(city.indexOf(':') + 1).split(","));
    }

    private static void setValues(NumberPicker picker, String[] values) {
        // The displayed values are swapped while the range fits both the old and the new list.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // Every refill starts at the first entry, even when the old index would still fit the new
        // list.
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    private static String current(NumberPicker picker) {
        // Reads the name the wheel shows, so confirm hands back exactly what is on screen.
        return picker.getDisplayedValues()[picker.getValue()];
    }
}
