/*
 * The same "more" icon with a badge as DetailesMoreMenuView, except that the popup is always
 * anchored to this view itself. It shows right-aligned and raised by 8dp.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.R2;

public class MoreMenuView extends RelativeLayout {

    private MorePopupView.OnMorePopupAction moreAction;
    private MorePopupView morePopupView;

    @BindView(R2.id.iv_more)
    ImageView ivMore;
    @BindView(R2.id.tv_more_num)
    NumberBadge tvMoreNum;

    public MoreMenuView(Context context) {
        this(context, null);
    }

    public MoreMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_more_menu, this);
        ButterKnife.bind(this);
    }

    public void showMorePopup() {
        // Created on the first show with the action current at that time; later action changes do
        // not reach the existing popup.
        if (morePopupView == null) {
            morePopupView = MorePopupView.create(getContext(), moreAction);
        }

        // Negative y offset: 8dp converted to pixels raises the popup into this view, and the
        // gravity aligns it right and top against the anchor.
        morePopupView.showAsDropDown(this, 0, -DensityUtil.dip2px(getContext(), 8f), Gravity.RIGHT | Gravity.TOP);
    }

    public void setIconBackgroundResource(int iconBackgroundDrawableId) {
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
