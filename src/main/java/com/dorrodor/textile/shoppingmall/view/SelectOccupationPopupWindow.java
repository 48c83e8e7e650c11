/*
 * Shows a popup list of occupations, reusing the bank-selection popup and row layouts, with each
 * row reading the occupation name followed by its code in parentheses. initView builds the view,
 * the adapter and its click handling once, in the constructor, so setData and show operate on that
 * one adapter. A row tap closes the popup and then passes the chosen OccupationModel to the
 * listener. show positions the popup under an anchor view, by different means depending on the
 * platform version.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.user.model.realnameauth.OccupationModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.text.ParseException;
import java.util.ArrayList;

public class SelectOccupationPopupWindow extends PopupWindow {
    private Context mContext;
    private ZRecyclerView mRcvSearchType;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Created once in initView; setData only replaces what it shows.
     */
    private RecyclerViewBaseAdapter adapter;

    public SelectOccupationPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    private void initView(final Context context) {
        // Inflates the bank popup layout, so the list is found under the same rcv_search_type id
        // as in the bank popup.
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.popwindow_select_bank_view, null);
        mRcvSearchType = (ZRecyclerView) contentView.findViewById(R.id.rcv_search_type);
        setContentView(contentView);
        setFocusable(true);
        setTouchable(true);
        // A background, even a transparent one, plus focusable lets an outside touch or the back
        // key close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adapter = new RecyclerViewBaseAdapter <OccupationModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.item_select_bank, null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, OccupationModel model, int position) throws ParseException {
                TextView tvContent = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_content);
                // Both parts go through StringUtil.emptyIfBlank before joining. Example: name
                // "Teacher" and code "2-01" give "Teacher(2-01)".
                tvContent.setText(StringUtil.emptyIfBlank(model.getName())+"("+ StringUtil.emptyIfBlank(model.getCode())+")");
            }
        };
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener <OccupationModel>() {
            @Override
            public void onItemClick(View itemView, OccupationModel model, int position) {
                // Dismisses first so the listener sees a closed popup and may show it again.
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(itemView, model);
                }
            }
        });
        mRcvSearchType.setAdapter(adapter);
        RecyclerViewUtil.setVerticalListLayout(mRcvSearchType, context.getResources().getColor(R.color.common_bg_highlight));

    }

    public void setData(ArrayList<OccupationModel> typeList) {
        // A null list keeps the existing rows; an empty list removes them.
        if (typeList != null) {
            adapter.dataSetAndNotify(typeList);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void show(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            this.showAsDropDown(view);
        } else {
            // showAsDropDown misplaces the popup from API 24 on, so position it below the anchor manually
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Left edge aligned with the anchor and top at the anchor's screen bottom plus 2 px.
            // Example: an anchor at y 500 with height 60 puts the popup at y 562.
            this.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getHeight() + 2);
        }
    }

    /**
     * Gets the tapped view and its occupation, once the popup is already closed.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, OccupationModel model);
    }
}
