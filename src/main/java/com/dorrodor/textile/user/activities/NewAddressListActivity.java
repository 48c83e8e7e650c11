/*
 * Shows a two-page address list, with receive addresses on page 0 and send addresses on page 1.
 * Tab headers switch the pager, an add button opens the editor, and an edit mode reveals the
 * select-all and delete controls. Intent extras pick the starting page, the preselected address id
 * for each list and whether icons are shown. After that, position tracks the visible page, and
 * every per-page action fetches that page's NewUserAddressListView from the adapter cache by it.
 * List views report selection changes back through onAddressSelectChange, and an
 * AddressChangedEvent reloads the current page.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.event.AddressChangedEvent;
import com.dorrodor.textile.user.view.newaddress.NewUserAddressListView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新的地址列表
 */
public class NewAddressListActivity extends BaseActivity  implements NewUserAddressListView.NewUserAddressListViewListener {

    /**
     * Intent extra key for the address type: the value "send_address" opens on the send page, and
     * anything else opens on the receive page.
     */
    public static final String ADDRESS_TYPE = "address_type";

    /**
     * Intent extra key; only the string "1" turns icons on, and it does so in both lists.
     */
    public static final String IS_NEED_ICON = "is_need_icon";

    public static final String SELECT_RECEIVE_ADDRESS_ID ="select_receive_address_id";

    public static final String SELECT_SEND_ADDRESS_ID = "select_send_address_id";

    /**
     * Intent extra key; when its value is "1", initTab hides the tab that does not match the
     * address type.
     */
    public static final String ONLY_SHOW_SELF_ADDRESS_TYPE = "only_show_self_address_type";

    private String[] addressListTitles;

    private String addressType;

    /**
     * Index of the visible page, 0 for receive and 1 for send; the tab clicks keep it in step with
     * the pager, since swiping is turned off.
     */
    private int position;

    private BasePagerAdapter adapter;

    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_tab_receive_address)
    TextView tvTabReceiveAddress;
    @BindView(R.id.iv_tab_receive_address)
    ImageView ivTabReceiveAddress;
    @BindView(R.id.tv_tab_send_address)
    TextView tvTabSendAddress;
    @BindView(R.id.iv_tab_send_address)
    ImageView ivTabSendAddress;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete_address)
    TextView tvDeleteAddress;
    @BindView(R.id.ct_select_all)
    CheckedTextView ctSelectAll;
    @BindView(R.id.ll_delete_address)
    LinearLayout llDeleteAddress;
    @BindView(R.id.ll_tab_send_address)
    LinearLayout llTabSendAddress;
    @BindView(R.id.ll_tab_receive_address)
    LinearLayout llTabReceiveAddress;
    @BindView(R.id.view_pager)
    ZViewPager viewPager;
    /**
     * Edit mode flag shared by both pages; only the edit button toggles it.
     */
    private boolean isEdit = false;

    /**
     * Preselected ids handed to each list view when its page is built; they are replaced by the
     * intent values, which are null when an extra is absent.
     */
    private String select_receive_address_id = "";
    private String select_send_address_id = "";
    private String only_show_self_address_type = "";

    private boolean is_need_icon = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address_list);
        ButterKnife.bind(this);
        addressListTitles = getResources().getStringArray(R.array.title_address_list);
        // The titles array also sets the page count, so it must hold at least one entry for this
        // index to work.
        setTitle(addressListTitles[0]);

        // Registers with the event bus so that addressChangedEvent receives events on the main
        // thread.
        EventBusHelper.register(this, this);

        // Order matters: the adapter must exist before initTab, because its call to
        // initDeleteBtnStatus reads the current page's cached view.
        initViewPager(viewPager);
        initTab();
        initEditStatus();
    }

    @OnClick({R.id.tv_tab_receive_address, R.id.tv_tab_send_address, R.id.tv_add_address, R.id.iv_back, R.id.tv_edit, R.id.tv_delete_address, R.id.ct_select_all})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_add_address) {//添加地址
            // Passes an empty string as the id together with the visible page's type, either
            // "receive_address" or "send_address".
            startActivity(NewAddressEditActivity.getIntent(this, "", getAddressType()));
        } else if (id == R.id.tv_delete_address) {//删除地址
            ZAlertDialog alertDialog = ZAlertDialog.create(this);
            alertDialog.addMessage("确定要删除所选地址吗？");
            // Deletion runs only after confirmation and only on the visible page's list, using
            // that list's current selection.
            alertDialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NewUserAddressListView) adapter.getCachedView(NewAddressListActivity.this, position)).deleteSelectAddress();
                }
            });
            alertDialog.show();
        } else if (id == R.id.tv_tab_receive_address) {//收货地址
            // Record the new page in position before initTab and isCheckAll run, since both read
            // it to refresh the tab highlight, the delete button and the select-all box.
            viewPager.setCurrentItem(0);
            position = 0;
            initTab();
            isCheckAll();
        } else if (id == R.id.tv_tab_send_address) {//发货地址
            viewPager.setCurrentItem(1);
            position = 1;
            initTab();
            isCheckAll();
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_edit) {//编辑
            // Edit mode is applied to both pages, so switching tabs keeps them consistent.
            isEdit = !isEdit;
            initEditStatus();
            ((NewUserAddressListView) adapter.getCachedView(this, 0)).setEdit(isEdit);
            ((NewUserAddressListView) adapter.getCachedView(this, 1)).setEdit(isEdit);
        } else if (id == R.id.ct_select_all) {//全选
            // The box is flipped here first, then its new state is pushed to the list, and the
            // delete button is re-evaluated from the resulting selection.
            ctSelectAll.setChecked(!ctSelectAll.isChecked());
            ((NewUserAddressListView) adapter.getCachedView(this, position)).setCheckAll(ctSelectAll.isChecked());
            initDeleteBtnStatus();
        }
    }

    private void initDeleteBtnStatus() {
        // Delete is enabled only when the visible list reports a non-blank selected id string; an
        // empty string, for example, disables it.
        String selectAddressId = ((NewUserAddressListView) adapter.getCachedView(this, position)).getSelectAddressId();
        tvDeleteAddress.setEnabled(StringUtil.isNotBlank(selectAddressId));
    }

    private void initEditStatus() {
        // In edit mode the button reads done, the delete bar shows and the add button hides;
        // outside edit mode the reverse holds.
        if (isEdit) {
            tvEdit.setText("完成");
            llDeleteAddress.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.GONE);
        } else {
            tvEdit.setText("编辑");
            llDeleteAddress.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.VISIBLE);
        }
    }

    private void initTab() {
        // With this extra set to "1", only the tab matching the address type is kept; for example,
        // "send_address" hides the receive tab. Otherwise the send tab's visibility follows
        // Config.previewEnabled.
        if (StringUtil.equalsNullSafe(only_show_self_address_type, "1")) {
            if (StringUtil.equalsNullSafe(addressType, "send_address")) {
                llTabReceiveAddress.setVisibility(View.GONE);
            } else {
                llTabSendAddress.setVisibility(View.GONE);
            }
        } else {
            llTabSendAddress.setVisibility(Config.previewEnabled ? View.VISIBLE : View.GONE);
        }
        // Highlights the text and icon of the visible page's tab, clears the other tab, and
        // relabels the add button to match.
        if (position == 0) {
            tvTabReceiveAddress.setSelected(true);
            ivTabReceiveAddress.setSelected(true);
            tvTabSendAddress.setSelected(false);
            ivTabSendAddress.setSelected(false);
            tvAddAddress.setText("+添加收货地址");
        } else {
            tvTabReceiveAddress.setSelected(false);
            ivTabReceiveAddress.setSelected(false);
            tvTabSendAddress.setSelected(true);
            ivTabSendAddress.setSelected(true);
            tvAddAddress.setText("+添加寄件地址");
        }
        // The delete state belongs to each page, so it is recomputed on every tab change.
        initDeleteBtnStatus();
    }

    private void initViewPager(ZViewPager viewPager) {
        // Swiping is disabled, so pages change only through the tab clicks that also update
        // position.
        viewPager.setScrollable(false);
        adapter = new BasePagerAdapter() {
            @Override
            public int getCount() {
                return addressListTitles.length;
            }

            @Override
            protected View getView(Context context, int position) {
                // Each page builds a list view of its own type with the matching preselected id,
                // starts loading it, and registers this activity for selection callbacks.
                if (position == 0) {
                    NewUserAddressListView view = new NewUserAddressListView(NewAddressListActivity.this);
                    view.setType("receive_address");
                    view.setSelectAddressId(select_receive_address_id, is_need_icon);
                    view.startLoad();
                    view.setNewUserAddressListViewListener(NewAddressListActivity.this);
                    return view;
                } else if (position == 1) {
                    NewUserAddressListView view = new NewUserAddressListView(NewAddressListActivity.this);
                    view.setType("send_address");
                    view.setSelectAddressId(select_send_address_id, is_need_icon);
                    view.startLoad();
                    view.setNewUserAddressListViewListener(NewAddressListActivity.this);
                    return view;
                }
                return null;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return addressListTitles[position];
            }

        };
        viewPager.setAdapter(adapter);
        // Opens on the page that initDataFromIntent derived from the address type.
        viewPager.setCurrentItem(position);
    }

    /**
     * 判断是否全选
     * @return 是否全选
     */
    private boolean isCheckAll() {
        // Copies the visible list's all-selected state into the select-all box and returns it.
        NewUserAddressListView listView = ((NewUserAddressListView) adapter.getCachedView(this, position));
        boolean isCheckAll = listView.isCheckAll();
        ctSelectAll.setChecked(isCheckAll);
        return isCheckAll;
    }

    /**
     * Only the visible page is refreshed when an address changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressChangedEvent(AddressChangedEvent event) {
        ((NewUserAddressListView) adapter.getCachedView(this, position)).refresh();
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        addressType = intent.getStringExtra(ADDRESS_TYPE);
        String isNeedIcon = intent.getStringExtra(IS_NEED_ICON);
        select_receive_address_id = intent.getStringExtra(SELECT_RECEIVE_ADDRESS_ID);
        select_send_address_id = intent.getStringExtra(SELECT_SEND_ADDRESS_ID);
        only_show_self_address_type = intent.getStringExtra(ONLY_SHOW_SELF_ADDRESS_TYPE);

        // For example, "send_address" gives position 1, while null or any other value gives 0.
        position = StringUtil.equalsNullSafe(addressType, "send_address") ? 1 : 0;
        is_need_icon = StringUtil.equalsNullSafe(isNeedIcon, "1") ? true : false;
    }

    public String getAddressType() {
        // Maps position back to a type string; any nonzero position counts as send.
        return position == 0 ? "receive_address" : "send_address";
    }

    @Override
    public void onAddressSelectChange() {
        // Called by a list view when its selection changes; it refreshes the delete button and the
        // select-all box for the visible page.
        initDeleteBtnStatus();
        isCheckAll();
    }
}
