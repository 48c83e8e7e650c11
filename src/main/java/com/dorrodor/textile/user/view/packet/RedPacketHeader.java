/*
 * Shows a red packet count in a header. The constructor inflates header_red_packet into this
 * layout and binds tvCount, and setCount writes the number as decimal text, so 3 shows as "3".
 */
package com.dorrodor.textile.user.view.packet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;

public class RedPacketHeader extends RelativeLayout {

    @BindView(R2.id.tv_count)
    TextView tvCount;

    public RedPacketHeader(Context context){
        this(context,null);
    }

    public RedPacketHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.header_red_packet,this);
        // Binding has to come after inflate, because tvCount is looked up among the freshly
        // inflated children.
        ButterKnife.bind(this);
    }

    public void setCount(int count) {
        tvCount.setText(String.valueOf(count));
    }
}
