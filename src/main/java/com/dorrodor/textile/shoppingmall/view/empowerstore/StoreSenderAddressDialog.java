/*
 * Lets the user pick one sender address from a bottom-sheet list and reports the choice through
 * ICallBack. BuildDialog stores a preselected address id and the callback. getAddress then loads
 * the addresses, marks the one whose id equals that id as checked, reports it through the callback
 * and binds the list. Tapping a row's check mark makes that entry the only checked one, reports
 * it, refreshes the list and closes the dialog. Check state lives on the model objects, so each
 * row shows whatever isCheck returns when it is bound.
 */
package com.dorrodor.textile.shoppingmall.view.empowerstore;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.empowerstore.StoreSenderAddressModel;
import com.dorrodor.textile.shoppingmall.service.EmpowerStoreMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoreSenderAddressDialog extends DialogView implements Bindable<ArrayList<StoreSenderAddressModel>> {

    /**
     * Assigned by ButterKnife.bind in the constructor through
     * StoreSenderAddressDialog_ViewBinding, and null until then.
     */
    @BindView(R.id.rcv)
    ZRecyclerView rcv;
    private ICallBack mICallBack;
    private RecyclerViewBaseAdapter adapter;

    /**
     * Id of the address to preselect; null means no entry starts checked.
     */
    private Long addressId;

    /**
     * Receives the chosen address, both when getAddress finds the preselected one and when the
     * user taps a row.
     */
    public interface ICallBack {
        void onCallBack(StoreSenderAddressModel storeSenderAddressModel);
    }

    /**
     * Private so that callers go through BuildDialog, which also sets the callback and the
     * preselected id. ButterKnife.bind must run first because it assigns rcv, which the adapter is
     * attached to at the end.
     */
    private StoreSenderAddressDialog(Context context, int themeResId, View dialogView) {
        super(context, themeResId, dialogView);

        ButterKnife.bind(this, this.getView());

        adapter = new RecyclerViewBaseAdapter<StoreSenderAddressModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_store_sender_address, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final StoreSenderAddressModel storeSenderAddressModel, int position) throws ParseException {

                View itemView = holder.itemView;
                final CheckedTextView ct = itemView.findViewById(R.id.ct);

                TextView tv_sender_name = itemView.findViewById(R.id.tv_sender_name);
                TextView tv_phone = itemView.findViewById(R.id.tv_phone);
                TextView tv_sender_address = itemView.findViewById(R.id.tv_sender_address);

                tv_sender_name.setText(storeSenderAddressModel.getName());
                tv_phone.setText(storeSenderAddressModel.getMobPhone());
                tv_sender_address.setText(storeSenderAddressModel.getAddress());

                // The box follows the model's flag, so recycled rows show the right state after
                // notifyDataSetChanged.
                ct.setChecked(storeSenderAddressModel.isCheck());

                ct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks the tapped box at once, before the flags and the list are updated
                        // below.
                        ct.setChecked(true);

                        List<StoreSenderAddressModel> storeSenderAddressModels = dataGetAll();
                        for (StoreSenderAddressModel storeSenderAddressModel1 : storeSenderAddressModels) {
                            // An entry with a null id, or a tapped entry with a null id, leaves
                            // the flags unchanged. For example, ids 5, 7 and 9 with a tap on 7
                            // give false, true and false.
                            if (storeSenderAddressModel1 != null && storeSenderAddressModel.getId() != null && storeSenderAddressModel1.getId() != null) {
                                storeSenderAddressModel1.setCheck(storeSenderAddressModel.getId().equals(storeSenderAddressModel1.getId()));
                            }
                        }

                        // The callback runs after the flags are updated and before the refresh and
                        // dismiss.
                        if (mICallBack != null) {
                            mICallBack.onCallBack(storeSenderAddressModel);
                        }
                        notifyDataSetChanged();
                        StoreSenderAddressDialog.this.dismiss();
                    }
                });

            }
        };
        rcv.setAdapter(adapter);
        RecyclerViewUtil.setVerticalListLayout(rcv, 0);

    }

    /**
     * One handler can serve several ids, so it checks which view was clicked; only im_close is
     * listed here.
     */
    @OnClick({R.id.im_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.im_close) {
            StoreSenderAddressDialog.this.dismiss();
        }
    }

    /**
     * The callback and the preselected id are set after construction. Both are read only later, by
     * getAddress and by row clicks.
     */
    public static StoreSenderAddressDialog BuildDialog(Context context, Long addressId, ICallBack iCallBack) {
        View view = View.inflate(context, R.layout.view_dialog_store_sender_address, null);
        StoreSenderAddressDialog dialog = new StoreSenderAddressDialog(context, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(R.style.BottomToTopAnim);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.mICallBack = iCallBack;
        dialog.addressId = addressId;

        return dialog;
    }

    @Override
    public DialogView show() {
        DialogView show = super.show();

        show.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        return show;
    }

    /**
     * Ignores null, so a missing list never clears the rows already shown; otherwise the adapter
     * takes the given list.
     */
    @Override
    public void bind(ArrayList<StoreSenderAddressModel> storeSenderAddressModels) {
        if (storeSenderAddressModels == null) {
            return;
        }
        adapter.dataSetAndNotify(storeSenderAddressModels);
    }

    /**
     * Loads the sender addresses with the loading indicator turned off. On success the code runs
     * through TaskUtil.runOnUiThread: nulls are dropped, each entry's flag is reset from addressId
     * and the list is bound. On error nothing changes.
     */
    public void getAddress() {
        final DataMiner dataMiner = ZData.create(EmpowerStoreMiners.class)
                .getStoreSenderAddress(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {

                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                EmpowerStoreMiners.StoreSenderAddressEntity data = (EmpowerStoreMiners.StoreSenderAddressEntity) dataMiner.getData();
                                ArrayList<StoreSenderAddressModel> responseData = data.getResponseData();

                                // A missing list leaves the current rows untouched and skips the
                                // callback.
                                if (responseData == null) {
                                    return;
                                }
                                // Null entries have nothing to show and are left out of the list.
                                responseData.removeAll(Collections.singleton(null));
                                for (StoreSenderAddressModel storeSenderAddressModel : responseData) {
                                    // An entry is checked only when its id equals addressId, and a
                                    // null addressId unchecks all of them. Each match also fires
                                    // the callback, so repeated ids report more than once. For
                                    // example, addressId 7 with ids 5 and 7 leaves 5 unchecked and
                                    // reports 7.
                                    if (addressId == null || !addressId.equals(storeSenderAddressModel.getId())) {
                                        storeSenderAddressModel.setCheck(false);
                                        continue;
                                    } else {
                                        storeSenderAddressModel.setCheck(true);
                                        if (mICallBack != null) {
                                            mICallBack.onCallBack(storeSenderAddressModel);
                                        }
                                    }

                                }


                                bind(responseData);
                            }
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                });
        dataMiner.setShowLoading(false);
        dataMiner.execute();
    }


}
