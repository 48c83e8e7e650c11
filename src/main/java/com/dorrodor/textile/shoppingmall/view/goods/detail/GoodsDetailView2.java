/*
 * Shows one goods item's detail screen: a grouped request fetches the goods specs and the goods
 * detail, and getDataFromMiner merges them into a single GoodsDetail that bindView spreads to the
 * spec dialog and the front and behind views. The screen is a three-page pager whose first page is
 * a pull-to-next layout, where pulling up reveals the behind view and swaps the title tabs for a
 * plain text title. Bottom-bar taps and spec-dialog actions both go through onSpecAction, which
 * either adds the selection to the cart or runs a two-step buy check before opening settlement.
 * The goodsId field must be set through startLoad(String) before loading, and the detail field,
 * set on each bind, is what the buy and click handlers read later.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mingle.pulltonextlayout.BaseAdapter;
import com.mingle.pulltonextlayout.OnItemSelectListener;
import com.mingle.pulltonextlayout.PullToNextEntity;
import com.mingle.pulltonextlayout.PullToNextLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.SettlementOrderActivity;
import com.dorrodor.textile.shoppingmall.activities.ShoppingCartActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.cart.ReqAddCart;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.GetChannelModel;
import com.dorrodor.textile.shoppingmall.model.goods.CheckBuyGoodsIdModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetail;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecsModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.service.ShoppingCartMiners;
import com.dorrodor.textile.shoppingmall.view.URLConfig;
import com.dorrodor.textile.shoppingmall.view.cart.GoodsDetailSpecDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMiner.DataMinerError;
import com.jalrator.android.framework.data.DataMiner.DataMinerObserver;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.servicer.ServiceUtil;
import com.jalrator.textile.common.tools.AnimationUtil;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.user.LoginManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the spec dialog's callback, so dialog actions arrive here with the dialog's current
 * selection.
 */
public class GoodsDetailView2 extends SimpleDataView<GoodsDetail> implements GoodsDetailSpecDialog.OnActionCallBack {

  private PullToNextLayout pullToNextLayout;
  private ZViewPager viewPager;
  private GoodsDetailFrontView frontView;
  private GoodsDetailBehindView behindView;
  /**
   * Created once in the constructor and kept across rebinds, so the dialog's own state outlives a
   * single bindView.
   */
  private GoodsDetailSpecDialog goodsSpecDialog;

  private View tvTitle;
  private View tabView;

  /**
   * Last bound data; null until the first bindView, and read later by buyNow, onSpecChanged and
   * the click handlers.
   */
  private GoodsDetail detail;
  private String goodsId = "";
  /**
   * 0 while the front page of the pull-to-next layout is shown and 1 once the behind page has been
   * pulled up.
   */
  private int pullToNextPosition = 0;
  private AppStoreManager storeManager;
  private OnDataCallBack onDataCallBack;

  public GoodsDetailView2(Context context) {
    this(context, null);
  }

  public GoodsDetailView2(Context context, AttributeSet attrs) {
    super(context, attrs);
    goodsSpecDialog = new GoodsDetailSpecDialog(context);
    goodsSpecDialog.setOnActionCallBack(this);
    this.storeManager = AppStoreManager.getInstance();
  }

  @Override
  protected DataMiner createDataMiner(DataMinerObserver observer) {
    // The order of the two group.addCreator calls below fixes the indices read back in getDataFromMiner:
    // specs are index 0, detail is index 1.
    DataMinerGroup group = new DataMinerGroup(observer);

    // Both creators read the goodsId field only when the group calls createMiner, not when they
    // are built, so a later startLoad(String) is picked up.
    DataMinerGroup.MinerCreator minerCreator = new DataMinerGroup.MinerCreator() {
      @Override
      public DataMiner createMiner(DataMiner pre, DataMinerObserver observer) {
        DataMiner specsMiner = ZData.create(GoodsMiners.class).getGoodsSpecsNew(goodsId, observer);
        // The specs request runs without its own loading indicator.
        specsMiner.setShowLoading(false);
        return specsMiner;
      }
    };

    DataMinerGroup.MinerCreator minerCreator1 = new DataMinerGroup.MinerCreator() {
      @Override
      public DataMiner createMiner(DataMiner pre, DataMinerObserver observer) {
        return ZData.create(GoodsMiners.class).getGoodsDetail(goodsId, observer);
      }
    };
    group.addCreator(minerCreator);
    group.addCreator(minerCreator1);
    return group;
  }

  /**
   * The id must be stored before the inherited startLoad runs, because the miner creators read the
   * field at that point.
   */
  public void startLoad(String goodsId) {
    this.goodsId = goodsId;
    startLoad();
  }

  public void setOnDataCallBack(OnDataCallBack onDataCallBack) {
    this.onDataCallBack = onDataCallBack;
  }

  // ==================== 下面事件处理 ============================

  @Override
  public void onAction(int action, ArrayList<ReqAddCart> selected) {
    // Source 2 marks the call as coming from the spec dialog, which changes what onSpecAction does
    // with an empty selection.
    onSpecAction(2, action, selected);
  }

  @Override
  public void onSpecChanged(GoodsDetail goodsDetail) {
    if (goodsDetail != null) {
      // Counts as the same goods only when there is earlier data and both goods_id values match
      // null-safely.
      boolean isSameGoods = this.detail != null && (StringUtil.equalsNullSafe(this.detail.goods_id, goodsDetail.goods_id));
      GoodsDetail newDate = GoodsDetail.UpdateData(this.detail, goodsDetail);

      // A different goods id means the whole screen must be rebound with the merged data; for the
      // same goods only the front view's spec section is refreshed.
      if (contentView != null && !isSameGoods) {
        bindView(contentView, newDate);
      } else {
        frontView.setSpecInfo(newDate);
      }
    }
  }

  /**
   * behindView是否滑出来了
   */
  public int getPullToNextPosition() {
    return pullToNextPosition;
  }

  /**
   * One GoodsDetailBehindView instance is shared by two of these wrappers, one inside the
   * pull-to-next layout and one as pager page 1. Each wrapper pulls the view into itself when its
   * page is shown.
   */
  private static class ScrollViewWrapper extends ScrollView implements Page {
    GoodsDetailBehindView behindView;

    public ScrollViewWrapper(Context context, GoodsDetailBehindView behindView) {
      super(context);
      this.behindView = behindView;
    }

    @Override
    public void onPageInit() {
      behindView.onPageInit();
      onPageShow();
    }

    @Override
    public void onPageShow() {
      // An Android View can have only one parent, so the shared behind view is detached from the
      // other wrapper before being added here; adding it without that would throw.
      if (behindView.getParent() != this) {
        if (behindView.getParent() != null) {
          ((ViewGroup)behindView.getParent()).removeView(behindView);
        }
        addView(behindView);
      }
    }

    /**
     * Nothing to undo on hide; the next wrapper to show takes the view over.
     */
    @Override
    public void onPageHide() {

    }
  }

  // ========================= UI绑定 =============================

  @Override
  protected View createView(final Context context) {
    // The layout is inflated without a parent, so the returned view is attached by the caller.
    View contentView = inflate(context, R.layout.view_goods_detail2, null);
    viewPager = ViewUtil.findView(contentView, R.id.view_pager);

    frontView = new GoodsDetailFrontView(context);
    // Uses the goodsId stored at this point, so startLoad(String) has to run before the view is
    // created.
    frontView.getRecommendGoods(goodsId);
    behindView = new GoodsDetailBehindView(getContext());
    GoodsCommentListView commentListView = new GoodsCommentListView(context);
    commentListView.setGoodsId(goodsId);

    pullToNextLayout = new PullToNextLayout(getContext());

    // tab切换逻辑
    pullToNextLayout.setOnItemSelectListener(new OnItemSelectListener() {
      @Override
      public void onSelectItem(int pos, View newView) {

        // Only the 0→1 and 1→0 transitions animate the title; a repeat selection of the same
        // position just records it.
        if (pullToNextPosition == 0 && pos == 1) {
          // 显示标题
          AnimationUtil.getInstance().startAnimation(getContext(), tabView, R.anim.top_out, View.GONE);
          AnimationUtil.getInstance().startAnimation(getContext(), tvTitle, R.anim.bottom_in, View.VISIBLE);
        } else if (pullToNextPosition == 1 && pos == 0) {
          // 显示tab
          AnimationUtil.getInstance().startAnimation(getContext(), tabView, R.anim.top_in, View.VISIBLE);
          AnimationUtil.getInstance().startAnimation(getContext(), tvTitle, R.anim.bottom_out, View.GONE);
        }
        pullToNextPosition = pos;
        // 底页不允许左右滑
        viewPager.setScrollable(pos == 0 ? true : false);
      }
    });

    // 下一页背景颜色
    pullToNextLayout.setUnderLayerBackground(getResources().getColor(R.color.common_bg_dark));

    List<View> viewList = new ArrayList<>();
    viewList.add(frontView);
    // Position 0 is the front view and position 1 wraps the shared behind view, which matches
    // pullToNextPosition.
    viewList.add(new ScrollViewWrapper(context, behindView));

    PullToNextAdapter adapter = new PullToNextAdapter(viewList);
    pullToNextLayout.setAdapter(adapter);

    // The pager gets its adapter here, before initTitleView, so the tab layout is bound to a pager
    // that already has its three titled pages.
    initViewPager(viewPager, pullToNextLayout, behindView, commentListView);
    initTitleView(context);

    return contentView;
  }

  /**
   * 切换到下拉页面里的上一页。
   */
  public boolean pullToNextShowPrevious() {
    // showPrevious is not called directly; it is looked up and made accessible through reflection.
    // Any failure, such as a missing method or an exception thrown inside it, returns false
    // instead of propagating.
    try {

      Method method = PullToNextLayout.class.getDeclaredMethod("showPrevious");
      method.setAccessible(true);
      method.invoke(pullToNextLayout);
      return true;

    } catch (Throwable throwable) {
      return false;
    }
  }

  @Override
  protected void bindView(View view, GoodsDetail data) {
    // With no context, nothing is bound and the old detail is kept.
    if (getContext() == null) {
      return;
    }
    this.detail = data;

    if (onDataCallBack != null) {
      // The external callback sees the data before the child views are bound.
      onDataCallBack.onCallBack(data);
    }

    goodsSpecDialog.bind(data);
    frontView.bind(data);
    behindView.bind(data);

    // A fresh listener is installed on every bind; showCart opens the spec dialog with action 0.
    frontView.setOnActionCallBack(new GoodsDetailFrontView.OnActionCallBack() {

      @Override
      public void showCart() {
        if (goodsSpecDialog != null) {
          goodsSpecDialog.show(0);
        }
      }
    });

    // Every bottom-bar button shares one listener, which switches on the view id.
    ViewUtil.findView(view, R.id.rl_store_bottom).setOnClickListener(onClickListener);
    ViewGroup llService = ViewUtil.findView(view, R.id.rl_service_bottom);
    llService.setOnClickListener(onClickListener);
    // The service button shows only when storeManager.isServiceVisible() is true.
    llService.setVisibility(storeManager.isServiceVisible() ? VISIBLE : GONE);
    ViewUtil.findView(view, R.id.rl_cart_bottom).setOnClickListener(onClickListener);
    ViewUtil.findView(view, R.id.tv_add).setOnClickListener(onClickListener);
    ViewUtil.findView(view, R.id.tv_buy).setOnClickListener(onClickListener);
  }

  @Override
  protected GoodsDetail getDataFromMiner(DataMiner miner) {
    if (miner instanceof DataMinerGroup) {
      DataMinerGroup group = (DataMinerGroup) miner;

      // Group results are read by the index at which their creators were added in createDataMiner.
      GoodsMiners.GoodsDetailEntity entity2 = (GoodsMiners.GoodsDetailEntity) group.getResult(1);
      GoodsMiners.GoodsSpecsEntity entity1 = (GoodsMiners.GoodsSpecsEntity) group.getResult(0);

      GoodsSpecsModel specsModel = entity1.getResponseData();
      GoodsDetail detail = entity2.getResponseData();

      // Spec fields are copied only when both responses parsed; if only the specs are missing, the
      // detail is returned without them.
      if (specsModel != null && detail != null) {
        detail.spec_info = specsModel.spec_info;
        detail.goods_specs = specsModel.goods_specs;
        detail.spec_list = specsModel.spec_list;
        detail.goods_body_img = specsModel.goods_body_img;
      }

      if (detail == null) {
        return null;
      }

      // Ensures a non-null list so that the feedback entry below can always be appended.
      if (ListUtil.isEmpty(detail.goods_functions)) {
        detail.goods_functions = new ArrayList<>();
      }


      // Each parse appends one extra "productFeedback" function to the freshly parsed detail, so
      // it ends up last in the list.
      GoodsDetail.Function problemBack = new GoodsDetail.Function();
      problemBack.func_name = "productFeedback";
      problemBack.func_title = "商品反馈";
      detail.goods_functions.add(problemBack);

      // The selected spec is cleared on every load.
      detail.goods_spec_sel = null;
      return detail;
    }
    return null;
  }

  private void initViewPager(ZViewPager viewPager, final PullToNextLayout pullToNextLayout,
                             final GoodsDetailBehindView behindView, final GoodsCommentListView commentListView) {
    viewPager.setAdapter(new BasePagerAdapter() {
      @Override
      protected View getView(Context context, int pos) {
        // Page 0 holds the pull-to-next layout with the front view, page 1 wraps the same behind
        // view again, and any other position gets the comment list.
        if (pos == 0) {
          return pullToNextLayout;
        } else if (pos == 1) {
          // A new wrapper is made each time the adapter asks for page 1, but it still wraps the
          // single shared behind view.
          return new ScrollViewWrapper(context, behindView);
        } else {
          return commentListView;
        }
      }

      @Override
      public int getCount() {
        // Fixed at three pages; these titles also label the tabs built in createTitleTabLayout.
        return 3;
      }

      @Override
      public CharSequence getPageTitle(int position) {
        if (position == 0) {
          return "详情";
        } else if (position == 1) {
          return "图文";
        } else {
          return "评论";
        }
      }
    });
  }

  private void initTitleView(Context context) {
    // The title container is a third of the screen width; on a 1080 px wide screen that is 360 px,
    // while the tab layout inside it is set to half, 540 px.
    RelativeLayout rlTitle = new RelativeLayout(getContext());
    rlTitle.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels / 3,
        ViewGroup.LayoutParams.MATCH_PARENT));

    tabView = createTitleTabLayout(context);
    tvTitle = createTitleText(context);
    rlTitle.addView(tabView);
    rlTitle.addView(tvTitle);
    // The tabs show first; the text title appears only after pulling to the behind page.
    tvTitle.setVisibility(GONE);
    // The container is handed out only if a callback is already registered, so setOnDataCallBack
    // must be called before the view is created or the title is never placed anywhere.
    if (onDataCallBack != null ) {
      onDataCallBack.createCustomTitle(rlTitle);
    }
  }

  private View createTitleText(Context context) {
    TextView textView = new TextView(context);
    textView.setText("图文详情");
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    textView.setLayoutParams(params);
    // The text size is given in dip, not sp, so it does not follow the user's font-scale setting.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
    textView.setTextColor(Color.BLACK);
    return textView;
  }

  private ZTabLayout createTitleTabLayout(Context context) {
    ZTabLayout layout = new ZTabLayout(context, null);
    layout.setTabProvider(new ZTabLayout.BqTabProvider() {

      @Override
      public View createTab(Context context, int pos) {
        TextView textView = new TextView(context);
        // Tab labels, unlike the text title, use sp and scale with the font setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        return textView;
      }

      @Override
      public void setTitle(View tabView, int pos, CharSequence title) {
        ((TextView) tabView).setText(title);
      }

      @Override
      public void setNormalState(View tabView, int pos) {
        ((TextView) tabView).setTextColor(getResources().getColor(R.color.common_text_gray));
      }

      @Override
      public void setSelectState(View tabView, int pos) {
        ((TextView) tabView).setTextColor(getResources().getColor(R.color.common_text_black));
      }
    });
    // Reads the titles and page count from viewPager, which initViewPager has already configured.
    layout.setupWithViewPage(viewPager);
    layout.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels / 2, ViewGroup.LayoutParams.MATCH_PARENT));
    layout.setIndicatorWidth(DensityUtil.dip2px(context, 30));
    layout.setSelectIndicatorColor(getResources().getColor(R.color.common_orange));
    return layout;
  }

  // ========================= 处理事件 =============================

  public void onSpecAction(int source, int action, ArrayList<ReqAddCart> selected) {
    // Source 1 is the bottom bar and source 2 the spec dialog; action 1 adds to the cart, and any
    // other action buys immediately.
    if (ListUtil.isEmpty(selected)) {

      // Any other source with an empty selection does nothing.
      if (source == 1 && goodsSpecDialog != null) {
        // 规格没有选中，并且触发的事件来自底部，那么弹出选择规格框
        goodsSpecDialog.show(action);
      } else if (source == 2) {
        // 规格没有选中，并且触发的事件来自规格对话框，则提示
        ToastUtil.show(getContext(), "请至少选择1件需要购买的商品");
      }
    } else {

      // Only action 1 adds to the cart; 0 from showCart, 2 from the buy button, or any other value
      // falls through to buyNow.
      if (action == 1) {
        // 加入购物车
        addToCart(selected);
      } else {
        buyNow(selected);
      }
    }
  }

  private void addToCart(ArrayList<ReqAddCart> selected) {
    // 1. 加入购物车
    LoadingDialog.show(getContext());
    // The whole selection is sent as one JSON array.
    String data = ZJson.toJson(selected);
    ShoppingCartMiners cartMiners = ZData.create(ShoppingCartMiners.class);
    cartMiners.addListToCart("0", data, new DataMinerObserver() {

      @Override
      public boolean onDataError(DataMiner dataMiner, DataMinerError error) {
        TaskUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            LoadingDialog.dismiss();
          }
        });
        return false;
      }

      @Override
      public void onDataSuccess(DataMiner dataMiner) {
        TaskUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            ToastUtil.show(getContext(), "添加成功");
            LoadingDialog.dismiss();
          }
        });
      }
    }).execute();

  }

  /**
   * Buying takes two requests: checkBuyNew validates the id/quantity pairs together with the
   * current goods, and only on its success is getChannel asked for the same ids before settlement
   * opens.
   */
  private void buyNow(final ArrayList<ReqAddCart> selected) {
    if (ListUtil.isEmpty(selected)) {
      return;
    }

    ArrayList<CheckBuyGoodsIdModel> safeModel = new ArrayList<>();
    for (ReqAddCart cart : selected) {
      safeModel.add(new CheckBuyGoodsIdModel(cart.getId(), cart.getNum()));
    }
    String data = ZJson.toJson(safeModel);
    // Reads the last bound detail, so buyNow expects bindView to have run.
    String goodsId = this.detail.goods_id;
    String colorId = this.detail.color_id;
    String goodsCommonId = this.detail.goods_commonid;
    String storeId = "";
    // The store id stays empty when the detail has no store info.
    if(this.detail.store_info != null){
      storeId = this.detail.store_info.store_id;
    }
    DataMiner miner = ZData.create(GoodsMiners.class).checkBuyNew(data, goodsId,
        colorId, goodsCommonId, storeId, new DataMinerObserver() {
          @Override
          public void onDataSuccess(DataMiner dataMiner) {
            String str = "";
            if(ListUtil.isNotEmpty(selected)){
              for(ReqAddCart reqAddCart : selected){
                if(reqAddCart != null){
                  // Joins the non-null ids with commas; ids "12" and "34" give "12,34".
                  str += StringUtil.isEmpty(str) ? reqAddCart.getId() :
                      "," + reqAddCart.getId();
                }
              }
              final String finalStr = str;
              DataMiner miner1 = ZData.create(GoodsMiners.class).getChannel(str,
                  new DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                      GoodsMiners.GetChannelEntity entity = (GoodsMiners.GetChannelEntity)
                          dataMiner.getData();
                      GetChannelModel model = entity.getResponseData();
                      // Settlement opens only when the channel response parses to a model;
                      // otherwise nothing happens.
                      if (model != null){
                        if(ListUtil.isNotEmpty(selected)){
                          HashMap hashMap = new HashMap<>();
                          for(ReqAddCart reqAddCart : selected){
                            if(reqAddCart != null){
                              // Maps each id to its quantity, so ids "12" with 1 and "34" with 2
                              // serialize to a JSON object of those two entries, and a repeated id
                              // keeps its last quantity.
                              hashMap.put(reqAddCart.getId(),reqAddCart.getNum());
                            }
                          }
                          final String finalJson = ZJson.toJson(hashMap);
                          // The request callback may not run on the UI thread, so the activity is
                          // started through the UI thread.
                          TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                              getContext().startActivity(SettlementOrderActivity.getIntent(getContext(),
                                  finalStr,
                                  finalJson,
                                  0));
                            }
                          });
                        }
                      }
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMinerError dataMinerError) {
                      // Errors in either request end the flow without a message from this class.
                      return false;
                    }
                  });
              miner1.setShowLoading(false);
              miner1.execute();
            }
          }

          @Override
          public boolean onDataError(DataMiner dataMiner, DataMinerError dataMinerError) {

            return false;
          }
        });
    // Neither buy request shows a loading indicator of its own.
    miner.setShowLoading(false);
    miner.execute();
  }

  private View.OnClickListener onClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      int id = v.getId();
      if (id == R.id.rl_store_bottom) {
        // 进店
        if (AppStoreManager.getInstance().isStoreApp()) {
          Router.open(getContext(), "Home.Main");
        } else {
          if (detail != null && detail.store_info != null) {
            getContext().startActivity(StoreDetailActivity.getIntent(getContext(), detail.store_info.store_id));
          }
        }
      } else if (id == R.id.rl_service_bottom) {
        // 客服
        if (detail == null) {
          return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goods_name", data.goods_name);
        map.put("goods_subname", data.goods_subname);
        map.put("goods_price", data.goods_price);
        // Only the first image is sent, and only when the image list is not empty.
        if (ListUtil.size(data.goods_image) > 0) {
          map.put("goods_image", data.goods_image.get(0));
        }
        map.put("url", URLConfig.getGoodsDetailUrl(data.goods_id));
        ServiceUtil.openChatWithGoods(getContext(), map);
      } else if (id == R.id.rl_cart_bottom) {
        // 查看购物车
        getContext().startActivity(ShoppingCartActivity.getIntent(getContext()));
      } else if (id == R.id.tv_add) {
        // The selection is read when the runnable runs, after any login step, not at tap time.
        LoginManager.requireLogin(getContext(), new Runnable() {
          @Override
          public void run() {
              onSpecAction(1, 1, goodsSpecDialog.getSelected());
          }
        });
      } else if (id == R.id.tv_buy) {
        LoginManager.requireLogin(getContext(), new Runnable() {
          @Override
          public void run() {
            onSpecAction(1, 2, goodsSpecDialog.getSelected());
          }
        });
      }
    }
  };

  // ===================== 中断事件 ======================

  public boolean onBackPressed() {
    // frontView exists only after createView, so before that, back is not consumed and the
    // lifecycle calls below do nothing.
    if (frontView == null) {
      return false;
    }
    return frontView.onBackPressed();
  }

  public void onPause() {
    if (frontView != null) {
      frontView.onPause();
    }
  }

  public void onResume() {
    if (frontView != null) {
      frontView.onResume();
    }
  }

  public void onDestroy() {
    if (frontView != null) {
      frontView.onDestroy();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    if (frontView != null) {
      frontView.onConfigurationChanged(newConfig);
    }
  }

  /**
   * onCallBack fires on every bindView; createCustomTitle fires when the title view is built
   * during view creation.
   */
  public interface OnDataCallBack {
    void onCallBack(GoodsDetail data);

    void createCustomTitle(View customTitle);
  }

  public static class PullToNextAdapter extends BaseAdapter<View> {

    public PullToNextAdapter(List<View> list) {
      super(list);
    }

    /**
     * When a page becomes visible and implements Page, it is re-initialized; for the behind-view
     * wrapper this moves the shared behind view back into it.
     */
    @Override
    public void setOnItemVisibility(int pos, boolean visibility) {
      if (visibility) {
        View view = getContentView(pos);
        if (view != null && view instanceof Page) {
          // 页面可见时重新初始化
          ((Page) view).onPageInit();
        }
      }
    }

    @Override
    protected void attachContentView(PullToNextEntity entity) {
      ViewGroup holder = (ViewGroup) entity.getView().findViewById(entity.getHolderId());
      // Clears the holder, then detaches the content view from any earlier parent before adding
      // it, since the same view objects are reused across entities.
      holder.removeAllViews();

      View contentView = getContentView(entity.getPosition());
      if (contentView != null) {
        if (contentView.getParent() != null) {
          ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        holder.addView(contentView);
      }
    }

    @Override
    protected void detachContentView(PullToNextEntity entity) {
      ViewGroup holder = (ViewGroup) entity.getView().findViewById(entity.getHolderId());
      // Removes only this position's content view from the holder and leaves other children in
      // place.
      View contentView = getContentView(entity.getPosition());
      if (contentView != null) {
        holder.removeView(contentView);
      }
    }

    @Override
    protected View getContentView(int pos) {
      // Out-of-range positions, negative ones included, give null, which the callers treat as
      // nothing to attach.
      if (ListUtil.size(list) > pos && pos >= 0) {
        return list.get(pos);
      }
      return null;
    }

    @Override
    protected void cleanAll() {}
  }

}
