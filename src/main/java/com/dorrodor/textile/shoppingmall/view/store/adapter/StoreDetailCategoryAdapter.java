/*
 * Shows a two-level category menu. Top-level rows that have sub-categories expand and collapse to
 * reveal them. A top-level row without sub-categories, or a sub-category row, is a selectable
 * leaf. Expansion is tracked per position in expandState through the expandable layout's open and
 * close listeners, and the current choice is kept in index and subIndex, both -1 until something
 * is chosen. callBack is the only place the selection changes: it stores the pair, tells
 * OnSelectedCallBack and redraws all rows to move the highlight.
 */
package com.dorrodor.textile.shoppingmall.view.store.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreGoodsCategory;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class StoreDetailCategoryAdapter extends RecyclerViewBaseAdapter<StoreGoodsCategory, SimpleViewHolder> {

    /**
     * Maps each position to its expanded flag. It is filled by initExpandState and updated when a
     * layout starts opening or closing.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();
    /**
     * Top-level position of the chosen category. subIndex is the chosen child within it, or -1
     * when a top-level leaf is chosen.
     */
    private int index = -1;
    private int subIndex = -1;

    private OnSelectedCallBack onSelectedCallBack;

    /**
     * Call with the item count before binding so every position starts collapsed. append expects
     * rising keys, and the loop from 0 to length - 1 supplies them.
     */
    public void initExpandState(int length){
        for (int i = 0; i < length; i++){
            expandState.append(i, false);
        }
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
        return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_store_detail_category, null));
    }

    public void setOnSelectedCallBack(OnSelectedCallBack onSelectedCallBack){
        this.onSelectedCallBack = onSelectedCallBack;
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder,  StoreGoodsCategory bean, int dataIndex) {

        // Stops RecyclerView from reusing this holder for other positions, so the listeners
        // created below stay with this item.
        holder.setIsRecyclable(false);
        Context context = holder.itemView.getContext();
        TextView nameView = ViewUtil.findView(holder.itemView, R.id.name);
        ImageView ivArrow = ViewUtil.findView(holder.itemView, R.id.iv_arrow);
        ExpandableLinearLayout expandableLayout = ViewUtil.findView(holder.itemView, R.id.expand_layout);
        LinearLayout subClassLayout = ViewUtil.findView(holder.itemView, R.id.lv_sub_class);

        nameView.setText(bean.getStc_name());
        expandableLayout.setInRecyclerView(true);
        expandableLayout.setInterpolator(Utils.createInterpolator(6));

        if (ListUtil.isNotEmpty(bean.getSubclass())){

            // The parent of the chosen sub-category gets the normal text colour; orange is kept
            // for the chosen leaf.
            if (index == dataIndex){
                nameView.setTextColor(context.getResources().getColor(R.color.common_text));
            }else {
                nameView.setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
            }

            ivArrow.setVisibility(View.VISIBLE);
            expandableLayout.setVisibility(View.VISIBLE);

            // Sub-rows are rebuilt on every bind so their highlight follows index and subIndex.
            bindSubCategory(subClassLayout, dataIndex, bean.getSubclass());

            // Positions beyond the stored entries read as collapsed. For example, after
            // initExpandState(3), position 2 reads its stored flag, while position 5 fails the
            // size check and reads false.
            boolean isExpanded = expandState.size() > dataIndex ? expandState.get(dataIndex) : false;
            // The arrow rests at 90 degrees when expanded and at 0 when collapsed, matching the
            // rotations the listener animates.
            ivArrow.setRotation(isExpanded ? 90f : 0f);
            if (!isExpanded){
                expandableLayout.collapse();
            }
            expandableLayout.setExpanded(isExpanded);

            // Flags are written in onPreOpen and onPreClose, as the animation starts, so a rebind
            // during the animation already sees the new state.
            expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                @Override
                public void onPreClose() {
                    createRotateAnimator(ivArrow, 90f,0f).start();
                    expandState.put(dataIndex, false);
                }

                @Override
                public void onPreOpen() {
                    createRotateAnimator(ivArrow, 0f, 90f).start();
                    expandState.put(dataIndex, true);
                }
            });
        }else{
            if (index == dataIndex){
                nameView.setTextColor(context.getResources().getColor(R.color.common_orange));
            }else {
                nameView.setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
            }


            expandableLayout.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
        }

        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parent rows only toggle and never become the selection themselves.
                if (ListUtil.isNotEmpty(bean.getSubclass())) {
                    //有子元素
                    expandableLayout.toggle();
                }else {
                    // 一级菜单选中
                    callBack(dataIndex, -1, bean);
                }
            }
        });

    }

    /**
     * position is the parent's index. Each sub-row reports it together with its own index i, which
     * callBack stores as index and subIndex.
     */
    private void bindSubCategory(LinearLayout subClassLayout, final int position, ArrayList<StoreGoodsCategory> data){
        // Cleared first so repeated binds do not pile up duplicate sub-rows.
        subClassLayout.removeAllViews();
        if (ListUtil.isNotEmpty(data)){
            Context context = subClassLayout.getContext();
            for (int i = 0; i < data.size(); i++){
                StoreGoodsCategory bean = data.get(i);
                final int subPosition = i;
                View subItemView = View.inflate(context, R.layout.item_store_detail_subcategory, null);
                TextView tvSubName = ViewUtil.findView(subItemView, R.id.tv_sub_name);
                tvSubName.setText(bean.getStc_name());
                // Only the sub-row matching both indices turns orange; the background is the same
                // dark colour either way.
                if (position == index && i == subIndex){
                    tvSubName.setTextColor(context.getResources().getColor(R.color.common_orange));
                    tvSubName.setBackgroundResource(R.color.common_bg_dark);
                }else {
                    tvSubName.setTextColor(context.getResources().getColor(R.color.common_text_gray));
                    tvSubName.setBackgroundResource(R.color.common_bg_dark);
                }
                tvSubName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack(position, subPosition, bean);
                    }
                });
                subClassLayout.addView(subItemView);
            }
        }
    }

    /**
     * Does nothing on an empty list. If the first category has children, it reports (0, 0, first
     * child); otherwise it reports (0, -1, the category itself).
     */
    public void setSelectedDefault(){
        if (getDataCount() <= 0){
            return;
        }else{
            StoreGoodsCategory bean = dataGet(0);
            if (ListUtil.isNotEmpty(bean.getSubclass())){ //有二级
                index = 0;
                subIndex = 0;

                bean = bean.getSubclass().get(0);
            }else{
                index = 0;
                subIndex = -1; //没有二级，不选中二级
            }

            callBack(index, subIndex, bean);
        }

    }

    /**
     * 记录选中位置并通知选中回调
     */
    private void callBack(int index, int subIndex, StoreGoodsCategory bean){
        // The selection is stored and redrawn only when a listener is set; without one, taps and
        // setSelectedDefault change nothing.
        if (onSelectedCallBack != null){
            this.index = index;
            this.subIndex = subIndex;
            onSelectedCallBack.onSelected(index, subIndex, bean);
            // Redraws every row so the old highlight is cleared and the new one shown.
            notifyDataSetChanged();
        }
    }


    /**
     * Used by the expand listener to animate the arrow between 0 and 90 degrees over 300 ms.
     */
    private ObjectAnimator createRotateAnimator(View item, float start, float end) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "rotation", start, end);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

    public interface OnSelectedCallBack{
        void onSelected(int index, int subIndex, StoreGoodsCategory bean);
    }
}
