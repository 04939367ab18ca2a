/*
 * Shows a bottom sheet with three linked wheel pickers for province, city and area, built from one
 * nested list of SProvince objects. Changing an upper wheel rebuilds the lower wheels' name lists
 * from the nested data and resets them to the first entry. The confirm button returns the three
 * objects at the current indices. The selected indices and the dialog live in static fields, so
 * only one such dialog is tracked at a time and each build starts from zero.
 */
package com.lordalor.artbook.student.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.SArea;
import com.lordalor.artbook.student.bean.SCity;
import com.lordalor.artbook.student.bean.SProvince;
import com.lordalor.artbook.student.view.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.view.widget.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressDialog {

    /**
     * Set at the end of build and read by the cancel and confirm handlers.
     */
    private static ApplicationDialog mAddressDialog;

    private static int provinceIndex = 0;

    private static int cityIndex = 0;

    private static int areaIndex = 0;

    public static void buildChooseCityDialog(Context context, final List<SProvince> data
            , final OnAddressCheckedListener checkedListener) {
        // Reset because the static indices would otherwise carry the previous dialog's selection
        // into this one, where those positions may not exist.
        areaIndex = 0;
        cityIndex = 0;
        provinceIndex = 0;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_view_choose_city, null);
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddressDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddressDialog.dismiss();
                if (checkedListener != null) {
                    // Precondition: the chosen province's city list and the chosen city's area
                    // list each hold at least one entry, because get(index) throws on an empty
                    // list.
                    checkedListener.onChecked(data.get(provinceIndex), data.get(provinceIndex).getList().get(cityIndex),
                            data.get(provinceIndex).getList().get(cityIndex).getList().get(areaIndex));
                }
            }
        });
        WheelPicker provinceWheelPicker = contentView.findViewById(R.id.province_wheel_picker);
        WheelPicker cityWheelPicker = contentView.findViewById(R.id.city_wheel_picker);
        WheelPicker areaWheelPicker = contentView.findViewById(R.id.area_wheel_picker);
        // The listeners below reuse these three lists: each update clears and refills the same
        // list and passes it to setData again.
        List<String> provinceNameList = new ArrayList<>();
        List<String> cityNameList = new ArrayList<>();
        List<String> areaNameList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            provinceNameList.add(data.get(i).getName());
        }
        provinceWheelPicker.setData(provinceNameList);
        // The initial fill uses index 0 at each level, so data and its first province's city list
        // must be non-empty.
        for (int i = 0; i < data.get(provinceIndex).getList().size(); i++) {
            cityNameList.add(data.get(provinceIndex).getList().get(i).getName());
        }
        cityWheelPicker.setData(cityNameList);
        for (int i = 0; i < data.get(provinceIndex).getList().get(cityIndex).getList().size(); i++) {
            areaNameList.add(data.get(provinceIndex).getList().get(cityIndex).getList().get(i).getName());
        }
        areaWheelPicker.setData(areaNameList);
        provinceWheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object item, int position) {
                provinceIndex = position;
                cityIndex = 0;
                areaIndex = 0;
                // Example: picking province 2 sets provinceIndex to 2, fills the city wheel with
                // province 2's cities and the area wheel with the areas of its first city, then
                // scrolls both wheels back to position 0 without animation.
                cityNameList.clear();
                areaNameList.clear();
                for (int i = 0; i < data.get(provinceIndex).getList().size(); i++) {
                    cityNameList.add(data.get(provinceIndex).getList().get(i).getName());
                }
                cityWheelPicker.setData(cityNameList);
                for (int i = 0; i < data.get(provinceIndex).getList().get(cityIndex).getList().size(); i++) {
                    areaNameList.add(data.get(provinceIndex).getList().get(cityIndex).getList().get(i).getName());

                }
                areaWheelPicker.setData(areaNameList);
                cityWheelPicker.setSelectedItemPosition(cityIndex, false);
                areaWheelPicker.setSelectedItemPosition(areaIndex, false);
            }
        });
        cityWheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object item, int position) {
                cityIndex = position;
                areaIndex = 0;
                areaNameList.clear();
                // Reads provinceIndex as last set by the province wheel, so the city position is
                // looked up within the province whose cities are shown.
                for (int i = 0; i < data.get(provinceIndex).getList().get(cityIndex).getList().size(); i++) {
                    areaNameList.add(data.get(provinceIndex).getList().get(cityIndex).getList().get(i).getName());

                }
                areaWheelPicker.setData(areaNameList);
                areaWheelPicker.setSelectedItemPosition(areaIndex, false);
            }
        });
        areaWheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object item, int position) {
                // Only the index is stored; the area objects are looked up when confirm is
                // pressed.
                areaIndex = position;
            }
        });
        // Full width and content height, slid in from the bottom with the bottom animation style.
        mAddressDialog = new ApplicationDialog.Builder(context, R.style.dialog_from_bottom_anim)
                .setContentView(contentView)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    public interface OnAddressCheckedListener {
        void onChecked(SProvince province, SCity city, SArea area);
    }
}
