/*
 * Draws a horizontal refund progress strip. For a non-empty list, bind builds a SimpleGridView
 * whose adapter inflates one coloured step item per Refund.OpProgress. While building the view for
 * any step but the last, the adapter also adds an arrow image directly to this layout, placed by
 * screen-width arithmetic at the boundary between that step and the next. Arrows and grid are both
 * children of this layout, so the removeAllViews at the start of bind keeps repeated binds from
 * stacking them.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.Refund;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorPhraseUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.SimpleGridView;

import java.util.ArrayList;

public class RefundOpListView extends RelativeLayout implements Bindable<ArrayList<Refund.OpProgress>> {

    public RefundOpListView(Context context) {
        this(context, null);
    }

    public RefundOpListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void bind(final ArrayList<Refund.OpProgress> data) {
        // This runs before the empty check, so binding null or an empty list leaves the view blank
        // instead of still showing the previous steps.
        removeAllViews();

        if (ListUtil.isEmpty(data)) {
            return;
        }

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        SimpleGridView simpleGridView = new SimpleGridView(getContext());
        simpleGridView.setLayoutParams(lp);
        simpleGridView.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getCount() {
                return ListUtil.size(data);
            }

            @Override
            public int getMaxColumn() {
                // The column limit equals the step count, which matches the arrow placement below:
                // it divides the screen width into data.size() equal slots.
                return ListUtil.size(data);
            }

            @Override
            public View getView(Context context, int position) {
                Refund.OpProgress opProgress = data.get(position);

                // arrow between two neighbouring steps
                if (position != data.size() - 1) {
                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(R.mipmap.ic_refund_op1);

                    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    lp.addRule(CENTER_VERTICAL);
                    // The left margin centres the arrow on the right edge of slot position.
                    // Example: with a 1080px screen and 3 steps, position 0 gives 1080 / 3 * 1 =
                    // 360 minus half the arrow width, and position 1 gives 720 minus half. The
                    // integer division happens before the multiply.
                    lp.setMargins(DensityUtil.getScreenWidth(context) / data.size() * (position + 1) - ViewUtil.getMeasuredWidth(imageView) / 2, 0, 0, 0);
                    imageView.setLayoutParams(lp);
                    addView(imageView);
                }


                View view = View.inflate(context, R.layout.item_refund_op, null);

                View ll_bg = ViewUtil.findView(view, R.id.ll_bg);
                View ll_bg1 = ViewUtil.findView(view, R.id.ll_bg1);
                TextView tv_op_name = (TextView) ViewUtil.findView(view, R.id.tv_op_name);
                TextView tv_op_type = (TextView) ViewUtil.findView(view, R.id.tv_op_type);
                TextView tv_op_results = (TextView) ViewUtil.findView(view, R.id.tv_op_results);

                // One colour, taken from the step's bg_color string with a hash prefix added,
                // drives both circle outlines (2dp and 1dp strokes) and all three labels.
                int bg_color = ColorUtil.parseColorOrBlack(ColorUtil.addHashPrefix(opProgress.getBg_color()));
                GradientDrawable bg = ColorPhraseUtil.createStrokedCircle(bg_color, DensityUtil.dip2px(context, 2f));
                GradientDrawable bg1 = ColorPhraseUtil.createStrokedCircle(bg_color, DensityUtil.dip2px(context, 1f));

                ll_bg.setBackgroundDrawable(bg);
                ll_bg1.setBackgroundDrawable(bg1);
                tv_op_name.setTextColor(bg_color);
                tv_op_type.setTextColor(bg_color);
                tv_op_results.setTextColor(bg_color);

                tv_op_name.setText(opProgress.getOp_name());
                tv_op_type.setText(opProgress.getOp_type());
                tv_op_results.setText(opProgress.getOp_results());

                return view;
            }
        });

        addView(simpleGridView);
    }
}
