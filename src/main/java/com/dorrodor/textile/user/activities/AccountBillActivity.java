/*
 * Lists the user's bills of one type and builds a row of filter chips from the first page of the
 * response. The type starts as predeposit, may be replaced by the param_type intent extra, and
 * falls back to predeposit when that is empty; it is pushed into the list view before the first
 * load. Tapping a chip selects only that chip, switches the list to the chip's value and reloads
 * the list from scratch.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.model.account.BillModel;
import com.dorrodor.textile.user.view.account.AccountBillListView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;

import java.util.ArrayList;

public class AccountBillActivity extends MoreMenuTitleBarActivity {
    @BindView(R2.id.rl_types)
    FlowLayout rlTypes;
    @BindView(R2.id.data_view)
    AccountBillListView dataView;
    /**
     * Extra key read by initDataFromIntent; getIntent here never sets it, so callers that want
     * another bill type must add it themselves.
     */
    private static final String param_type = "param_type";
    private String type = "predeposit";
    /**
     * Chips from the most recent createFilter, in response order; every chip's click handler walks
     * this array to clear the selection.
     */
    private View[] billItems;

    public static Intent getIntent(Context context) {
        return new Intent(context, AccountBillActivity.class);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        type = intent.getStringExtra(param_type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_bill);
        ButterKnife.bind(this);

        setTitle("我的账单");
        dataView.setOnCallBack(new AccountBillListView.OnCallBack() {
            @Override
            public void callBack(BillModel model) {
                // Building the chips only for page 1 keeps them from being rebuilt, and the
                // selection reset to the server's flags, each time a later page loads.
                if (model != null && dataView.getPage() == 1) {
                    createFilter(model.getType());
                }
            }
        });

        // getStringExtra returns null when the extra is absent, so this covers both a missing and
        // an empty value.
        if (StringUtil.isEmpty(type)) {
            type = "predeposit";
        }
        dataView.setType(type);
        dataView.startLoad();
    }

    /**
     * Chips are removed first so repeated page-1 callbacks don't stack duplicates; the initial
     * selection comes from each type's ischecked flag.
     */
    private void createFilter(ArrayList<BillModel.BillType> type) {
        rlTypes.removeAllViews();
        if (ListUtil.isNotEmpty(type)) {
            billItems = new View[type.size()];
            for (int i = 0; i < type.size(); i++) {
                View item = createItemView(type.get(i));
                item.setSelected(type.get(i).getIschecked());
                billItems[i] = item;
                rlTypes.addView(item);
            }
        }
    }

    private View createItemView(final BillModel.BillType type) {
        TextView item = new TextView(this);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        item.setGravity(Gravity.CENTER);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.selector_bill_type);
        item.setTextColor(colorStateList);
        item.setBackgroundResource(R.drawable.selector_bill_item_bg);

        // Each chip is 30dp high with 5dp margins on every side and 12dp horizontal padding, all
        // converted to pixels for this device.
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                DensityUtil.dp2px(this, 30));
        int margins = DensityUtil.dp2px(this, 5);
        params.setMargins(margins, margins, margins, margins);
        item.setLayoutParams(params);

        int padding = DensityUtil.dp2px(this, 12);
        item.setPadding(padding, 0, padding, 0);

        item.setText(type.getName());
        item.setTag(type);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every chip before selecting the tapped one makes the filter
                // single-choice.
                for (View view : billItems) {
                    view.setSelected(false);
                }

                v.setSelected(true);
                dataView.setType(type.getValue());
                dataView.cleanAndReload();
            }
        });
        return item;
    }

    @Override
    protected void doSaveInstanceState(Bundle bundle) {
    }

    @Override
    protected void doRestoreInstanceState(Bundle bundle) {
    }

}
