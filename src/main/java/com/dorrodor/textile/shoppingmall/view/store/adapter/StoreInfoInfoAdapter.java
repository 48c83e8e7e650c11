/*
 * Fills store contact rows with a title and content, then picks each row's actions from the
 * entry's store_lng_lag value. That value is split on commas, and the result is captured by every
 * click listener. With two or more parts, the location and iv_new icons show, and tapping the icon
 * or the text opens MapUtil at the first two parts. Otherwise the copy icon copies the content,
 * and tapping the text opens a detail dialog, but only when the text is cut off.
 */
package com.dorrodor.textile.shoppingmall.view.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreContactModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.MapUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

public class StoreInfoInfoAdapter extends RecyclerViewBaseAdapter<StoreContactModel.AppStoreContentinfos, SimpleViewHolder> {
    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_store_info, null);
        return new SimpleViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, final StoreContactModel.AppStoreContentinfos dateBean, int position) {
        // Starts as an empty array, so entries without a comma fall into the non-map branch.
        String[] split=new String[]{};
        if (StringUtil.containsText(dateBean.getStore_lng_lag(),",")) {
            split = dateBean.getStore_lng_lag().split(",");
        }
        // Copied into a final local so the anonymous click listeners below can capture it.
        final String[] addressLatLng =split;
        final Context context = holder.itemView.getContext();
        TextView tvName = ViewUtil.findView(holder.itemView, R.id.tv_name);
        TextView tv_info = ViewUtil.findView(holder.itemView, R.id.tv_info);
        ImageView iv_new = ViewUtil.findView(holder.itemView, R.id.iv_new);
        ImageView iv_copy = ViewUtil.findView(holder.itemView, R.id.iv_copy);
        ImageView iv_location = ViewUtil.findView(holder.itemView, R.id.iv_location);
        tvName.setText(dateBean.getTitle());
        tv_info.setText(dateBean.getContent());
        // The map branch needs at least two parts because indices 0 and 1 are read later. "a,b,c"
        // still maps using "a" and "b". "a," yields one part because String.split drops trailing
        // empty strings, so it takes the copy path.
        if (addressLatLng.length > 1) {
            iv_location.setVisibility(View.VISIBLE);
            iv_new.setVisibility(View.VISIBLE);
            iv_copy.setVisibility(View.GONE);
        } else {
            iv_location.setVisibility(View.GONE);
            iv_new.setVisibility(View.GONE);
            // The copy icon is hidden when the content equals the placeholder literal "暂未设置".
            iv_copy.setVisibility("暂未设置".equals(dateBean.getContent()) ? View.GONE : View.VISIBLE);
        }
        iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.copyText(dateBean.getContent(), context);
                ToastUtil.show(context, "复制成功");
            }
        });
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the length check so that index 0 and 1 are read only when both exist.
                if (addressLatLng.length > 1) {
                    MapUtil.openMap(context, addressLatLng[0], addressLatLng[1], "");
                    return;
                }
            }
        });
        tv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On map rows, a tap on the text behaves like a tap on the location icon and stops
                // here.
                if (addressLatLng.length > 1) {
                    MapUtil.openMap(context, addressLatLng[0], addressLatLng[1], "");
                    return;
                }
                // Still refers to the row's own tv_info, because the local declared below is not
                // yet in scope. Text that shows in full opens nothing.
                if (!Utils.isEllipsized(tv_info)) return;
                //点击详情信息
                View contentView = LinearLayout.inflate(context, R.layout.dialog_view_store_info, null);
                TextView tv_title = contentView.findViewById(R.id.tv_title);
                // From here on, tv_info means the dialog's text view, which shadows the row's
                // view.
                TextView tv_info = contentView.findViewById(R.id.tv_info);
                tv_title.setText(dateBean.getTitle());
                tv_info.setText(dateBean.getContent());
                // The dialog shows only a confirm button, because the negative button is hidden.
                ZTipDialog dialog = ZTipDialog.create(context);
                dialog.setTitleText("详情");
                dialog.setCustomView(contentView);
                dialog.setPositiveText("知道了");
                dialog.hideNegativeButton();
                dialog.show();
            }
        });
    }
}
