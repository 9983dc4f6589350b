/*
 * init must run before showCityPicker, because it stores the context and parses the whole JSON
 * array of provinces. Each province holds a "city" array, and each city holds an "area" array. The
 * wheels are filled by index, starting at the first item. Moving the province wheel refills the
 * city and district wheels from their first items, and moving the city wheel refills the district
 * wheel. The negative button and cancelling the dialog both report onCancel.
 */
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Scanner;

/**
 * Stand-in for citypicker's CityPickerView: a dialog with province, city and district wheels
 * filled from com/lljjcoder/cities.json on the classpath; "确定" reports the three names.
 */
public class CityPickerView {
    private Context context;
    private JSONArray provinces;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
        try (Scanner s = new Scanner(CityPickerView.class.getResourceAsStream("/com/lljjcoder/cities.json"), "UTF-8")) {
            provinces = new JSONArray(s.useDelimiter("\\A").next());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final NumberPicker province = new NumberPicker(context), city = new NumberPicker(context),
                district = new NumberPicker(context);
        LinearLayout row = new LinearLayout(context);
        for (NumberPicker p : new NumberPicker[]{province, city, district}) {
            row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(province, provinces, config.provinceCyclic);
        fill(city, cities(0), config.cityCyclic);
        fill(district, areas(0, 0), config.districtCyclic);
        province.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(city, cities(newVal), config.cityCyclic);
                fill(district, areas(newVal, 0), config.districtCyclic);
            }
        });
        city.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(district, areas(province.getValue(), newVal), config.districtCyclic);
            }
        });
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSelected(new ProvinceBean(province.getDisplayedValues()[province.getValue()]),
                                new CityBean(city.getDisplayedValues()[city.getValue()]),
                                new DistrictBean(district.getDisplayedValues()[district.getValue()]));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    private JSONArray cities(int province) {
        return provinces.optJSONObject(province).optJSONArray("city");
    }

    private JSONArray areas(int province, int city) {
        return cities(province).optJSONObject(city).optJSONArray("area");
    }

    /** Shows the names of items (objects with a "name", or plain strings) on the wheel, first one selected. */
    private static void fill(NumberPicker picker, JSONArray items, boolean cyclic) {
        String[] names = new String[items.length()];
        for (int i = 0; i < names.length; i++) {
            JSONObject o = items.optJSONObject(i);
            names[i] = o == null ? items.optString(i) : o.optString("name");
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
        picker.setWrapSelectorWheel(cyclic);
    }
}
