/*
 * Shows the user's bound bank cards as a pull-to-refresh list that loads everything in one refresh
 * request and never loads more pages. The refresh request queries the account, and
 * getDataFromMiner keeps the whole response in a field. It then posts that response to the
 * listener on the UI thread and hands the response's card list to the base view for display. Each
 * row shows the card's bank, number, holder, limit, level label and super-card label, and tapping
 * a row's check box makes it the only checked card, which getSelectData later returns. Unbind taps
 * are forwarded to the listener only after a response has been stored.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.QueryPingAnAccountModel;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.text.ParseException;
import java.util.ArrayList;

public class PingAnClass2AccountCardListView extends PTRListDataView<QueryPingAnAccountModel.BindcardListBean> {

    /**
     * Latest account response, written by getDataFromMiner on each refresh; null before the first
     * refresh or when the response carried no data, and in that state unbind taps are ignored.
     */
    private QueryPingAnAccountModel mQueryPingAnAccountModel;
    /**
     * Receives both the data-loaded and unbind callbacks; may be null, and every call site checks
     * it first.
     */
    private OnPingAnClass2AccountCardListener mOnPingAnClass2AccountCardListener;

    public PingAnClass2AccountCardListView(Context context) {
        this(context, null);
    }

    public PingAnClass2AccountCardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paging is off, matching createLoadMoreDataMiner returning null.
        setCanLoadMore(false);
        asList(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<QueryPingAnAccountModel.BindcardListBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter <QueryPingAnAccountModel.BindcardListBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.item_ping_an_class2_account_card, null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, QueryPingAnAccountModel.BindcardListBean model, int position) throws
                    ParseException {
                final CheckedTextView ct_select_bank = ((CheckedTextView) holder.itemView.findViewById(R.id.ct_select_bank));
                // The checked state is read from the model rather than kept in the view, so a
                // recycled row shows its own card's state.
                ct_select_bank.setChecked(model.isCheck());
                ct_select_bank.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ct_select_bank.setChecked(true);
                        model.setCheck(true);
                        // only one card stays selected
                        for (QueryPingAnAccountModel.BindcardListBean bindcardListBean : PingAnClass2AccountCardListView.this.getData()) {
                            // Any card whose number differs from the tapped one is unchecked,
                            // leaving at most the tapped card checked. Example: cards A, B, C with
                            // B checked; tapping C sets C true, then A and B false.
                            if (bindcardListBean != null && !StringUtil.equalsNullSafe(bindcardListBean.getBindCardNo(), model.getBindCardNo())) {
                                bindcardListBean.setCheck(false);
                            }
                        }
                        // Rebinds every row so the previously checked row's box is cleared on
                        // screen, not just in its model.
                        notifyDataSetChanged();
                    }
                });

                TextView tv_bank_name = ((TextView) holder.itemView.findViewById(R.id.tv_bank_name));
                TextView tv_bank_card_no = ((TextView) holder.itemView.findViewById(R.id.tv_bank_card_no));
                TextView tv_unbind_bank_card = ((TextView) holder.itemView.findViewById(R.id.tv_unbind_bank_card));
                TextView tv_open_account_name = ((TextView) holder.itemView.findViewById(R.id.tv_open_account_name));
                TextView tv_recharge_limit = ((TextView) holder.itemView.findViewById(R.id.tv_recharge_limit));
                TextView tv_card_type1 = ((TextView) holder.itemView.findViewById(R.id.tv_card_type1));
                TextView tv_card_type2 = ((TextView) holder.itemView.findViewById(R.id.tv_card_type2));

                tv_bank_name.setText(model.getBankName());
                tv_bank_card_no.setText(model.getBindCardNo());
                tv_open_account_name.setText(model.getUserName());
                tv_recharge_limit.setText(model.getRechargeLimitAmount());

                // Level "0" is labelled a credit card and "1" a security card, and "2" is labelled
                // an ordinary card. The unbind button shows for "0" and "2" and is hidden for "1".
                // Any other value changes neither the label nor the button, so the row keeps
                // whatever an earlier binding set.
                if (StringUtil.equalsNullSafe("0", model.getBindCardLevel())) {
                    //信用卡
                    tv_card_type1.setText("信用卡");
                    tv_unbind_bank_card.setVisibility(View.VISIBLE);
                } else if (StringUtil.equalsNullSafe("1", model.getBindCardLevel())) {
                    //安全卡
                    tv_card_type1.setText("安全卡");
                    tv_unbind_bank_card.setVisibility(View.GONE);
                } else if (StringUtil.equalsNullSafe("2", model.getBindCardLevel())) {
                    tv_unbind_bank_card.setVisibility(View.VISIBLE);
                    tv_card_type1.setText("普通卡");
                }
                // Only the exact value "N" shows the non-super label; null or any other value
                // shows the super-card label.
                tv_card_type2.setText(StringUtil.equalsNullSafe("N", model.getIsSuperCard()) ? "非超级卡" : "超级卡");

                tv_unbind_bank_card.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requires a loaded response as well as a listener, so taps before the
                        // first successful refresh do nothing.
                        if (mQueryPingAnAccountModel != null && mOnPingAnClass2AccountCardListener != null) {
                            mOnPingAnClass2AccountCardListener.onUnBindCard(model.getBindCardNo());
                        }
                    }
                });

            }


        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // The account query is built with its loading indicator turned off.
        DataMiner miner = ZData.create(PingAnBankClass2Miners.class).queryPingAnAccount(observer);
        miner.setShowLoading(false);
        return miner;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // No load-more request exists; the list is always the full result of one refresh.
        return null;
    }

    @Override
    protected ArrayList<QueryPingAnAccountModel.BindcardListBean> getDataFromMiner(DataMiner miner) {
        // The cast assumes the miner is the one built in createRefreshDataMiner.
        PingAnBankClass2Miners.QueryPingAnAccountEntity dataEntity = ((PingAnBankClass2Miners.QueryPingAnAccountEntity) miner.getData());
        // Stored before the callback is posted, so getQueryPingAnAccountModel already returns the
        // new response when the listener runs.
        mQueryPingAnAccountModel = dataEntity.getResponseData();
        if (mQueryPingAnAccountModel != null) {
            // The listener is notified through TaskUtil.runOnUiThread rather than directly, while
            // the card list is returned straight away.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mOnPingAnClass2AccountCardListener != null) {
                        mOnPingAnClass2AccountCardListener.onDataSuccess(mQueryPingAnAccountModel);
                    }

                }
            });


            return mQueryPingAnAccountModel.getBindcardList();
        }
        // A response with no data yields null and fires no callback.
        return null;
    }

    public QueryPingAnAccountModel getQueryPingAnAccountModel() {
        return mQueryPingAnAccountModel;
    }


    /**
     * Returns the first checked card in list order, or null when none is checked; the row click
     * handler keeps at most one checked after any tap.
     */
    public QueryPingAnAccountModel.BindcardListBean getSelectData() {
        for (QueryPingAnAccountModel.BindcardListBean bindcardListBean : getData()) {
            if (bindcardListBean != null && bindcardListBean.isCheck()) {
                return bindcardListBean;
            }
        }
        return null;
    }

    public void setOnPingAnClass2AccountCardListener(OnPingAnClass2AccountCardListener onPingAnClass2AccountCardListener) {
        mOnPingAnClass2AccountCardListener = onPingAnClass2AccountCardListener;
    }

    /**
     * Implemented by the host screen: onDataSuccess gets each loaded response, onUnBindCard gets
     * the number of the card whose unbind button was tapped.
     */
    public interface OnPingAnClass2AccountCardListener {
        void onDataSuccess(QueryPingAnAccountModel model);

        void onUnBindCard(String bindCardNo);
    }
}
