/*
 * Shows one red packet row. The constructor inflates item_red_packet and binds its four views.
 * bind then fills them from a Packet, choosing a red or gray icon from the state string and
 * joining the use condition with the validity dates.
 */
package com.dorrodor.textile.user.view.packet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.model.packet.Packet;
import com.jalrator.android.framework.util.StringUtil;

public class RedPacketItemView extends RelativeLayout {

    public RedPacketItemView(Context context) {
        this(context, null);
    }

    @BindView(R2.id.iv_image)
    ImageView ivImage;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.tv_price)
    TextView tvPrice;

    @BindView(R2.id.tv_other)
    TextView tvOther;

    public RedPacketItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_red_packet, this);
        ButterKnife.bind(this);
    }

    public void bind(Packet packet, String rpacket_state) {

        // Only the exact string "1" selects the red icon; any other value, null included, gets the
        // gray one.
        if (StringUtil.equalsNullSafe("1", rpacket_state)) {
            ivImage.setImageResource(R.mipmap.ic_red_packet_red);
        } else {
            ivImage.setImageResource(R.mipmap.ic_red_packet_gray);
        }

        tvTitle.setText(packet.getRpacket_title());
        tvPrice.setText(packet.getRpacket_price());

        String use_condition = packet.getRpacket_use_condition();
        // The newline is added only when the condition is non-empty. Condition "A" with dates s
        // and e gives "A\n使用期限 s - e", while an empty condition gives just "使用期限 s - e".
        String other = use_condition + (use_condition.length() > 0 ? "\n" : "") + "使用期限 " + packet.getRpacket_start_date() + " - " + packet.getRpacket_end_date();
        tvOther.setText(other);
    }
}
