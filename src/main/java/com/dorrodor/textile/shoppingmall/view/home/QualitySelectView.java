/*
 * Shows a title, an optional discount label and a horizontally polling list of speciality items.
 * bind fills the header, attaches a new SelectGoodsAdapter with a horizontal layout, then calls
 * resume, which starts the AutoPollRecyclerView; pause stops it. The adapter reports an
 * effectively unbounded item count and maps each position back onto the real items, so the polling
 * list never reaches an end.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.Template;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;

import java.util.List;

public class QualitySelectView extends LinearLayout implements Bindable<TemplateModel> {

    private TextView tvTitle;
    private TextView tvDiscount;
    private AutoPollRecyclerView autoPollRecyclerView;
    private SelectGoodsAdapter adapter;

    public QualitySelectView(Context context) {
        super(context);
        initView();
    }

    public QualitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QualitySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_quality_select, this);
        tvTitle = findViewById(R.id.tv_title);
        tvDiscount = findViewById(R.id.tv_discount);
        autoPollRecyclerView = findViewById(R.id.zRecyclerView);
    }

    /**
     * Both rely on initView having found the list, which every constructor runs.
     */
    public void pause() {
        autoPollRecyclerView.stop();
    }

    public void resume() {
        autoPollRecyclerView.start();
    }

    @Override
    public void bind(TemplateModel data) {
        tvTitle.setText(data.getTitle());
        String discount = data.getDiscount();
        // An empty discount hides the label. A non-empty one sets the text and shows the label.
        if (TextUtils.isEmpty(discount)) {
            tvDiscount.setVisibility(View.GONE);
        } else {
            tvDiscount.setText(discount);
            tvDiscount.setVisibility(View.VISIBLE);
        }
        // A new adapter replaces the old one on each bind, and resume runs at the end so the new
        // list starts polling straight away.
        adapter = new SelectGoodsAdapter(data.getSpecialitems());
        autoPollRecyclerView.setAdapter(adapter);
        RecyclerViewUtil.setHorizontalListLayout(autoPollRecyclerView, LinearLayoutManager.HORIZONTAL);
        resume();
    }

    private class SelectGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<Template> mBeans;

        public SelectGoodsAdapter(List<Template> mBeans) {
            this.mBeans = mBeans;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with no parent, so the layout params from the item XML are discarded and
            // set here: 120dp wide, content height, and a 10dp right margin as the gap between
            // items.
            View inflate = View.inflate(viewGroup.getContext(), R.layout.item_quality_select, null);
            int columnWidth = DensityUtil.dip2px(viewGroup.getContext(), 120);
            int margin = DensityUtil.dip2px(viewGroup.getContext(), 10);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, margin, 0);
            inflate.setLayoutParams(params);
            return new SimpleViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ZImageView zImageView = holder.itemView.findViewById(R.id.zImage);
            TextView tvDiscount = holder.itemView.findViewById(R.id.tv_item_discount);
            TextView tvTitle = holder.itemView.findViewById(R.id.tv_item_title);
            TextView tvSubTitle = holder.itemView.findViewById(R.id.tv_item_sub_title);
            // Maps the virtual position onto a real item: with 3 items, position 7 gives 7 % 3 =
            // 1, the second item; getItemCount returns 0 for an empty list, so the modulo never
            // sees a size of zero.
            final Template bean = mBeans.get(position % mBeans.size());
            zImageView.load(bean.getImageurl());
            tvDiscount.setText(bean.getDiscount());
            tvTitle.setText(bean.getTitle());
            tvSubTitle.setText(bean.getSub_title());
            // A new listener is set on each bind so a recycled item view opens the href of the
            // item it now shows.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HrefHelper.openHref(getContext(), bean.getHref());
                }
            });
        }

        // endless list: positions wrap around the beans
        @Override
        public int getItemCount() {
            // Integer.MAX_VALUE for any non-empty list; a null or empty list shows nothing.
            return mBeans == null || mBeans.isEmpty() ? 0 : Integer.MAX_VALUE;
        }
    }
}
