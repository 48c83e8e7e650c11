/*
 * Renders one order action as a small rounded, bordered label and runs that action when tapped.
 * setFunction stores the Function and styles the view from its colors, radius and name. A tap
 * first calls any callback given to setOnClickCallBack, then onAction, which reads the stored
 * Function's tag. "COPY" puts the params text on the clipboard and shows a toast; "ROUTER" parses
 * the params as JSON and opens the href it contains. Until setFunction is called, a tap reaches
 * only the callback.
 */
package com.dorrodor.textile.user.view.order;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrodor.textile.user.model.Function;
import com.dorrodor.textile.user.model.FunctionParam;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ColorPhraseUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;

public class OrderGoodsStateView extends AppCompatTextView {

    /**
     * Set by setFunction and read on each tap; while it is null, onAction does nothing.
     */
    private Function function;

    public OrderGoodsStateView(Context context){
        this(context,null);
    }

    public OrderGoodsStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The external callback in listener always runs before onAction, and it can be replaced
        // later without touching this handler.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)listener.onClick(v);
                onAction();
            }
        });
    }

    /**
     * Each missing piece stops here with no feedback: empty params, a null parse result, or a
     * FunctionParam without an href.
     */
    private void router(String function_params) {
        if(StringUtil.isEmpty(function_params))return;
     FunctionParam functionParam=ZJson.fromJson(function_params,FunctionParam.class);
        if(functionParam==null)return;
        if(StringUtil.isNotEmpty(functionParam.getHref())){
            Router.open(getContext(),functionParam.getHref());
        }
    }

    public void onAction() {
        if(function==null)return;
        // Any tag other than the two matched here, null included, leaves the tap with no action.
        if(StringUtil.equalsNullSafe("COPY",function.getFunc_tag())){
            // For COPY, the params are the literal text to copy, not JSON.
            if(StringUtil.isEmpty(function.getFunc_params()))return;
            Utils.copyToClipboard(function.getFunc_params(),getContext());
            ToastUtil.show(getContext(),"复制成功");
        }else if(StringUtil.equalsNullSafe("ROUTER",function.getFunc_tag())){
            router(function.getFunc_params());
        }
    }

    public void setFunction(Function function) {
        this.function = function;
        String fontBordercolor=function.getFont_bordercolor();
        String bgColor=function.getBg_color();
        String fontColor=function.getFont_color();
        // Each color string goes through addHashPrefix before ColorUtil.parseColorOrBlack turns it
        // into a color int.
        fontBordercolor= ColorUtil.addHashPrefix(fontBordercolor);
        bgColor= ColorUtil.addHashPrefix(bgColor);
        fontColor= ColorUtil.addHashPrefix(fontColor);
        // Horizontal padding is 1dp converted to pixels, while the vertical padding of 2 below is
        // in raw pixels.
        int hPadding=DensityUtil.dip2px(getContext(),1.0f);
     int radius=function.getRadius();
     // The border is 1 wide and uses the font border color; the fill uses bg_color; the corner
     // radius comes straight from the Function.
     Drawable background=ColorPhraseUtil.createStrokedFilledRoundRect(radius, ColorUtil.parseColorOrBlack(fontBordercolor),1,ColorUtil.parseColorOrBlack(bgColor));
     setBackgroundDrawable(background);
     setPadding(hPadding,2,hPadding,2);
     setTextColor(ColorUtil.parseColorOrBlack(fontColor));
     setText(function.getFunc_name());

    }

    /**
     * Optional and null by default; set through setOnClickCallBack.
     */
    private OnClickListener listener;
    public void setOnClickCallBack(OnClickListener listener){
        this.listener=listener;
    }
}
