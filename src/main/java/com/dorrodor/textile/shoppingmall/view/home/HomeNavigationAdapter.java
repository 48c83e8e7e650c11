/*
 * Lists home navigation icons, choosing each cell's width from the item count given to the
 * constructor. Creating a holder sizes the inflated cell as a fraction of the screen width.
 * Binding loads the icon and title and attaches a click handler to the icon. A click opens the
 * item's href, after a login check when the href contains "DaiFaActivity", and then reports the
 * item's id to MyInitADVUtil.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.MyInitADVUtil;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.Navigation;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.user.LoginManager;

public class HomeNavigationAdapter extends RecyclerViewBaseAdapter<Navigation, SimpleViewHolder> {
    /**
     * Used only to pick the cell width. It is fixed at construction, so cells do not resize if the
     * data length later differs.
     */
    int size;
    public HomeNavigationAdapter(int size) {
        this.size = size;
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.home_navigation_item, null);
        Context context = parent.getContext();
        // Fewer than 6 items split the screen evenly, so 4 items on a 1080 px screen get 270 px
        // each; size must be at least 1 here, because 0 would divide by zero. A count of 6 or 7,
        // or more than 10, gets a sixth of the screen plus a twelfth of that: 1080 / 6 = 180, plus
        // 15, gives 195 px. A count of 8 uses a quarter of the screen and 9 or 10 a fifth.
        if (size < 6) {
            int w = DensityUtil.getScreenWidth(context)/size;
            view.setLayoutParams(new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (size == 6 || size == 7) {
            int w = DensityUtil.getScreenWidth(context)/6;
            view.setLayoutParams(new ViewGroup.LayoutParams(w + w / 12, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (size == 8) {
            int w = DensityUtil.getScreenWidth(context)/4;
            view.setLayoutParams(new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (size == 9 || size == 10) {
            int w = DensityUtil.getScreenWidth(context)/5;
            view.setLayoutParams(new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            int w = DensityUtil.getScreenWidth(context)/6;
            view.setLayoutParams(new ViewGroup.LayoutParams(w + w / 12, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new SimpleViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(final SimpleViewHolder holder, final Navigation dataBean, int position) {
        ZImageView zImageView = (ZImageView) ViewUtil.findView(holder.itemView, R.id.z_image_view);
        TextView title = (TextView) ViewUtil.findView(holder.itemView,R.id.title);
        zImageView.load(dataBean.getIcon());
        title.setText(dataBean.getTitle());
        // Only the icon is clickable, not the title or the rest of the cell.
        zImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An href containing "DaiFaActivity" opens only inside the Runnable that
                // LoginManager.requireLogin runs; any other href opens at once.
                if(StringUtil.containsText(dataBean.getHref(),"DaiFaActivity")){
                    LoginManager.requireLogin(holder.itemView.getContext(), new Runnable() {
                        @Override
                        public void run() {
                            HrefHelper.openHref(holder.itemView.getContext(),dataBean.getHref());
                        }
                    });
                }else {
                    HrefHelper.openHref(holder.itemView.getContext(),dataBean.getHref());
                }
                // The id is reported on every click, whether or not the login check lets the href
                // open.
                MyInitADVUtil.getInstance().iconClick(dataBean.getId());
            }
        });
    }
}
