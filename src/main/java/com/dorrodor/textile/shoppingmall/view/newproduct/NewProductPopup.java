/*
 * Shows a filter popup whose content is inflated once in the constructor: a three-column grid of
 * CategoryModel items backed by a RecyclerViewBaseAdapter, plus three toggle tags. The chosen
 * category is kept in selectFilter. setData seeds it from the incoming checked flags, the bind
 * callback updates it whenever a checked item is drawn, and a grid tap sets it while rewriting
 * every item's checked flag. The two invoice tags form an either-or pair that may both be off,
 * while the shsm tag toggles on its own. Confirm turns the tag states into strings, hands them
 * with selectFilter to the listener and dismisses 50 ms later.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.CategoryModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter panel: a three-column category grid plus three toggle tags. Confirm passes the chosen
 * category, invoice type and shsm flag to the listener, then closes the popup.
 */
public class NewProductPopup extends PopupWindow {
    /**
     * Kept for the color lookups in the bind callback, which has no Context parameter of its own.
     */
    Context mContext;
    private RecyclerView mRcvSearchType;
    private RecyclerViewBaseAdapter<CategoryModel, SimpleViewHolder> adapter;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Category reported on confirm; it stays null until setData finds a checked item, a checked
     * item is bound, or a grid item is tapped.
     */
    private CategoryModel selectFilter;
    private TextView tvProformaInvoice;
    private TextView tvShsm;
    private TextView tvSpecialInvoice;

    public NewProductPopup(final Context context) {
        super(context);
        this.mContext = context;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        initView(context);
    }

    private void initView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_product_pop,
                null);
        mRcvSearchType = (RecyclerView) view.findViewById(R.id.mRecycler);
        tvShsm = (TextView) view.findViewById(R.id.tv_shsm);
        tvSpecialInvoice = (TextView) view.findViewById(R.id.tv_special_invoice);
        tvProformaInvoice = (TextView) view.findViewById(R.id.tv_proforma_invoice);
        tvShsm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection state doubles as the stored value read on confirm, and the text color
                // mirrors it: orange when on, normal text when off.
                tvShsm.setSelected(!tvShsm.isSelected());
                tvShsm.setTextColor(tvShsm.isSelected()?context.getResources().getColor(R.color.common_orange):context.getResources().getColor(R.color.common_text));
            }
        });
        tvSpecialInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSpecialInvoice.setSelected(!tvSpecialInvoice.isSelected());
                tvSpecialInvoice.setTextColor(tvSpecialInvoice.isSelected()?context.getResources().getColor(R.color.common_orange):context.getResources().getColor(R.color.common_text));
                // Turning special invoice on or off always clears proforma, so at most one invoice
                // tag is selected; tapping an already selected tag leaves both off.
                tvProformaInvoice.setSelected(false);
                tvProformaInvoice.setTextColor(context.getResources().getColor(R.color.common_text));
            }
        });
        tvProformaInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvProformaInvoice.setSelected(!tvProformaInvoice.isSelected());
                tvProformaInvoice.setTextColor(tvProformaInvoice.isSelected()?context.getResources().getColor(R.color.common_orange):context.getResources().getColor(R.color.common_text));
                // Mirror of the special-invoice handler, keeping the two tags mutually exclusive.
                tvSpecialInvoice.setSelected(false);
                tvSpecialInvoice.setTextColor(context.getResources().getColor(R.color.common_text));
            }
        });

        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String invoiceType="";
                // Special invoice maps to "1", proforma to "2", neither to an empty string; for
                // example, only proforma on gives "2".
                invoiceType = tvSpecialInvoice.isSelected() ? "1" : invoiceType;
                invoiceType = tvProformaInvoice.isSelected()? "2" : invoiceType;
                // The shsm flag is sent as "1" when selected, otherwise as an empty string.
                String shsm = tvShsm.isSelected()? "1" : "";
                if (mOnItemClickListener != null) {
                    // The model may be null when no category was ever checked or tapped.
                    mOnItemClickListener.onItemClick(v, selectFilter, invoiceType, shsm);
                }
                // 点击后自动关闭窗口
                getContentView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 50);
            }
        });

        // Tapping this area closes the popup without notifying the listener.
        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);

        // Focusable so the popup window receives key events such as back while shown.
        setFocusable(true);
        setTouchable(true);

        adapter = new RecyclerViewBaseAdapter<CategoryModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_search_type2, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, CategoryModel model, int position) {
                TextView tvContent = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_content);
                tvContent.setText(model.gc_name);

                // Binding also records the checked item, so selectFilter follows whatever the
                // adapter last drew as checked.
                if (model.checked) {
                    selectFilter = model;
                }

                // Checked categories are drawn in red, all others in the normal text color.
                tvContent.setTextColor(model.checked ? mContext.getResources().getColor(R.color.color_FF3838) : mContext.getResources().getColor(R.color.common_text));
            }
        };


        adapter.setItemBgSelector(0);
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<CategoryModel>() {
            @Override
            public void onItemClick(View view, CategoryModel model, int position) {
                // Marks every item whose gc_id equals the tapped one as checked and clears the
                // rest, giving a single choice; null entries are skipped. The tapped model's gc_id
                // must be non-null or equals throws.
                List<CategoryModel> list = adapter.dataGetAll();
                for (CategoryModel searchType : list) {
                    if (searchType != null) {
                        if (model.gc_id.equals(searchType.gc_id)) {
                            searchType.checked = true;
                            selectFilter = model;
                        } else {
                            searchType.checked = false;
                        }
                    }
                }

                // 刷新
                adapter.notifyDataSetChanged();
            }
        });

        // Categories are laid out three per row.
        GridLayoutManager disLayoutManager = new GridLayoutManager(context, 3);
        mRcvSearchType.setLayoutManager(disLayoutManager);
        mRcvSearchType.setAdapter(adapter);
    }

    /**
     * Resets the selection, then takes the last checked non-null item, so with two checked items
     * the later one wins; a null list leaves nothing selected before the list goes to the adapter.
     */
    public void setData(ArrayList<CategoryModel> categorys) {
        selectFilter = null;
        if (categorys != null) {
            for (CategoryModel model : categorys) {
                if (model != null && model.checked) {
                    selectFilter = model;
                }
            }
        }
        adapter.dataSetAndNotify(categorys);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Below Android 7.0 the popup drops down under the anchor. From 7.0 on, it is placed from the
     * anchor's screen position, 10 px right of its left edge and 10 px below its bottom. For
     * example, an anchor at (0, 300) with height 100 puts it at (10, 410).
     */
    public void show(View anchor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            showAsDropDown(anchor);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + 10, location[1] + anchor.getHeight() + 10);
        }
    }

    /**
     * Receives the confirm click: invoiceType is "1", "2" or empty, and shsm is "1" or empty.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, CategoryModel model, String invoiceType, String shsm);
    }
}
