/*
 * Shows a bottom-sheet grid of stores a user can authorize, four per row, loaded on demand from
 * EmpowerStoreMiners. Tapping a store closes this dialog and opens an EmpowerStoreSureDialog. Its
 * two callbacks either open a fixed purchase page or build an authorization URL from the store's
 * state map and open it in H5Activity. getEcStoreAuthorizableList must be called after
 * construction for the grid to fill, because building the dialog alone leaves it empty.
 */
package com.dorrodor.textile.shoppingmall.view.empowerstore;

import android.content.Context;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.EcstoreAuthorizableModel;
import com.dorrodor.textile.shoppingmall.service.EmpowerStoreMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectEmpowerStoreDialog extends DialogView {

    RecyclerView recyclerView;
    /**
     * Holds the confirm dialog created by the latest tap so that its callbacks, which run later,
     * can dismiss it; each tap replaces it.
     */
    private EmpowerStoreSureDialog mEmpowerStoreSureDialog;

    /**
     * Rows are EcstoreAuthorizableModel items, and getEcStoreAuthorizableList replaces them as a
     * whole through dataSetAndNotify.
     */
    RecyclerViewBaseAdapter adapter = new RecyclerViewBaseAdapter<EcstoreAuthorizableModel, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_empower_store, null));
        }

        @Override
        protected void onBindDataViewHolder(SimpleViewHolder holder, final EcstoreAuthorizableModel model, int position) {

            ZImageView icon = (ZImageView) holder.itemView.findViewById(R.id.icon);
            TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);

            icon.load(model.getLogo());
            tv_title.setText(model.getTerrace());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The callbacks rely only on the inherited context and this row's model, not
                    // on this dialog, which is dismissed right after the confirm dialog is shown.
                    mEmpowerStoreSureDialog = EmpowerStoreSureDialog.BuildDialog(context, new EmpowerStoreSureDialog.CallBack() {
                        @Override
                        public void onGoBuy() {
                            context.startActivity(H5Activity.getIntent(context, "http://m.shop.example/amongapp?guide=1", "授权"));
                            mEmpowerStoreSureDialog.dismiss();
                        }

                        @Override
                        public void onGoEmpower(int option) {
                            // The option chosen in the confirm dialog is stored under spdFlag in
                            // the model's state map, and the map is then turned into JSON and
                            // Base64 encoded. For example, option 1 adds spdFlag=1 before
                            // encoding.
                            HashMap<String, Object> stateMap = model.getState();
                            stateMap.put("spdFlag", option);
                            String stateStr = ZJson.toJson(stateMap);
                            Logger.log("EmpowerStoreListView", "stateStr  " + stateStr);

                            // For type 8 the encoded state is appended to the URL directly. Every
                            // other type gets it as a state query parameter after an ampersand.
                            // Both branches then open the resulting URL in H5Activity.
                            if (model.getType() == 8) {
                                String encodedString = Base64.encodeToString(stateStr.getBytes(), Base64.DEFAULT);
                                Logger.log("EmpowerStoreListView", "encodedString  " + encodedString);



                                String url = model.getUrl() + encodedString;
                                Logger.log("EmpowerStoreListView", "url  " + url);

                                context.startActivity(H5Activity.getIntent(context, url));
                            } else {

                                String encodedString = Base64.encodeToString(stateStr.getBytes(), Base64.DEFAULT);
                                Logger.log("EmpowerStoreListView", "encodedString  " + encodedString);

                                String url = model.getUrl() + "&state=" + encodedString;
                                Logger.log("EmpowerStoreListView", "url  " + url);

                                context.startActivity(H5Activity.getIntent(context, url));
                            }


                            mEmpowerStoreSureDialog.dismiss();
                        }
                    });

                    // The confirm dialog is assigned to the field and shown before this dialog
                    // closes, so its callbacks can reach it through the field.
                    mEmpowerStoreSureDialog.show();
                    SelectEmpowerStoreDialog.this.dismiss();

                }
            });

        }
    };


    /**
     * Inflates the dialog layout, applies the theme and animation styles and anchors the dialog to
     * the bottom of the screen. The returned dialog has no rows until getEcStoreAuthorizableList
     * runs.
     */
    public static SelectEmpowerStoreDialog BuildDialog(Context context) {
        View view = View.inflate(context, R.layout.select_empower_store_dialog, null);
        SelectEmpowerStoreDialog dialog = new SelectEmpowerStoreDialog(context, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    /**
     * Wires both the close icon and the cancel text to dismiss, then attaches the adapter to a
     * four-column vertical grid.
     */
    public SelectEmpowerStoreDialog(Context context, int themeResId, View dialogView) {
        super(context, themeResId, dialogView);

        dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectEmpowerStoreDialog.this.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectEmpowerStoreDialog.this.dismiss();
            }
        });
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.rcv_content);
        RecyclerViewUtil.setVerticalGridLayout(recyclerView, 4);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Loads the authorizable stores with the loading indicator turned off before execute. On
     * success the result goes to the adapter through TaskUtil.runOnUiThread. On error the grid is
     * left as it was.
     */
    public void getEcStoreAuthorizableList() {
        final DataMiner ecStoreAuthorizableList = ZData.create(EmpowerStoreMiners.class).
                getEcStoreAuthorizableList(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {

                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The miner's data is cast to EcstoreAuthorizableListEntity, and
                                // its responseData replaces the adapter's rows.
                                EmpowerStoreMiners.EcstoreAuthorizableListEntity ecstoreAuthorizableListEntity = (EmpowerStoreMiners.EcstoreAuthorizableListEntity) dataMiner.getData();
                                ArrayList<EcstoreAuthorizableModel> responseData = ecstoreAuthorizableListEntity.getResponseData();
                                adapter.dataSetAndNotify(responseData);
                            }
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                });

        ecStoreAuthorizableList.setShowLoading(false);
        ecStoreAuthorizableList.execute();
    }
}
