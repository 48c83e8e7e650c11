/*
 * Bottom-anchored dialog that lists complaint types and hands the type the user taps to a
 * callback. The private constructor binds the views, sets the slide-up animation and bottom
 * gravity, and installs the list adapter; bind then fills that adapter with view models. Tapping a
 * row's check view marks it checked, reports that row's model to the callback if one is set, and
 * then dismisses the dialog, while the close icon only dismisses. setCallBack has to be called
 * before the tap for the choice to be delivered.
 */
package com.dorrodor.textile.shoppingmall.view;

import com.dorrodor.textile.shoppingmall.R2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.model.ComplaintTypeViewModel;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.text.ParseException;
import java.util.ArrayList;

public class ComplaintTypeDialog extends DialogView implements Bindable<ArrayList<ComplaintTypeViewModel>> {
    @BindView(R2.id.im_close)
    ImageView imClose;
    @BindView(R2.id.rcv_type)
    ZRecyclerView rcvType;

    /**
     * Receives the chosen type. It may be null, and then a tap just closes the dialog.
     */
    private IComplaintTypeCallBack mIComplaintTypeCallBack;

    private RecyclerViewBaseAdapter adapter;

    private ComplaintTypeDialog(Context context, int theme, int viewResId) {
        super(context, theme, viewResId);
        // Binding has to come first, because rcvType is only assigned by ButterKnife and is used
        // further down in this constructor.
        ButterKnife.bind(this, getView());
        setAnimation(R.style.BottomToTopAnim);//动画
        setGravity(Gravity.BOTTOM);
        adapter = new RecyclerViewBaseAdapter<ComplaintTypeViewModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(),
                        com.dorrodor.textile.shoppingmall.R.layout.item_complaint_type, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, ComplaintTypeViewModel model, int position) throws ParseException {
                View itemView = holder.itemView;
                final CheckedTextView ct_complaint = itemView.findViewById(com.dorrodor.textile.shoppingmall.R.id.ct_complaint);
                TextView tv_complaint_name = itemView.findViewById(com.dorrodor.textile.shoppingmall.R.id.tv_complaint_name);
                // The checked state is read from the model on every bind, so a recycled row does
                // not keep another row's check.
                ct_complaint.setChecked(model.isCheck());
                ct_complaint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the view is checked here; the model's check flag is left unchanged.
                        ct_complaint.setChecked(true);
                        if (mIComplaintTypeCallBack != null) {
                            mIComplaintTypeCallBack.onComplaintTypeCallBack(model);
                        }
                        // The callback runs before the dismiss, so it still sees the dialog open.
                        ComplaintTypeDialog.this.dismiss();
                    }
                });
                tv_complaint_name.setText(model.getComplaintContent());
            }
        };
        rcvType.setAdapter(adapter);
        // A vertical layout manager is attached next to the adapter; the rows only lay out once
        // both are set.
        RecyclerViewUtil.setVerticalListLayout(rcvType, 0);
    }

    @OnClick(R2.id.im_close)
    public void onViewClicked(View view) {
        // The id is checked before dismissing, so only the close icon closes the dialog through
        // this handler.
        if (view.getId() == com.dorrodor.textile.shoppingmall.R.id.im_close) {
            dismiss();
        }
    }

    /**
     * Public entry point; it fixes the theme and the dialog layout that are passed to the private
     * constructor.
     */
    public ComplaintTypeDialog(Context context) {
        this(context, com.dorrodor.textile.shoppingmall.R.style.DialogThemeDefalut,
                com.dorrodor.textile.shoppingmall.R.layout.view_dialog_complaint_type);
    }

    public void setCallBack(IComplaintTypeCallBack callBack) {
        this.mIComplaintTypeCallBack = callBack;
    }

    @Override
    public DialogView show() {
        DialogView dialog = super.show();
        dialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        return dialog;
    }

    @Override
    public void bind(ArrayList<ComplaintTypeViewModel> complaintTypeModels) {
        // A null list is ignored and the current rows stay in place.
        if (complaintTypeModels == null) {
            return;
        }
        adapter.dataSetAndNotify(complaintTypeModels);


    }

    /**
     * Package-private, so only classes in this package can implement the callback.
     */
    interface IComplaintTypeCallBack {
        void onComplaintTypeCallBack(ComplaintTypeViewModel model);
    }

}
