/*
 * Shows an agreement checkbox, a sentence linking two protocol pages and a confirm button that
 * callers reach through the public tvSure field. Views are bound by ButterKnife in initView.
 * Tapping the checkbox flips selectArrangement and swaps its icon, and setData fills the sentence
 * with clickable protocol names that open their URLs in H5Activity.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sobot.chat.widget.LinkMovementClickMethod;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.card.OpenAccountPreCheckV2Model;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.tools.RxTextTool;

public class OpenAccountPreCheckView extends LinearLayout {

    @BindView(R2.id.iv_select_arrangement)
    ImageView ivSelectArrangement;
    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;
    @BindView(R2.id.tv_sure)
    public TextView tvSure;

    /**
     * Readable by callers; it starts false and changes only in onViewClicked.
     */
    public boolean selectArrangement = false;

    public OpenAccountPreCheckView(Context context) {
        this(context, null);
    }

    public OpenAccountPreCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenAccountPreCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_open_account_pre_check_view, this);
        // Must follow the inflate call, since binding looks up the inflated children.
        ButterKnife.bind(this);

    }
    @OnClick(R2.id.iv_select_arrangement)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_select_arrangement) {
            // The assignment flips the flag and tests its new value, so the first tap shows the
            // selected icon and the next tap the unselected one.
            if (selectArrangement = !selectArrangement) {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_select);
            } else {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_unselect);
            }
        }

    }

    public void setData(final OpenAccountPreCheckV2Model responseData){
        // With null data the sentence is left as it was.
        if (responseData!=null){
            RxTextTool.Builder builder = RxTextTool.newBuilder("已同意");
            builder.setText(responseData.getUpProtocolName());
            builder.setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens the URL from the model passed to this setData call, not from any later
                    // one.
                    getContext().startActivity(H5Activity.getIntent(getContext(),responseData.getUpProtocolUrl()));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Not calling super keeps the default link underline off and paints the
                    // protocol name #0268ff.
                    ds.setColor(Color.parseColor("#0268ff"));

                }
            });
            builder.setText("与");
            builder.setForegroundColor(Color.parseColor("#333333"));
            builder.setText(responseData.getBankProtocolName());
            builder.setForegroundColor(Color.parseColor("#0268ff"));
            builder.setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    getContext().startActivity(H5Activity.getIntent(getContext(),responseData.getBankProtocolUrl()));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#0268ff"));

                }
            });
            builder.applyTo(tvArrangement);
            // Without a movement method the clickable spans would not receive taps.
            tvArrangement.setMovementMethod(LinkMovementClickMethod.getInstance());
        }
    }
}
