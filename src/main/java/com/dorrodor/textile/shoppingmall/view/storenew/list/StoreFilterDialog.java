/*
 * Shows a bottom sheet with two three-column grids, one of area options and one of class options,
 * plus a toggle, a confirm and a clear button. A tap in a grid marks that item alone as checked
 * and stores it as the pending area or class pick. That pick stays on the instance until clear.
 * Confirm passes the pending picks and the toggle state to ICallBack.onItemSelect and dismisses.
 * Clear unchecks everything, reports nulls and false, and dismisses, while the close button only
 * dismisses. BuildDialog creates the instance, setCallBack and setData fill it, and show forwards
 * dismissal to onDismiss.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreFilterViewBean;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.text.ParseException;
import java.util.ArrayList;

public class StoreFilterDialog extends DialogView implements View.OnClickListener {
    /**
     * Last tapped item of the class grid, rcv_list2. It is null until a tap there and again after
     * clear.
     */
    StoreFilterViewBean itemBeanClass;
    /**
     * Last tapped item of the area grid, rcv_list. It is null until a tap there and again after
     * clear.
     */
    StoreFilterViewBean itemBeanArea;
    private ICallBack mCallBack;
    /**
     * Adapter of the area grid; setData gives it its second argument.
     */
    private RecyclerViewBaseAdapter<StoreFilterViewBean, SimpleViewHolder> adapter;
    /**
     * Adapter of the class grid; setData gives it its first argument.
     */
    private final RecyclerViewBaseAdapter<StoreFilterViewBean, SimpleViewHolder> adapter2;
    private TextView tvShsm;
    private TextView tvSure;
    private TextView tvClear;

    protected StoreFilterDialog(final Context context, int theme, View root) {
        super(context, theme, root);
        // The close cross dismisses without calling onItemSelect, so pending picks and check marks
        // remain for the next showing.
        ViewUtil.findView(root, R.id.iv_close).setOnClickListener(this);
        ZRecyclerView rcvList = (ZRecyclerView) ViewUtil.findView(root, R.id.rcv_list);
        ZRecyclerView rcvList2 = (ZRecyclerView) ViewUtil.findView(root, R.id.rcv_list2);
        tvShsm = (TextView) ViewUtil.findView(root, R.id.tv_shsm);
        tvSure = (TextView) ViewUtil.findView(root, R.id.tv_sure);
        // The toggle keeps its state in the view's selected flag, which confirm and clear later
        // read.
        tvShsm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvShsm.setSelected(!tvShsm.isSelected());
                tvShsm.setTextColor(context.getResources().getColor(tvShsm.isSelected() ? R.color.common_orange : R.color.color_999999));
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nulls reach the listener for any grid that had no tap.
                if (mCallBack != null) {
                    mCallBack.onItemSelect(itemBeanClass, itemBeanArea, tvShsm.isSelected());
                }
                dismiss();
            }
        });
        ViewUtil.findView(root, R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecks every item of both grids and resets the toggle, then reports the empty
                // choice, so the bar resets its label to the plain text.
                for (StoreFilterViewBean dataBean : adapter2.dataGetAll()) {
                    if (dataBean != null) {
                        dataBean.setCheck(false);
                    }
                }
                adapter2.notifyDataSetChanged();
                for (StoreFilterViewBean dataBean : adapter.dataGetAll()) {
                    if (dataBean != null) {
                        dataBean.setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
                tvShsm.setSelected(false);
                tvShsm.setTextColor(context.getResources().getColor(R.color.color_999999));

                itemBeanClass = null;
                itemBeanArea = null;
                if (mCallBack != null) {
                    mCallBack.onItemSelect(itemBeanClass, itemBeanArea, tvShsm.isSelected());
                }
                dismiss();
            }
        });
        adapter = new RecyclerViewBaseAdapter<StoreFilterViewBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_dialog_store_filter, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final StoreFilterViewBean itemBean, int position) throws ParseException {
                // Each bind sets a fresh click listener on the reused row view, so the listener
                // always refers to the item currently shown there.
                TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                tvName.setSelected(itemBean.isCheck());
                tvName.setText(itemBean.getValue());
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks only the item equal to the tapped one and unchecks the rest, so
                        // each grid holds at most one checked item. A tap on the checked item
                        // keeps it checked. No single item can be unchecked except through clear.
                        for (StoreFilterViewBean dataBean : adapter.dataGetAll()) {
                            if (dataBean != null) {
                                if (dataBean.equals(itemBean)) {
                                    dataBean.setCheck(true);
                                    itemBeanArea = itemBean;
                                } else {
                                    dataBean.setCheck(false);
                                }
                            }

                        }

                        // Rebinds every row so each name view's selected state follows the new
                        // check flags.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rcvList.setAdapter(adapter);
        RecyclerViewUtil.setVerticalGridLayout(rcvList, 3);
        adapter2 = new RecyclerViewBaseAdapter<StoreFilterViewBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_dialog_store_filter, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final StoreFilterViewBean itemBean, int position) throws ParseException {
                TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                tvName.setSelected(itemBean.isCheck());
                tvName.setText(itemBean.getValue());
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (StoreFilterViewBean dataBean : adapter2.dataGetAll()) {
                            if (dataBean != null) {
                                if (dataBean.equals(itemBean)) {
                                    dataBean.setCheck(true);
                                    itemBeanClass = itemBean;
                                } else {
                                    dataBean.setCheck(false);
                                }
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rcvList2.setAdapter(adapter2);
        RecyclerViewUtil.setVerticalGridLayout(rcvList2, 3);
    }

    /**
     * Inflates the dialog layout and sets the theme, fade animation and bottom gravity. Callers
     * chain setCallBack and setData on the result.
     */
    public static StoreFilterDialog BuildDialog(Context context) {
        View root = View.inflate(context, R.layout.store_filter_dialog, null);
        StoreFilterDialog dialogView = new StoreFilterDialog(context,
                R.style.DialogThemeDefalut, root);
        dialogView.setAnimation(R.style.AlphaAnim);
        dialogView.setGravity(Gravity.BOTTOM);
        return dialogView;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public StoreFilterDialog setCallBack(ICallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public interface ICallBack {
        void onItemSelect(StoreFilterViewBean classBean, StoreFilterViewBean areaBean, boolean shsmChecked);

        void onDismiss();
    }


    /**
     * Argument order matters: the first list feeds the class grid and the second feeds the area
     * grid.
     */
    public StoreFilterDialog setData(ArrayList<StoreFilterViewBean> classBeanList, ArrayList<StoreFilterViewBean> areaBeanList) {
        adapter2.dataSetAndNotify(classBeanList);
        adapter.dataSetAndNotify(areaBeanList);
        return this;
    }

    @Override
    public DialogView show() {
        DialogView dialogView = super.show();
        dialogView.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCallBack != null) {
                    mCallBack.onDismiss();
                }
            }
        });

        return dialogView;
    }
}
