/*
 * A settings-style row with a title, a subtitle, an icon loaded from a URL, and either a switch or
 * an arrow on the right. The constructor inflates the layout into this view, binds the child
 * fields, and then applies the XML attributes through the public setters, which callers can also
 * use later.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.R2;

public class CustomBarView extends RelativeLayout {

    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.sub_title)
    TextView subTitle;
    @BindView(R2.id.tv_icon)
    ZImageView tvIcon;
    @BindView(R2.id.btn_switch)
    SwitchButton btnSwitch;
    @BindView(R2.id.iv_arrow)
    ImageView ivArrow;

    public CustomBarView(Context context) {
        this(context, null);
    }

    public CustomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as parent must come first, because binding and the attribute setters
        // below need the child views to exist.
        inflate(context, getViewResId(), this);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        // Binds the annotated fields to the children that were just inflated into this view.
        ButterKnife.bind(this, this);
        // With no attribute set, as from the one-argument constructor, no setter runs and the
        // layout's own defaults stay.
        if (attributeSet != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.CustomBarView);
            String titleText = attributes.getString(R.styleable.CustomBarView_bTitleText);
            String contextText = attributes.getString(R.styleable.CustomBarView_bContentText);
            String imageUrl = attributes.getString(R.styleable.CustomBarView_bImageUrl);
            // A missing placeholder attribute reads as 0, which setPlaceholder ignores.
            int placeFoder = attributes.getResourceId(R.styleable.CustomBarView_bPlaceholder, 0);
            boolean showIcon = attributes.getBoolean(R.styleable.CustomBarView_bShowIcon, true);
            boolean showSwitch = attributes.getBoolean(R.styleable.CustomBarView_bShowSwitchButton, false);//显示开关按钮，默认不显示
            boolean chedked = attributes.getBoolean(R.styleable.CustomBarView_bIsChecked, false);//是否选中，默认不选
            // All values are read into locals first, so the array can be recycled before the
            // setters run.
            attributes.recycle();
            setTitleText(titleText);
            setContentText(contextText);
            setChecked(chedked);
            setPlaceholder(placeFoder);
            setImageUrl(imageUrl);
            setSwitchVisible(showSwitch);
            setIconVisible(showIcon);
        }
    }

    public void setIconVisible(boolean iconvisible) {
        tvIcon.setVisibility(iconvisible ? VISIBLE : GONE);
    }

    public void setSwitchVisible(boolean visible) {
        // The switch and the arrow are never visible together: showing one hides the other.
        if (visible) {
            btnSwitch.setVisibility(VISIBLE);
            ivArrow.setVisibility(GONE);
        } else {
            btnSwitch.setVisibility(GONE);
            ivArrow.setVisibility(VISIBLE);
        }
    }

    protected int getViewResId() {
        return R.layout.custiom_bar_view;
    }

    public void setChecked(boolean ischecked) {
        btnSwitch.setChecked(ischecked);
    }

    public void setContentText(String contentText) {
        // Null or blank text clears the subtitle, so earlier text does not stay.
        if (StringUtil.isBlank(contentText)) {
            subTitle.setText("");
        } else {
            subTitle.setText(contentText);
        }
    }

    public void setImageUrl(String imageUrl) {
        tvIcon.load(imageUrl);
    }

    /**
     * 设置switch 监听
     */
    public void setOnCheckedChangeListener(final SwitchButton.OnCheckedChangeListener onCheckedChangeListener) {
        // Wraps the caller's listener with a null check, so passing null leaves a listener in
        // place that does nothing.
        btnSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(view, isChecked);
                }
            }
        });
    }

    /**
     * 设置占位背景
     */
    public void setPlaceholder(int res) {
        // Only positive resource ids are applied; 0 keeps the current placeholder.
        if (res > 0) {
            tvIcon.placeholder(res);
        }
    }

    /**
     * 设置标题
     */
    public void setTitleText(String titleText) {
        if (StringUtil.isBlank(titleText)) {
            title.setText("");
        } else {
            title.setText(titleText);
        }
    }


}
