package com.jalrator.textile.common.servicer;

import android.content.Context;
import android.content.IntentFilter;
import android.view.View;

import com.sobot.chat.SobotUIConfig;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.enumtype.SobotChatAvatarDisplayMode;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.ConsultingContent;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.api.model.OrderCardContentModel;
import com.sobot.chat.listener.SobotPlusMenuListener;
import com.sobot.chat.widget.kpswitch.view.ChattingPanelUploadView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServiceUtil {

    private static Information sobotInfo;

    public static void initSdk(Context context) {
        User currentUser = LoginManager.getCurrentUser();

        // Partner id is null when nobody is logged in, so the SDK starts without a user id.
        ZCSobotApi.initSobotSDK(context, "YOUR_SOBOT_APP_KEY", currentUser != null ? currentUser.getPartner_id() : null);
        ZCSobotApi.setChatTitleDisplayMode(context, SobotChatTitleDisplayMode.Default, "3", true);
        ZCSobotApi.setChatAvatarDisplayMode(context, SobotChatAvatarDisplayMode.Default, "", false);
        ZCSobotApi.setNotificationFlag(context, true, R.drawable.sobot_logo_small_icon, R.drawable.sobot_logo_icon);
        ZCSobotApi.setSwitchMarkStatus(16, true);
        ZCSobotApi.getUnReadMessage(context, null);
        ZCSobotApi.checkIMConnected(context, currentUser != null ? currentUser.getPartner_id() : null);
    }

    public static int getUnreadCount(Context context) {
        User currentUser = LoginManager.getCurrentUser();
        return ZCSobotApi.getUnReadMessage(context, currentUser != null ? currentUser.getPartner_id() : null);
    }

    /**
     * Writes static fields of SobotUIConfig, so each call replaces the menu and listener set by
     * any earlier call, app-wide.
     */
    public static void setupOrderCardMenu(Context context, ArrayList<Map<String, String>> list) {
        ArrayList<ChattingPanelUploadView.SobotPlusEntity> menus = new ArrayList<>();
        // The last argument is the tag that the click listener checks; both must stay equal.
        menus.add(new ChattingPanelUploadView.SobotPlusEntity(R.drawable.sobot_order_normal,
                "\u8ba2\u5355",
                "sobot_ordercard"));

        SobotUIConfig.pulsMenu.operatorMenus = menus;
        SobotUIConfig.pulsMenu.sSobotPlusMenuListener = new SobotPlusMenuListener() {
            @Override
            public void onClick(View view, String tag) {
                if ("sobot_ordercard".equals(tag)) {
                    // Shadows the method parameter so the card is sent through the clicked view's
                    // context.
                    Context context = view.getContext();
                    List<OrderCardContentModel.Goods> goodsLists = new ArrayList<OrderCardContentModel.Goods>();
                    // Each row needs goods_num as a whole-number string; anything else makes
                    // Integer.parseInt throw.
                    int len = ListUtil.size(list);
                    int goodNum = 0;
                    for (int i = 0; i < len; i++) {
                        Map<String, String> map = list.get(i);
                        goodsLists.add(new OrderCardContentModel.Goods(map.get("goods_name"), map.get("goods_image_url")));
                        goodNum += Integer.parseInt(map.get("goods_num"));
                    }
                    // Order-level fields are read from the first row only, so at least one row is
                    // required; an empty list makes get(0) throw.
                    Map<String, String> map = list.get(0);
                    String order_state_type = map.get("order_state_type");
                    OrderCardContentModel content = new OrderCardContentModel();
                    content.setOrderCode(map.get("order_sn"));
                    // Maps the list's state codes to the card's status: "0" becomes "6", and "10",
                    // "20", "30", "40" become "1" to "4". Any other value passes through and must
                    // still parse as an int.
                    order_state_type = order_state_type.equals("0") ? "6" : (order_state_type.equals("10") ? "1" : (order_state_type.equals("20") ? "2" : (order_state_type.equals("30") ? "3" : (order_state_type.equals("40") ? "4" : order_state_type))));
                    content.setOrderStatus(Integer.parseInt(order_state_type));
                    // Amount is converted to cents. For example "¥12.50" becomes 12.5f * 100 =
                    // 1250. An unparsable amount gives 0, and the cast truncates any fraction.
                    content.setTotalFee((int) (NumberUtil.parseFloatOrDefault(map.get("order_amount").replace("¥", ""), 0f) * 100));
                    content.setGoodsCount(String.valueOf(goodNum));
                    content.setOrderUrl(map.get("url"));
                    content.setCreateTime(DateTimeUtils.parseDate(map.get("add_time"), "YYYY-MM-DD HH:mm").getTime() + "");
                    content.setGoods(goodsLists);
                    ZCSobotApi.sendOrderGoodsInfo(context, content);
                }
            }
        };
    }

    /**
     * Each call replaces the shared sobotInfo.
     */
    public static void openChat(Context context, Map<String, String> params) {
        sobotInfo = new Information();
        User currentUser = LoginManager.getCurrentUser();
        sobotInfo.setApp_key("YOUR_SOBOT_APP_KEY");
        if (currentUser != null) {
            sobotInfo.setPartnerid(currentUser.getPartner_id());
            sobotInfo.setUser_nick(currentUser.getMember_name());
            // Extra params are attached only when a user is logged in; otherwise they are ignored.
            if (params != null) {
                sobotInfo.setParams(params);
            }
        }
        sobotInfo.setVisit_url("https://api.sobot.com");
        ZCSobotApi.openZCChat(context, sobotInfo);
    }

    public static void openChatWithGoods(Context context, Map<String, ?> params) {
        sobotInfo = new Information();
        User currentUser = LoginManager.getCurrentUser();
        sobotInfo.setApp_key("YOUR_SOBOT_APP_KEY");
        ConsultingContent consultingContent = new ConsultingContent();
        if (currentUser != null) {
            sobotInfo.setPartnerid(currentUser.getPartner_id());
            sobotInfo.setUser_name(currentUser.getMember_name());
            sobotInfo.setVisit_title(currentUser.getMember_name());
        }
        // Unlike openChat, goods params apply even with no user. When params is given, goods_price
        // must be present, or replace throws.
        if (params != null) {
            consultingContent.setSobotGoodsTitle(text(params.get("goods_name")));
            consultingContent.setSobotGoodsImgUrl(text(params.get("goods_image")));
            consultingContent.setSobotGoodsFromUrl(text(params.get("url")));
            consultingContent.setSobotGoodsDescribe(text(params.get("goods_subname")));
            // Turns the full-width yuan sign into the ordinary one before it is shown.
            consultingContent.setSobotGoodsLable(text(params.get("goods_price")).replace("￥", "¥"));
        }
        // The goods card is prepared but not sent until the user chooses to.
        consultingContent.setAutoSend(false);
        sobotInfo.setConsultingContent(consultingContent);
        sobotInfo.setVisit_url("https://api.sobot.com");
        ZCSobotApi.openZCChat(context, sobotInfo);
    }

    public static void openService(Context context, Map<String, ?> params) {
        openChatWithGoods(context, params);
    }

    private static String text(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Registration is tied to the activity: the receiver is registered here and removed in
     * onActivityDestroy, so each call adds one receiver for that activity's lifetime.
     */
    public static void registerServiceReceiver(final BaseActivity activity) {
        final ServiceReceiver serviceReceiver = new ServiceReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("sobot_unreadCountBrocast");
        intentFilter.addAction("sobot_notification_click");
        activity.registerReceiver(serviceReceiver, intentFilter);

        activity.addOnActivityLifeCycleChangeListener(new BaseActivity.OnActivityLifeCycleChangeListener() {
            @Override
            public void onActivityCreate() {

            }

            @Override
            public void onActivityResume() {

            }

            @Override
            public void onActivityPause() {

            }

            @Override
            public void onActivityDestroy() {
                activity.unregisterReceiver(serviceReceiver);
            }
        });
    }
}
