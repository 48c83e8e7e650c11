/*
 * Lists followed stores as groups, each with a header, its goods as children and a footer. The
 * header is always present, while the footer appears only for stores with more than four goods.
 * Every callback indexes dataGetAll() by group position. The store's isExpand flag, which the
 * footer click in FollowStoreListView toggles, controls both the child count and the footer text.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.FavoriteModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;

public class FollowStoreAdapter extends GroupedListAdapter<FavoriteModel.Store> {

    public FollowStoreAdapter(Context context) {
        super(context);
    }

    @Override
    public int getHeaderLayout(int i) {
        return R.layout.follow_store_adapter_header;
    }

    @Override
    public int getFooterLayout(int i) {
        return R.layout.follow_store_adapter_footer;
    }

    @Override
    public int getChildLayout(int i) {
        return R.layout.follow_store_adapter_child;
    }

    @Override
    public boolean hasHeader(int i) {
        return true;
    }

    @Override
    public boolean hasFooter(int i) {
        FavoriteModel.Store store = dataGetAll().get(i);
        // For example, six goods give a footer, while exactly four give none, since there is
        // nothing left to expand.
        int count = ListUtil.isNotEmpty(store.goods_list) ? store.goods_list.size() : 0;
        return count > 4;
    }

    @Override
    public int getGroupCount() {
        // An empty list yields zero groups.
        return ListUtil.isNotEmpty(dataGetAll()) ? dataGetAll().size() : 0;
    }

    @Override
    public int getChildrenCount(int i) {
        FavoriteModel.Store store = dataGetAll().get(i);
        int count = ListUtil.isNotEmpty(store.goods_list) ? store.goods_list.size() : 0;
        // For example, six goods show four children while collapsed and all six once expanded.
        return store.isExpand ? count : Math.min(count, 4);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ZImageView iv_store = holder.get(R.id.iv_store);
        FavoriteModel.Store store = dataGetAll().get(groupPosition);
        iv_store.load(store.store_avatar);
        holder.setText(R.id.tv_store, store.store_name);
        long goods_addtime=store.goods_addtime;
        // 10位时间戳为秒，转换为毫秒
        if (String.valueOf(goods_addtime).length()==10){
            goods_addtime*=1000;
        }
        holder.setText(R.id.tv_time, DateTimeUtils.formatTime(goods_addtime,DateTimeUtils.FORMAT_DATE)+"上新");
        // goods_count comes from the store record, not from the size of goods_list.
        holder.setText(R.id.tv_num, store.goods_count + "款");
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        FavoriteModel.Store store = dataGetAll().get(groupPosition);
        if (store.isExpand){
            holder.setText(R.id.tv_footer, "收起");
            holder.setImageResource(R.id.iv_arrow, R.mipmap.icon_dowload_jt_selected);
        }else {
            // The footer exists only when there are more than four goods, so this count is
            // positive; for example, seven goods give a remaining count of three.
            holder.setText(R.id.tv_footer, "展开剩下"+(store.goods_list.size()-4)+"款");
            holder.setImageResource(R.id.iv_arrow, R.mipmap.icon_dowload_jt_unselected);
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // While collapsed, childPosition is below four, so it always indexes within goods_list.
        FavoriteModel.Store.Goods goods = dataGetAll().get(groupPosition).goods_list.get(childPosition);

        ImageView iv_goods_image = holder.get(R.id.iv_goods_image);
        // Goods images load through Glide with bg_default as the placeholder, while the header
        // avatar uses ZImageView.
        Glide.with(holder.itemView.getContext()).load(goods.goods_image).placeholder(R.drawable.bg_default).into(iv_goods_image);

        holder.setText(R.id.tv_title, goods.goods_name);
        holder.setText(R.id.tv_price, "¥" + goods.goods_price);
    }
}
