/*
 * Shows a form for adding or editing one receiving address, with name, phone, a region chosen from
 * three linked pickers in a popup, and a detail line. initData picks add or edit mode from the
 * "type" extra, fills the form in edit mode, and calls initDate to build the popup and load the
 * region tree from a raw JSON resource. The popup's pickers share the region list and the now*
 * arrays, and confirming writes "province-city-area" into tvAddress. Save validates the fields and
 * sends an add or edit request, and delete sends a removal request. On a success code each posts
 * an EventBus event and closes the screen.
 */
package com.cynetor.zhuake.module.my.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.afferent.AddAddressAfferent;
import com.cynetor.zhuake.base.BaseToolbarActivity;
import com.cynetor.zhuake.base.CurrencyEvent;
import com.cynetor.zhuake.bean.EditAddressInfoAfferent;
import com.cynetor.zhuake.bean.ReceivingAddressListBean;
import com.cynetor.zhuake.bean.SelecterCityBean;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;
import com.cynetor.zhuake.utils.Constants;
import com.cynetor.zhuake.utils.RegularUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity extends BaseToolbarActivity {

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_choose_area)
    RelativeLayout layoutChooseArea;
    @BindView(R.id.layout_city)
    LinearLayout layoutCity;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Popup that holds the three region pickers; initDate creates it, and the region click shows
     * it centred over provinceRoot.
     */
    private PopupWindow provinceWindow;
    private View provinceRoot;
    /**
     * Names currently loaded into each picker, kept in step with the pickers so a picker value can
     * be used directly as an index here on confirm.
     */
    private String[] nowProvinces;
    private String[] nowCities;
    private String[] nowAreas;
    /**
     * Province picker value from its last change, which the city listener needs to find the
     * province whose cities it is showing.
     */
    private int index;
    /**
     * Address being edited; only set when "type" is not "1", and needed by edit and delete for its
     * id.
     */
    private ReceivingAddressListBean receivingAddressListBean;
    /**
     * Set together with city and area on popup confirm; the requests send the tvAddress text
     * instead.
     */
    String province;//省
    String city;//市
    String area;//区

    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker areaPicker;

    /**
     * Displayed values given to the pickers first; initDate replaces them with region names
     * through StringCity.
     */
    private String[] datasyue = {"1月", "2月", "3月", "4月", "5月", "6月", "7月",
            "8月", "9月", "10月", "11月", "12月"};

    private String[] datasri1 = {"1号", "2号", "3号", "4号", "5号", "6号", "7号", "8号",
            "9号", "10号", "11号", "12号", "13号", "14号", "15号", "16号", "17号",
            "18号", "19号", "20号", "21号", "22号", "23号", "24号", "25号", "26号",
            "27号", "28号", "29号", "30号", "31号"};

    private String[] datasri2 = {"1号", "2号", "3号", "4号", "5号", "6号", "7号", "8号",
            "9号", "10号", "11号", "12号", "13号", "14号", "15号", "16号", "17号",
            "18号", "19号", "20号", "21号", "22号", "23号", "24号", "25号", "26号",
            "27号", "28号", "29号", "30号"};

    /**
     * Region tree parsed from the raw resource: provinces, each with child cities, each with child
     * areas.
     */
    private List<SelecterCityBean> selecterCityBeans = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initData() {
        // A "type" of "1" means add mode; any other value, including a missing extra, takes the
        // edit branch and needs a "list" extra.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            initToobar("添加地址");
        } else {
            initToobar("修改地址");
            receivingAddressListBean = (ReceivingAddressListBean) getIntent().getSerializableExtra("list");
            edName.setText(receivingAddressListBean.getConsignee());
            edPhone.setText(receivingAddressListBean.getPhone());
            tvAddress.setText(receivingAddressListBean.getAddress());
            edAddress.setText(receivingAddressListBean.getAddressDetail());
            // The delete button is shown only in edit mode, because delete needs the loaded
            // address's id.
            tvClean.setVisibility(View.VISIBLE);
        }

        initDate();
    }

    @OnClick({R.id.layout_choose_area, R.id.tv_clean, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_choose_area:
                provinceWindow.showAtLocation(provinceRoot, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_clean:
                getDelAddress();
                break;
            case R.id.tv_save:
                // Decides add or edit again from the same extra, so the mode can't change while
                // the screen is open.
                if ("1".equals(getIntent().getStringExtra("type"))) {
                    getAddAddress();
                } else {
                    getEditAddressInfo();
                }
                break;
        }
    }

    public void getAddAddress() {
        // Checks run in order and only the first failing one shows a toast, so an empty phone
        // never reaches the format check.
        if ("".equals(edName.getText().toString())) {
            ShowToast("收货人不能为空");
        } else if ("".equals(edPhone.getText().toString())) {
            ShowToast("联系电话不能为空");
        } else if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
            ShowToast("请输入正确的联系电话");
        } else if ("".equals(tvAddress.getText().toString())) {
            ShowToast("请选择地区");
        } else if ("".equals(edAddress.getText().toString())) {
            ShowToast("请输入详细地址");
        } else {
            // The region text and the detail line are sent as separate values.
            AddAddressAfferent afferent = new AddAddressAfferent(
                    tvAddress.getText().toString(),
                    edAddress.getText().toString(),
                    edName.getText().toString(),
                    "0",
                    edPhone.getText().toString()
            );
            apiService.getAddAddress(afferent)
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new RxSubscriber<JSONObject>() {
                        @Override
                        public void _onNext(JSONObject jsonObject) {
                            // The server message is shown whatever the outcome; only code 1
                            // notifies listeners and closes the screen.
                            ShowToast(jsonObject.getString("msg"));
                            if (jsonObject.getIntValue("code") == 1) {
                                EventBus.getDefault().post(new CurrencyEvent("", Constants.AddressCode));
                                finish();
                            }
                        }
                    });
        }

    }

    public void getEditAddressInfo() {
        if ("".equals(edName.getText().toString())) {
            ShowToast("收货人不能为空");
        } else if ("".equals(edPhone.getText().toString())) {
            ShowToast("联系电话不能为空");
        } else if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
            ShowToast("请输入正确的联系电话");
        } else if ("".equals(tvAddress.getText().toString())) {
            ShowToast("请选择地区");
        } else if ("".equals(edAddress.getText().toString())) {
            ShowToast("请输入详细地址");
        } else {
            EditAddressInfoAfferent afferent = new EditAddressInfoAfferent(
                    tvAddress.getText().toString(),
                    edAddress.getText().toString(),
                    edName.getText().toString(),
                    "0",
                    edPhone.getText().toString(),
                    receivingAddressListBean.getUaId()+""
            );
            apiService.getEditAddressInfo(afferent)
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new RxSubscriber<JSONObject>() {
                        @Override
                        public void _onNext(JSONObject jsonObject) {
                            ShowToast(jsonObject.getString("msg"));
                            if (jsonObject.getIntValue("code") == 1) {
                                EventBus.getDefault().post(new CurrencyEvent("", Constants.AddressCode));
                                finish();
                            }
                        }
                    });
        }
    }

    public void getDelAddress() {
        // Delete runs without any confirmation step or field checks.
        apiService.getDelAddress(receivingAddressListBean.getUaId()+"")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        ShowToast(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code") == 1) {
                            // Sends the "position" extra, or 0 if there is none, so the list
                            // screen can tell which row was removed.
                            EventBus.getDefault().post(new CurrencyEvent(getIntent().getIntExtra("position",0)
                                    , Constants.DeleteAddressCode));
                            finish();
                        }
                    }
                });
    }

    /**
     * 初始化数据
     */
    private void initDate() {
        // Inflated with no parent, so the popup's own MATCH_PARENT size decides the layout.
        provinceRoot = LayoutInflater.from(mContext).inflate(
                R.layout.pop_city_selector, null);
        provinceWindow = new PopupWindow(provinceRoot, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        provincePicker = provinceRoot.findViewById(R.id.id_province);
        cityPicker = provinceRoot.findViewById(R.id.id_city);
        areaPicker = provinceRoot.findViewById(R.id.id_district);

        // Each picker starts with a range of 0 to 0; StringCity later widens it to fit the region
        // names.
        provincePicker.setMaxValue(0);
        provincePicker.setDisplayedValues(datasyue);

        cityPicker.setMinValue(0);
        cityPicker.setMaxValue(0);
        cityPicker.setDisplayedValues(datasri1);

        areaPicker.setMinValue(0);
        areaPicker.setMaxValue(0);
        areaPicker.setDisplayedValues(datasri2);


        // A tap on the popup's background dismisses it without changing the chosen region.
        provinceRoot.findViewById(R.id.rl_detail_jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provinceWindow.dismiss();
            }
        });

        provinceRoot.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provinceWindow.dismiss();
            }
        });

        provinceRoot.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provinceWindow.dismiss();
                try {
                    // Maps each picker value to a name, for example values 0,0,0 give the first
                    // province, its first city and that city's first area, joined with "-".
                    tvAddress.setText(nowProvinces[provincePicker.getValue()] + "-" + nowCities[cityPicker.getValue()] + "-" + nowAreas[areaPicker.getValue()]);
                    province = nowProvinces[provincePicker.getValue()];
                    city = nowCities[cityPicker.getValue()];
                    area = nowAreas[areaPicker.getValue()];
                } catch (Exception e) {
                    e.printStackTrace();
                    tvAddress.setText("北京-北京-东城区");
                    province = "北京";
                    city = "北京";
                    area = "东城区";
                }

            }
        });

        // A background drawable is set so that, together with focusable and outside touch, a touch
        // outside or the back key can dismiss the popup.
        provinceWindow.setBackgroundDrawable(new BitmapDrawable());
        provinceWindow.setFocusable(true);
        provinceWindow.setOutsideTouchable(true);

        // The resource must hold an object with a "list" array; the first province and its first
        // city must have children, or the get(0) calls below throw.
        JSONObject object = JSON.parseObject(getFromRaw());
        JSONArray jsonArray = object.getJSONArray("list");
        selecterCityBeans.addAll(JSONArray.parseArray(jsonArray.toJSONString(), SelecterCityBean.class));
        int i;
        int provincecount = selecterCityBeans.size();
        // The initial city and area lists come from the first province and its first city,
        // matching the pickers' starting value of 0.
        int citycount = selecterCityBeans.get(0).getChild().size();
        int areacount = selecterCityBeans.get(0).getChild().get(0).getChild().size();
        String[] provinces = new String[provincecount];
        String[] citys = new String[citycount];
        String[] areas = new String[areacount];
        for (i = 0; i < provincecount; i++) {
            provinces[i] = selecterCityBeans.get(i).getArea_name();
        }
        nowProvinces = provinces;
        for (i = 0; i < citycount; i++) {
            citys[i] = selecterCityBeans.get(0).getChild().get(i).getArea_name();
        }
        nowCities = citys;
        for (i = 0; i < areacount; i++) {
            areas[i] = selecterCityBeans.get(0).getChild().get(0).getChild().get(i).getArea_name();
        }
        nowAreas = areas;

        // Each picker is filled in its own try block so that a failure on one still lets the rest
        // load.
        try {
            StringCity(provinces, provincePicker);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            StringCity(citys, cityPicker);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            StringCity(areas, areaPicker);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setListen();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 监听滚轮
     */
    private void setListen() {
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Stores the new province for the city listener, then loads that province's cities
                // and the areas of its first city; for example newVal 2 shows the third province's
                // cities.
                index = newVal;
                int i;
                int citycount = selecterCityBeans.get(newVal).getChild().size();
                int areacount = selecterCityBeans.get(newVal).getChild().get(0).getChild().size();
                String[] citys = new String[citycount];
                String[] areas = new String[areacount];
                for (i = 0; i < citycount; i++) {
                    citys[i] = selecterCityBeans.get(newVal).getChild().get(i).getArea_name();
                }
                nowCities = citys;
                for (i = 0; i < areacount; i++) {
                    areas[i] = selecterCityBeans.get(newVal).getChild().get(0).getChild().get(i).getArea_name();
                }
                nowAreas = areas;
                StringCity(citys, cityPicker);
                // Resets the city picker to the first city so it matches the area list built from
                // child 0.
                cityPicker.setValue(0);
                StringCity(areas, areaPicker);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int i;
                // Uses the province saved by the province listener and the new city value to load
                // that city's areas.
                int areacount = selecterCityBeans.get(index).getChild().get(newVal).getChild().size();
                String[] areas = new String[areacount];
                for (i = 0; i < areacount; i++) {
                    areas[i] = selecterCityBeans.get(index).getChild().get(newVal).getChild().get(i).getArea_name();
                }
                nowAreas = areas;
                StringCity(areas, areaPicker);
            }
        });
    }

    /**
     * Reads the raw resource into a buffer sized by available() and decodes it with the platform
     * default charset; returns an empty string if reading fails.
     */
    public String getFromRaw() {
        String result = "";
        try (InputStream in = getResources().openRawResource(R.raw.test)) {
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            result = new String(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Loads an array of names into a picker. Displayed values are cleared first because changing
     * the range while an old array of another length is still attached can fail. The max is then
     * length - 1, so three names give values 0 to 2. An empty array gives -1, which the picker
     * rejects, and the catch keeps the screen running.
     */
    private void StringCity(String data[], NumberPicker numberPicker) {
        try {
            numberPicker.setDisplayedValues(null);
            numberPicker.setMaxValue(data.length - 1);
            numberPicker.setMinValue(0);
            numberPicker.setDisplayedValues(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
