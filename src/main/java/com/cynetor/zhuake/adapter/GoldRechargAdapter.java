/*
 * Lists gold top-up packages and starts payment. Each row shows the gold amount, the bonus and the
 * price, and tapping the price posts a pay-up event and opens a dialog for choosing a payment
 * method. Choosing a method posts a second event that carries a map with the package id, the total
 * gold and a type code. The adapter sends no request of its own; it only posts these events on the
 * default EventBus.
 */
package com.cynetor.zhuake.adapter;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.zhuake.R;
import com.cynetor.zhuake.base.CurrencyEvent;
import com.cynetor.zhuake.base.MBaseAdapter;
import com.cynetor.zhuake.bean.GoldRechargeBean;
import com.cynetor.zhuake.utils.Constants;
import com.cynetor.zhuake.utils.SizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoldRechargAdapter extends MBaseAdapter<GoldRechargeBean> {
    private SizeUtils sizeUtils;

    public GoldRechargAdapter(List<GoldRechargeBean> list, Activity mActivity) {
        super(list, mActivity);
        sizeUtils = new SizeUtils(mActivity);
    }

    @Override
    public View getXView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_gold_recharg, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvNumber.setText("" + list.get(position).getGold());
        viewHolder.tvGive.setText("赠送" + list.get(position).getGiveGold() + "金币");
        viewHolder.tvMoney.setText("￥" + list.get(position).getMoney());
        // Every row except the last gets a plain white background, and the last gets the
        // drawoble_white_below drawable: with 3 packages, positions 0 and 1 are white and position
        // 2 uses the drawable.
        if (list.size() - 1 != position) {
            viewHolder.layoutBg.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        } else {
            viewHolder.layoutBg.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_white_below));
        }
        viewHolder.tvMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pay-up event is posted before the dialog opens. Below, a package with gold
                // 100 and giveGold "20" sends "120"; a giveGold that is not an integer makes
                // parseInt throw, and then the dialog never opens.
                EventBus.getDefault().post(new CurrencyEvent<>("", Constants.PayUpCode));
                // total gold: bonus plus purchased amount
                getPayStyle("" + list.get(position).getRsId(),
                        "" + (Integer.parseInt(list.get(position).getGiveGold()) + list.get(position).getGold()));
            }
        });
        return view;
    }


    /**
     * Holds only the most recently built dialog, because each tap replaces it; the item listener
     * dismisses whatever this field refers to at that moment.
     */
    private AlertDialog alertDialog;

    /**
     * Builds and shows a centred, full-width dialog that lists two payment methods; rid and money
     * are captured unchanged into the chosen method's event.
     */
    private void getPayStyle(final String rid, final String money) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        alertDialog = builder.create();
        // The dialog is shown first and configured afterwards, and setContentView runs last so the
        // inflated list replaces the builder's empty content.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View v = View.inflate(mActivity, R.layout.dialog_pay_style, null);
        ListView listView = v.findViewById(R.id.lv_view);
        List<String> strings = new ArrayList<>();
        strings.add("微信支付");
        strings.add("支付宝支付");
        PayStyleAdapter payStyleAdapter = new PayStyleAdapter(strings, mActivity);
        listView.setAdapter(payStyleAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                alertDialog.dismiss();
                HashMap<String, String> params = new HashMap<>();
                // Position 0, the first entry, maps to type "2"; any other position maps to type
                // "1".
                if (position == 0) {
                    params.put("type", "2");
                } else {
                    params.put("type", "1");
                }
                params.put("rid", rid);
                params.put("money", money);
                EventBus.getDefault().post(new CurrencyEvent<>(params, Constants.PayCode));
            }
        });
        alertDialog.setCanceledOnTouchOutside(true);
        WindowManager manager = mActivity.getWindowManager();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lParams = window.getAttributes();
        // The dialog is widened to the full display width in pixels.
        lParams.width = display.getWidth();
        window.setAttributes(lParams);
        window.setContentView(v);

    }

    class ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_give)
        TextView tvGive;
        @BindView(R.id.tv_money)

        TextView tvMoney;
        @BindView(R.id.layout_bg)
        LinearLayout layoutBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
