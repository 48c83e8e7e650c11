/*
 * Lists the user's consultations and lets them send a new one. onCreate binds the views, sets the
 * title and starts the list loading. The send button posts the entered text through
 * MallConsultMiners. On success it refreshes the list on the UI thread so the new entry appears.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.service.MallConsultMiners;
import com.dorrodor.textile.shoppingmall.view.consult.MallConsultListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class MallConsultActivity extends MoreMenuTitleBarActivity {

    @BindView(R2.id.data_view)
    MallConsultListView dataView;

    @BindView(R2.id.et_text)
    EditTextWithDelete etText;

    /**
     * Builds the intent callers use to open this screen. It carries no extras, which matches the
     * empty initDataFromIntent.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, MallConsultActivity.class);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_consult);
        // Views must be bound before startLoad, because dataView is null until then.
        ButterKnife.bind(this);
        setTitle("我的咨询");

        dataView.startLoad();
    }

    @OnClick(R2.id.tv_sure)
    public void onViewClicked() {

        // Text that is empty after trimming is not sent. The trim only decides whether to send;
        // the untrimmed text is what goes out, so " hi " is sent with its spaces.
        String text = etText.getText().toString();
        if(StringUtil.isNotBlank(text.trim())){
            DataMiner miner = ZData.get(MallConsultMiners.class).addMallConsult(text, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dataView.refresh();
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    // On failure the list is not refreshed. The input field is not cleared on
                    // either outcome.
                    return false;
                }
            });
            miner.execute();
        }
    }
}
