/*
 * Lists the size options of a goods spec dialog, each with an editable buy count kept between zero
 * and the stock. The count lives in the item's sp_select_num. It changes through typing, which a
 * per-holder TextWatcher caps at sp_storage_num, and through the add and minus buttons. After each
 * change the callback receives the model and its index. Button clicks set the text, which runs the
 * watcher, and then rebind the row so the enabled states follow the new count. specType only
 * decides whether a row shows its own name and price or a generic quantity label.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSizeModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class SpecDialogSizeAdapter extends RecyclerViewWrarBaseAdapter<GoodsSpecSizeModel, SpecDialogSizeAdapter.MyViewHolder> {
    public OnSelectedCallBack onSelectedCallBack;

    /**
     * For 0 and 2, rows show the fixed "choose quantity" label with no price; any other value
     * shows sp_value and the price.
     */
    int specType = 0;

    public void setOnCallBack(OnSelectedCallBack onSelectedCallBack) {
        this.onSelectedCallBack = onSelectedCallBack;
    }

    public void setSpecType(int specType) {
        this.specType = specType;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onBindDataViewHolder(final MyViewHolder holder, final GoodsSpecSizeModel goodsSpecSizeModel, final int dataIndex) {

        ImageView iv_minus = ViewUtil.findView(holder.itemView, R.id.iv_minus);
        ImageView iv_add = ViewUtil.findView(holder.itemView, R.id.iv_add);

        TextView tv_name = ViewUtil.findView(holder.itemView, R.id.tv_name);
        TextView tv_price = ViewUtil.findView(holder.itemView, R.id.tv_price);
        TextView tv_weight = ViewUtil.findView(holder.itemView, R.id.tv_weight);

        // Holders are recycled, so the watcher from the previous bind is removed first; otherwise
        // it would keep writing counts into the old dataIndex.
        holder.removeTextWatcher();
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String sNum = s.toString();
                // An empty box counts as zero, disables minus and is still reported through the
                // callback.
                if (StringUtil.isEmpty(sNum)) {
                    dataGetAll().get(dataIndex).sp_select_num = 0;
                    iv_minus.setEnabled(false);//根据选择的数量判断
                    onSelectedCallBack.onSelectedCallBack(goodsSpecSizeModel, dataIndex);
                    return;
                }
                int maxStock = dataGetAll().get(dataIndex).sp_storage_num;
                // Typed values above stock are capped. With stock 5, typing 8 shows a toast,
                // stores 5 and sets the text to "5". That re-enters this watcher with a valid
                // value before this call goes on to store 5 and call the callback again.
                if (Integer.parseInt(sNum) > maxStock) {
                    ToastUtil.show(holder.itemView.getContext(), "不能超过最大库存" + maxStock);
                    dataGetAll().get(dataIndex).sp_select_num = maxStock;
                    sNum = maxStock + "";
                    holder.etCount.setText(sNum);
                    holder.etCount.setSelection(sNum.length());
                }
                dataGetAll().get(dataIndex).sp_select_num = Integer.parseInt(sNum);
                iv_minus.setEnabled(Integer.parseInt(sNum) > 0);//根据选择的数量判断
                onSelectedCallBack.onSelectedCallBack(goodsSpecSizeModel, dataIndex);
            }
        };
        // The watcher is attached before setText below, so each bind also runs it once and reports
        // the current count through the callback.
        holder.etCount.addTextChangedListener(holder.textWatcher);

        final int buyNum = dataGetAll().get(dataIndex).sp_select_num;
        final int maxStock = dataGetAll().get(dataIndex).sp_storage_num;

        // A count of zero shows as an empty box rather than "0".
        holder.etCount.setText(buyNum > 0 ? (buyNum + "") : "");
        tv_name.setEnabled(maxStock > 0);//可选库存大于0 在编辑购买数量
        tv_price.setEnabled(maxStock > 0);//可选库存大于0 在编辑购买数量
        // Minus needs a positive count and add needs a count below stock; both stay disabled when
        // stock is 0.
        iv_minus.setEnabled(maxStock > 0 && buyNum > 0);//根据选择的数量判断
        iv_add.setEnabled(maxStock > 0 && maxStock > buyNum);//根据选择的数量判断

        if (specType == 2 || specType == 0) {
            tv_name.setText("选择数量");
            tv_price.setText("");
        } else {
            tv_name.setText(goodsSpecSizeModel.sp_value);
            // sp_price_str is shown when it is not empty; otherwise sp_price is used.
            tv_price.setText("¥" + (StringUtil.isNotEmpty(goodsSpecSizeModel.sp_price_str) ? goodsSpecSizeModel.sp_price_str : goodsSpecSizeModel.sp_price));

        }

        // The weight row is hidden when weight is empty, although its text is still set.
        tv_weight.setVisibility(TextUtils.isEmpty(goodsSpecSizeModel.weight) ? View.GONE : View.VISIBLE);
        tv_weight.setText(goodsSpecSizeModel.weight + "kg");

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int buyNum = dataGetAll().get(dataIndex).sp_select_num;
                int maxStock = dataGetAll().get(dataIndex).sp_storage_num;
                // Add stops at stock with a toast; below it, a count of 2 with stock 5 becomes 3.
                if (buyNum >= maxStock) {
                    ToastUtil.show(holder.itemView.getContext(), "不能超过最大库存" + maxStock);
                    return;
                }
                dataGetAll().get(dataIndex).sp_select_num = ++buyNum;
                // setText runs the watcher, which stores the value and calls the callback;
                // notifyItemChanged then rebinds the row so the button states match.
                holder.etCount.setText(dataGetAll().get(dataIndex).sp_select_num + "");
                notifyItemChanged(dataIndex);
            }
        });

        iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is kept at zero or above only because minus is disabled when the count
                // is 0.
                dataGetAll().get(dataIndex).sp_select_num--;
                holder.etCount.setText(dataGetAll().get(dataIndex).sp_select_num + "");
                notifyItemChanged(dataIndex);
            }
        });
    }

    @Override
    protected MyViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View convertView = null;
        // Inflated with no parent, so the item root's layout_ attributes are not applied.
        convertView = View.inflate(parent.getContext(), R.layout.item_spec_dialog_size_view, null);
        return new MyViewHolder(convertView);
    }

    /**
     * Holds the count box and the watcher currently attached to it, so a rebind can detach the old
     * watcher before adding its own.
     */
    public static class MyViewHolder extends SimpleViewHolder {

        TextWatcher textWatcher;
        EditText etCount;

        public MyViewHolder(View v) {
            super(v);
            etCount = (EditText) v.findViewById(R.id.et_count);
        }

        void removeTextWatcher() {
            if (textWatcher != null) {
                etCount.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
        }

    }

    public interface OnSelectedCallBack {
        void onSelectedCallBack(GoodsSpecSizeModel sizeModel, int dataIndex);
    }
}
