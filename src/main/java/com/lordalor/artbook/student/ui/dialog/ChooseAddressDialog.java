/*
 * Bottom-sheet picker with three linked wheels for province, city and area, taken from a nested
 * SProvince list. Current positions live in static indexes that are reset on each build. Picking a
 * province rebuilds the city and area wheels, and picking a city rebuilds the area wheel. Confirm
 * hands the three selected objects to the listener. Because the fields are static, only one
 * dialog's selection state exists at a time.
 */
package com.lordalor.artbook.student.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.SArea;
import com.lordalor.artbook.student.bean.SCity;
import com.lordalor.artbook.student.bean.SProvince;
import com.lordalor.artbook.student.databinding.ChooseCityDialogViewBinding;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.ui.widget.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressDialog {

    /**
     * Holds the most recently built dialog, which cancel and confirm dismiss.
     */
    private static ApplicationDialog mAddressDialog;

    /**
     * Indexes into lists, into the selected province's cities, and into that city's areas. When a
     * level changes, every lower level is reset to 0.
     */
    private static int provinceIndex = 0;
    private static int cityIndex = 0;
    private static int areaIndex = 0;

    public interface OnAddressCheckedListener {
        void onChecked(SProvince sProvince, SCity sCity, SArea sArea);
    }

    public static void buildChooseCityDialog(Context ctx, final List<SProvince> lists, final OnAddressCheckedListener listener) {
        // Reset so a reopened dialog starts at the first entries, matching the initial wheel data
        // loaded below.
        provinceIndex = 0;
        cityIndex = 0;
        areaIndex = 0;

        ChooseCityDialogViewBinding binding = ChooseCityDialogViewBinding.inflate(LayoutInflater.from(ctx));

        binding.cancel.setOnClickListener(v -> mAddressDialog.dismiss());

        binding.confirm.setOnClickListener(v -> {
            mAddressDialog.dismiss();
            if (listener != null) {
                // Resolves the chosen objects by walking the nested lists with the stored indexes.
                listener.onChecked(lists.get(provinceIndex), lists.get(provinceIndex).getList().get(cityIndex), lists.get(provinceIndex).getList().get(cityIndex).getList().get(areaIndex));
            }
        });

        List<String> provinces = new ArrayList<>();
        List<String> cities = new ArrayList<>();
        List<String> areas = new ArrayList<>();

        for (int i = 0; i < lists.size(); i++) {
            provinces.add(lists.get(i).getName());
        }
        binding.provinceWheelPicker.setData(provinces);

        // lists and the first province's city list must be non-empty here, or get(0) throws.
        for (int i = 0; i < lists.get(provinceIndex).getList().size(); i++) {
            cities.add(lists.get(provinceIndex).getList().get(i).getName());
        }
        binding.cityWheelPicker.setData(cities);

        for (int i = 0; i < lists.get(provinceIndex).getList().get(cityIndex).getList().size(); i++) {
            areas.add(lists.get(provinceIndex).getList().get(cityIndex).getList().get(i).getName());
        }
        binding.areaWheelPicker.setData(areas);

        // On a province change, both lower wheels are rebuilt from the new province's first city
        // and moved back to position 0 without animation.
        binding.provinceWheelPicker.setOnItemSelectedListener((picker, data, position) -> {
            provinceIndex = position;
            cityIndex = 0;
            areaIndex = 0;

            // The same list objects are reused and refilled before each setData call.
            cities.clear();
            areas.clear();

            for (int i = 0; i < lists.get(provinceIndex).getList().size(); i++) {
                cities.add(lists.get(provinceIndex).getList().get(i).getName());
            }
            binding.cityWheelPicker.setData(cities);

            for (int i = 0; i < lists.get(provinceIndex).getList().get(cityIndex).getList().size(); i++) {
                areas.add(lists.get(provinceIndex).getList().get(cityIndex).getList().get(i).getName());
            }
            binding.areaWheelPicker.setData(areas);

            binding.cityWheelPicker.setSelectedItemPosition(cityIndex, false);
            binding.areaWheelPicker.setSelectedItemPosition(areaIndex, false);
        });
        // On a city change, only the area wheel depends on the city, so only it is rebuilt and
        // reset.
        binding.cityWheelPicker.setOnItemSelectedListener((picker, data, position) -> {
            cityIndex = position;
            areaIndex = 0;

            areas.clear();

            for (int i = 0; i < lists.get(provinceIndex).getList().get(cityIndex).getList().size(); i++) {
                areas.add(lists.get(provinceIndex).getList().get(cityIndex).getList().get(i).getName());
            }
            binding.areaWheelPicker.setData(areas);
            binding.areaWheelPicker.setSelectedItemPosition(areaIndex, false);
        });
        binding.areaWheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Area is the last level, so it only records the position.
                areaIndex = position;
            }
        });

        // Full width, anchored at the bottom, with the bottom animation style.
        mAddressDialog = new ApplicationDialog.Builder(ctx, R.style.dialog_from_bottom_anim)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }
}
