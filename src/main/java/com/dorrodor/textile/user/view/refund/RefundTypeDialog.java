/*
 * A centred dialog lists refund types in a vertical RecyclerView. Tapping a row reports that
 * RefundType through OnCallBack and then closes the dialog. BuildDialog inflates
 * refund_dialog_common and hands the view to the private constructor, which wires the cancel
 * button, title and list; BuildDialog then sets the alpha animation and centre gravity. Rows
 * appear only after setData is called on the built dialog.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundType;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

public class RefundTypeDialog extends DialogView implements View.OnClickListener {

    private RefundReasonListView listView;

    private OnCallBack onCallBack;

    private RecyclerViewBaseAdapter<RefundType, SimpleViewHolder> adapter;

    private RefundTypeDialog(Context context, int themeResId, int contentLayoutId) {
        super(context, themeResId, contentLayoutId);
    }

    /**
     * Typical use is BuildDialog(context), then setData(types) and setOnCallBack(callback). The
     * adapter already exists by then, because the constructor builds it.
     */
    public static RefundTypeDialog BuildDialog(final Context context) {

        View rootView = View.inflate(context, R.layout.refund_dialog_common, null);

        RefundTypeDialog dialog = new RefundTypeDialog(context, R.style.DialogThemeDefalut, rootView);
        dialog.setAnimation(com.jalrator.textile.common.R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);

        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel icon is registered with this listener, so clicks with any other id are
        // ignored.
        if (v.getId() == R.id.iv_cancel){
            dismiss();
        }
    }

    private RefundTypeDialog(final Context context, int themeResId, View rootView) {
        super(context, themeResId, rootView);

        ViewUtil.findView(rootView, R.id.iv_cancel).setOnClickListener(this);
        RelativeLayout rl_content = (RelativeLayout) ViewUtil.findView(rootView, R.id.rl_content);

        TextView tv_title = (TextView) ViewUtil.findView(rootView, R.id.tv_title);
        tv_title.setText("请选择退换类型");

        RecyclerView recyclerView = new ZRecyclerView(context);

        // The divider colour comes from R.color.line_color, read through the context field that
        // DialogView holds.
        RecyclerViewUtil.setVerticalListLayout(recyclerView, this.context.getResources().getColor(R.color.line_color));

        adapter = new RecyclerViewBaseAdapter<RefundType, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.item_refund_type, null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, RefundType item, int position) {
                ZImageView iv_avatar = (ZImageView) ViewUtil.findView(holder.itemView, R.id.iv_avatar);
                TextView tv_name = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_name);
                // Each row shows the icon and the title of its bound RefundType.
                iv_avatar.load(item.getType_icon());
                tv_name.setText(item.getType_title());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<RefundType>() {
            @Override
            public void onItemClick(View view, RefundType refundType, int position) {
                // The callback is optional. The dialog closes on any row tap, whether or not a
                // callback is set.
                if (onCallBack != null){
                    onCallBack.onSure(refundType);
                }
                dismiss();
            }
        });

        recyclerView.setAdapter(adapter);
        rl_content.addView(recyclerView);
    }

    /**
     * Replaces the list content and refreshes the rows, so a later call swaps in a new set of
     * types.
     */
    public void setData(ArrayList<RefundType> data){
        adapter.dataSetAndNotify(data);
    }



    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public interface OnCallBack{
        /**
         * 退换类型确定
         */
        void onSure(RefundType data);
    }
}
