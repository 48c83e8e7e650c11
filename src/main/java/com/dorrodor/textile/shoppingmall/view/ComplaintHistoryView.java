/*
 * Shows a pull-to-refresh list of the current member's complaint records, each row with its
 * content, time and a replied or not-replied label. The request built in createRefreshDataMiner
 * returns a response that getDataFromMiner unwraps into the rows, and the adapter from
 * createAdapter binds those rows. Load-more is switched off in the constructor and
 * createLoadMoreDataMiner returns null, so only the first requested page is ever shown. Tapping a
 * row that has a reply opens a dialog with the reply text and time; tapping any other row does
 * nothing.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.ComplaintModel;
import com.dorrodor.textile.shoppingmall.service.ComplaintMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class ComplaintHistoryView extends PTRListDataView<ComplaintModel.Complaint> {

    /**
     * Code-only constructor; it passes null attributes so that both construction paths share the
     * divider and paging setup.
     */
    public ComplaintHistoryView(Context context){
        this(context,null);
    }

    public ComplaintHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 1: vertical divider orientation
        asList(new ListDivider(getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 10),
                ColorUtil.parseColorOrBlack("#00000000")));
        // Paging is off; together with the null load-more miner this keeps the list to page 1.
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter createAdapter() {
        return new RecyclerViewBaseAdapter<ComplaintModel.Complaint, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // Inflated with no parent, so the inflater does not apply the layout params that
                // the item root declares in XML.
                View view = View.inflate(parent.getContext(), R.layout.item_complaint_history_list, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, ComplaintModel.Complaint complaint, int position) {

                // The views are looked up again on each bind rather than cached in the holder.
                TextView tv_content = holder.itemView.findViewById(R.id.tv_content);
                TextView tv_time  = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_status  = holder.itemView.findViewById(R.id.tv_status);
                tv_content.setText(complaint.getContent());
                tv_time .setText(complaint.getFtime());
                ComplaintModel.Complaint.Log log = complaint.getLog();
                // A reply counts as present only when the log exists and carries a feedback log
                // id. Both branches set the text and the color, so a recycled row never keeps the
                // previous item's status.
                if(log != null && log.getFeedback_log_id() != null) {
                    tv_status.setTextColor(ColorUtil.parseColorOrBlack("#2DC475"));
                    tv_status.setText("已回复");
                } else {
                    tv_status.setTextColor(ColorUtil.parseColorOrBlack("#999999"));
                    tv_status.setText("未回复");
                }
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<ComplaintModel.Complaint>() {
            @Override
            public void onItemClick(View view, ComplaintModel.Complaint complaint, int position) {
                ComplaintModel.Complaint.Log log = complaint.getLog();
                // This is the same reply test as the status label, so only rows shown as replied
                // open the dialog.
                if(log != null && log.getFeedback_log_id() != null) {
                    // Each line is a dark label followed by its value in a lighter color, joined
                    // with spans so that one TextView can hold both.
                    SpannableStringBuilder content = new SpannableStringBuilder();
                    content.append(CharSequenceUtil.colorText("内容：", ColorUtil.parseColorOrBlack("#141414")))
                            .append(CharSequenceUtil.colorText(log.getLog_content(), ColorUtil.parseColorOrBlack("#666666")));

                    SpannableStringBuilder addTime = new SpannableStringBuilder();
                    addTime.append(CharSequenceUtil.colorText("时间：", ColorUtil.parseColorOrBlack("#141414")))
                            .append(CharSequenceUtil.colorText(log.getAdd_time(), ColorUtil.parseColorOrBlack("#666666")));

                    View view1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_content_complaint_dialog,null);
                    TextView tv_content = (TextView) view1.findViewById(R.id.tv_content);
                    tv_content.setText(content);
                    TextView tv_time = (TextView)view1.findViewById(R.id.tv_time);
                    tv_time.setText(addTime);
                    // The dialog keeps only the right-hand close button; the left button is
                    // hidden.
                    ZTipDialog dialog = ZTipDialog.create(getContext());
                    dialog.setTitleText("客服回复");
                    dialog.setRightText("关闭");
                    dialog.addContentView(view1);
                    dialog.hideLeftButton();
                    dialog.show();
                }
            }
        });
    }


    @Override
    protected ArrayList<ComplaintModel.Complaint> getDataFromMiner(DataMiner miner) {
        // The cast expects the response of the ComplaintMiners list call made in
        // createRefreshDataMiner.
        ComplaintMiners.ComplaintListEntity complaintModelComplaintListEntity = (ComplaintMiners.ComplaintListEntity) miner.getResponse();
        // The entity wraps a ComplaintModel, and that model's data list becomes the new set of
        // rows.
        ComplaintModel complaintModel = complaintModelComplaintListEntity.getResponseData();
        return complaintModel.getData();

    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // With no logged-in user, member_id is left out and the request is still sent.
        User currentUser = LoginManager.getCurrentUser();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The request is always for page 1 with size 10; the other filter values are sent as they
        // stand.
        params.put("page",1);
        params.put("size",10);
        params.put("list_type",3);
        params.put("status",0);
        params.put("feedback_type",4);
        if(currentUser!=null) {
            params.put("member_id",currentUser.getMember_id());
        }
        DataMiner dataMiner = ZData.create(ComplaintMiners.class).getComplaintList(params,observer);
        // A failure of this request shows no toast.
        dataMiner.setShowToast(false);
        return dataMiner;
    }
    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }
}
