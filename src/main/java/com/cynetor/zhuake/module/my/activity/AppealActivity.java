/*
 * Lets the user file an appeal for the record named by the "grId" intent extra. Tapping a child of
 * layoutTable picks a reason index, and the confirm button sends the chosen reason to
 * apiService.getAppeal. Picking the fourth child, whose reason is the empty string, unlocks
 * edContent so its text goes out as the detail; any other pick locks the field and sends an empty
 * detail. The reply's msg is always toasted, and code 1 closes the screen.
 */
package com.cynetor.zhuake.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.R;
import com.cynetor.zhuake.afferent.AppealAfferent;
import com.cynetor.zhuake.base.BaseToolbarActivity;
import com.cynetor.zhuake.network.RxSchedulersHelper;
import com.cynetor.zhuake.network.RxSubscriber;

//申诉
public class AppealActivity extends BaseToolbarActivity {


    @BindView(R.id.layout_table)
    LinearLayout layoutTable;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Stays -1 until a reason is tapped; after that it is an index into reasons, set only by
     * TabHostClickListener.
     */
    private int reasonIndex = -1;
    private String[] reasons = new String[]{"摄像机故障", "娃娃机故障", "抓到但判定失败", ""};

    @Override
    protected int getContentView() {
        return R.layout.activity_appeal;
    }


    @Override
    protected void initData() {
        initToobar("申诉");
        // Listener i carries index i, so the order of the children in the layout must match the
        // order of reasons.
        for (int i = 0; i < layoutTable.getChildCount(); i++) {
            layoutTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
    }


    @OnClick(R.id.tv_confirm)
    public void onClick() {
        getAppeal();
    }

    private void getAppeal() {
        if(reasonIndex == -1){
            ShowToast("请选择申诉的原因");
            return;
        }
        // The detail is the typed text only when the selected reason is the empty string (index
        // 3); for index 0 the call gets reasons[0] and "".
        AppealAfferent appealAfferent = new AppealAfferent(getIntent().getStringExtra("grId"), reasons[reasonIndex], "".equals(reasons[reasonIndex]) ? edContent.getText().toString() : "");
        mSubscription = apiService.getAppeal(appealAfferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        ShowToast(jsonObject.getString("msg"));
                        // Any code other than 1 leaves the screen open, so the user can pick again
                        // and resend.
                        if (jsonObject.getIntValue("code") == 1) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Keeps its child's position so that one class can serve every tab.
     */
    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            reasonIndex = index;
            // Only index 3 makes edContent focusable and gives it focus; the other indices make it
            // unfocusable with the darker frame.
            if (index == 3) {
                edContent.setBackground(getResources().getDrawable(R.drawable.drawoble_gray_frame_3));
                edContent.setFocusableInTouchMode(true);
                edContent.setFocusable(true);
                edContent.requestFocus();
            } else {
                edContent.setBackground(getResources().getDrawable(R.drawable.drawoble_gray_frame_dark_3));
                edContent.setFocusable(false);
                edContent.setFocusableInTouchMode(false);
            }
            // Marks only the tapped child among the first four as selected, which clears the
            // previous choice.
            layoutTable.getChildAt(0).setSelected(index == 0);
            layoutTable.getChildAt(1).setSelected(index == 1);
            layoutTable.getChildAt(2).setSelected(index == 2);
            layoutTable.getChildAt(3).setSelected(index == 3);
        }
    }
}
