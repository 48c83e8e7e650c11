/*
 * A LinearLayout that shows the settlement-order header: the receive and sender addresses, a
 * direct or daifa channel label, and an announcement banner loaded from the server. The
 * constructor inflates the layout, binds the views, starts the notice request and sets the sender
 * row's visibility. The owner fills in addresses through setAddress. Tapping an address row
 * launches an address list or editor through Router for a result, registered on the hosting
 * BaseActivity. A result that comes back is parsed from JSON, displayed, and passed to the
 * OnAddressChangeListener. The view's context must be an Activity.
 */
package com.dorrodor.textile.shoppingmall.view.settlementorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.settlementorder.BuyAddressModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.GetNoticeModel;
import com.dorrodor.textile.shoppingmall.service.SettlementOrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.Generator;

public class SettlementOrderHeader extends LinearLayout {

    /**
     * Keys and values for route query strings and result extras; RECEIVE_ADDRESS and SEND_ADDRESS
     * are the two values carried under ADDRESS_TYPE.
     */
    public static final String RECEIVE_ADDRESS = "receive_address";
    public static final String SAVE_TITLE = "saveTitle";
    public static final String SHOW_TEMP_ADDRESS = "showTempAddress";
    public static final String ADDRESS_TYPE = "address_type";
    public static final String SELECT_RECEIVE_ADDRESS_ID = "select_receive_address_id";
    public static final String IS_NEED_ICON = "is_need_icon";
    public static final String SELECT_SEND_ADDRESS_ID = "select_send_address_id";
    public static final String SEND_ADDRESS = "send_address";
    public static final String ONLY_SHOW_SELF_ADDRESS_TYPE = "only_show_self_address_type";
    /**
     * ButterKnife.bind in the constructor fills these fields, so they are null before it runs.
     */
    @BindView(R.id.ll_receive_info)
    LinearLayout llReceiveInfo;

    @BindView(R.id.tv_sender_name)
    TextView tvSenderName;
    @BindView(R.id.tv_sender_address)
    TextView tvSenderAddress;
    @BindView(R.id.ll_sender_info)
    LinearLayout llSenderInfo;

    @BindView(R.id.tv_receive_info_error)
    TextView tvReceiveInfoError;
    @BindView(R.id.tv_sender_info_error)
    TextView tvSenderInfoError;


    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_goods_zhifa_channel)
    TextView tvZhiFaChannel;
    @BindView(R.id.tv_goods_daifa_channel)
    TextView tvGoodsDaifaChannel;

    @BindView(R.id.tv_announcements_content)
    TextView tvAnnouncementsContent;
    @BindView(R.id.rl_announcements)
    RelativeLayout rlAnnouncements;
    @BindView(R.id.tv_announcements_details)
    TextView tvAnnouncementsDetails;
    @BindView(R.id.split_sender)
    View splitSender;
    @BindView(R.id.rl_sender)
    RelativeLayout rlSender;
    /**
     * The most recent addresses shown; both may be null. They are read when building routes and
     * choosing the sender click action.
     */
    private BuyAddressModel.AddressBean mReceiveAddress;
    private BuyAddressModel.SenderAddressBean mSenderAddress;

    public SettlementOrderHeader(Context context) {
        this(context, null);
    }

    /**
     * Inflating has to come before bind, because bind finds the views among the inflated children.
     * Binding has to come before getNotice, whose callback writes to the bound views.
     */
    public SettlementOrderHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.settlement_order_header_view, this);
        ButterKnife.bind(this);
        getNotice();
        isShowSender();
    }

    private void getNotice() {
        // Asynchronous request for the announcement; the observer decides what the banner shows.
        DataMiner dataMiner = ZData.create(SettlementOrderMiners.class).getNotice(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The cast assumes this miner always delivers a GetNoticeEntity.
                SettlementOrderMiners.GetNoticeEntity entity = (SettlementOrderMiners.GetNoticeEntity) dataMiner.getData();
                final GetNoticeModel model = entity.getResponseData();
                // View changes are posted through TaskUtil.runOnUiThread, so they run on the UI
                // thread whichever thread delivers the result.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The banner is shown only when a non-empty title arrives; otherwise,
                        // including when the model is null, it is hidden. The details link is
                        // shown only when there is also a non-empty URL.
                        if (model != null && StringUtil.isNotEmpty(model.getArticle_title())) {
                            rlAnnouncements.setVisibility(View.VISIBLE);
                            tvAnnouncementsContent.setText(model.getArticle_title());
                            if (StringUtil.isNotEmpty(model.getArticle_url())) {
                                tvAnnouncementsDetails.setVisibility(View.VISIBLE);
                                tvAnnouncementsDetails.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Opens the article URL in H5Activity.
                                        getContext().startActivity(H5Activity.getIntent(getContext(), model.getArticle_url()));
                                    }
                                });
                            } else {
                                tvAnnouncementsDetails.setVisibility(View.GONE);
                            }
                        } else {
                            rlAnnouncements.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        // No loading indicator and no error toast, so a failed notice request is invisible to the
        // user.
        dataMiner.setShowLoading(false);
        dataMiner.setShowErrorToast(false);
        dataMiner.start();
    }

    /**
     * Stores the bean even when it is null or incomplete, so later clicks see the cleared state.
     * The error text replaces the info block in that case. Name and phone are joined with one
     * space, while area and address are joined with no separator, for example "A" and "B" give
     * "AB".
     */
    private void initReceiveAddress(BuyAddressModel.AddressBean bean) {
        mReceiveAddress = bean;
        if (mReceiveAddress == null || !mReceiveAddress.isNotNull()) {
            llReceiveInfo.setVisibility(View.GONE);
            tvReceiveInfoError.setVisibility(View.VISIBLE);
            return;
        } else {
            llReceiveInfo.setVisibility(View.VISIBLE);
            tvReceiveInfoError.setVisibility(View.GONE);
        }
        tvReceiveName.setText(mReceiveAddress.getTrue_name() + " " + mReceiveAddress.getMob_phone());
        tvReceiveAddress.setText(mReceiveAddress.getArea_info() + mReceiveAddress.getAddress());
    }

    /**
     * Same pattern as initReceiveAddress, for the sender: store first, show the error text when
     * the bean is null or incomplete, otherwise fill in the name and address.
     */
    private void initSenderAddress(BuyAddressModel.SenderAddressBean bean) {
        mSenderAddress = bean;
        if (mSenderAddress == null || !mSenderAddress.isNotNull()) {
            llSenderInfo.setVisibility(View.GONE);
            tvSenderInfoError.setVisibility(View.VISIBLE);
            return;
        } else {
            llSenderInfo.setVisibility(View.VISIBLE);
            tvSenderInfoError.setVisibility(View.GONE);
        }
        tvSenderName.setText(mSenderAddress.getSender_name() + " " + mSenderAddress.getSender_mobile());
        tvSenderAddress.setText(mSenderAddress.getSender_info() + mSenderAddress.getSender_address());
    }

    /**
     * Exactly one of the two channel labels is visible after this call.
     */
    public void setIsDaifa(boolean isDaifa) {
        if (isDaifa) {
            tvGoodsDaifaChannel.setVisibility(View.VISIBLE);
            tvZhiFaChannel.setVisibility(View.GONE);
        } else {
            tvZhiFaChannel.setVisibility(View.VISIBLE);
            tvGoodsDaifaChannel.setVisibility(View.GONE);
        }
    }

    /**
     * Receive is applied before sender; a null for either one shows that side's error text.
     */
    public void setAddress(BuyAddressModel.AddressBean receive, BuyAddressModel.SenderAddressBean sender) {
        initReceiveAddress(receive);
        initSenderAddress(sender);
    }

    /**
     * The receive row always opens the editor. The sender row opens the address list when a
     * complete sender address exists, and the editor otherwise.
     */
    @OnClick({R.id.rl_sender, R.id.rl_receive})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_receive) {
            addAddress(RECEIVE_ADDRESS);
        } else if (id == R.id.rl_sender) {
            if (mSenderAddress != null && mSenderAddress.isNotNull()) {
                openAddressList(SEND_ADDRESS);
            } else {
                addAddress(SEND_ADDRESS);
            }
        }
    }

    /**
     * getContext() must be an Activity or the cast fails. A fresh request code is registered with
     * the BaseActivity before launch so the result comes back here; in any other Activity the
     * route still opens, but its result is not handled by this view.
     */
    private void openAddressList(String address_type) {
        Activity activity = (Activity) getContext();
        int requestCode = Generator.nextRequestCode();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).addOnActivityResultListener(requestCode, new BaseActivity.OnActivityResultListener() {
                @Override
                public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                    returnAddressProcessing(resultCode, data);
                }
            });
        }
        // When there is no receive address, select_receive_address_id is sent empty.
        // mSenderAddress must be non-null here, which the only caller, onViewClicked, guarantees
        // by checking isNotNull first.
        Router.openForResult(activity, "NewAddressListActivity?" + ADDRESS_TYPE + "=" + address_type + "&" + SELECT_RECEIVE_ADDRESS_ID + "=" + (mReceiveAddress != null ? mReceiveAddress.getAddress_id() : "") + "&" + SELECT_SEND_ADDRESS_ID + "=" + mSenderAddress.getSender_id() + "&" + IS_NEED_ICON + "=" + "1" + "&" + ONLY_SHOW_SELF_ADDRESS_TYPE + "=" + "1", requestCode);
    }

    private void addAddress(String address_type) {
        Activity activity = (Activity) getContext();
        int requestCode = Generator.nextRequestCode();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).addOnActivityResultListener(requestCode, new BaseActivity.OnActivityResultListener() {
                @Override
                public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                    returnAddressProcessing(resultCode, data);
                }
            });
        }
        // show_temp_address is "1" only for RECEIVE_ADDRESS and "0" for SEND_ADDRESS, and
        // SAVE_TITLE carries a fixed text value.
        Router.openForResult(activity, "NewAddressEditActivity?" + ADDRESS_TYPE + "=" + address_type + "&" + SHOW_TEMP_ADDRESS + "=" + (StringUtil.isEqual(address_type, RECEIVE_ADDRESS) ? "1" : "0") + "&" + SAVE_TITLE + "=" + "保存并使用", requestCode);
    }

    /**
     * Only RESULT_OK is handled, and then data must be non-null. An unknown address_type, or an
     * empty "data" JSON string, leaves everything unchanged.
     */
    private void returnAddressProcessing(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String address_type = data.getStringExtra(ADDRESS_TYPE);
            String json = data.getStringExtra("data");
            if (StringUtil.isEqual(address_type, SEND_ADDRESS) && StringUtil.isNotEmpty(json)) {
                BuyAddressModel.AddressBean bean = ZJson.fromJson(json, BuyAddressModel.AddressBean.class);
                if (bean != null) {
                    // The picked address arrives as an AddressBean and is converted into a
                    // SenderAddressBean before being shown and reported.
                    BuyAddressModel.SenderAddressBean sender_address = BuyAddressModel.SenderAddressBean.copy(bean);
                    initSenderAddress(sender_address);
                    // The listener is notified only after the header already shows the new
                    // address.
                    if (mOnAddressChangeListener != null) {
                        mOnAddressChangeListener.onSenderAddressChange(sender_address);
                    }
                }
            } else if (StringUtil.isEqual(address_type, RECEIVE_ADDRESS) && StringUtil.isNotEmpty(json)) {
                BuyAddressModel.AddressBean bean = ZJson.fromJson(json, BuyAddressModel.AddressBean.class);
                if (bean != null) {
                    initReceiveAddress(bean);
                    if (mOnAddressChangeListener != null) {
                        mOnAddressChangeListener.onReceiveAddressChange(bean);
                    }
                }

            }
        }
    }

    /**
     * Config.previewEnabled is read once, at construction, so later changes to the flag do not
     * affect an existing header.
     */
    private void isShowSender() {
        splitSender.setVisibility(Config.previewEnabled ? View.VISIBLE : View.GONE);
        rlSender.setVisibility(Config.previewEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * A single optional listener; setting a new one replaces the old, and null disables
     * notifications.
     */
    private OnAddressChangeListener mOnAddressChangeListener;

    public void setOnAddressChangeListener(OnAddressChangeListener listener) {
        mOnAddressChangeListener = listener;
    }

    /**
     * Called only after an address is chosen in a launched activity, never by setAddress.
     */
    public interface OnAddressChangeListener {
        void onSenderAddressChange(BuyAddressModel.SenderAddressBean bean);

        void onReceiveAddressChange(BuyAddressModel.AddressBean bean);
    }
}
