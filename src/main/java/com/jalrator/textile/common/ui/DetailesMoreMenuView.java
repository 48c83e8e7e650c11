/*
 * A "more" icon with a number badge that opens a popup menu under a given anchor view. The popup
 * is built on the first show and reused.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.R2;

public class DetailesMoreMenuView extends RelativeLayout {

    private MorePopupView.OnMorePopupAction moreAction;
    private MorePopupView morePopupView;

    @BindView(R2.id.iv_more)
    ImageView ivMore;
    @BindView(R2.id.tv_more_num)
    NumberBadge tvMoreNum;

    public DetailesMoreMenuView(Context context) {
        this(context, null);
    }

    public DetailesMoreMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_more_menu, this);
        ButterKnife.bind(this);
    }

    public void showMorePopup(View anchor) {
        // Built once and reused. The action is captured at creation, so setOnMorePopupAction
        // called after the first show does not affect the existing popup.
        if (morePopupView == null) {
            morePopupView = MorePopupView.create(getContext(), moreAction);
        }

        morePopupView.showZAsDropDown(anchor);
    }

    public void setIconBackgroundResource(int iconBackgroundDrawableId) {
        // The null checks leave these setters with no effect if the fields were not bound.
        if (ivMore != null)
            ivMore.setBackgroundResource(iconBackgroundDrawableId);
    }

    public void setIconImageResource(int iconImageDrawableId) {
        if (ivMore != null)
            ivMore.setImageResource(iconImageDrawableId);
    }

    public void setNumber(int number) {
        if (tvMoreNum != null) {
            tvMoreNum.setNumber(number);
        }
    }

    public void setOnMorePopupAction(MorePopupView.OnMorePopupAction moreAction) {
        this.moreAction = moreAction;
    }
}
