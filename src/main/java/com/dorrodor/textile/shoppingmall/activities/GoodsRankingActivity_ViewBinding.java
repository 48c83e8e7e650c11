/*
 * Connects the ranking activity to its layout. Each annotated field is looked up by id in the
 * source view and cast to its type, and the three tab labels plus the back arrow get click
 * listeners that forward to onViewClicked. The clickable views are also stored here so unbind can
 * detach their listeners; unbind then nulls every bound field and may run only once.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class GoodsRankingActivity_ViewBinding implements Unbinder {
  private GoodsRankingActivity target;

  private View viewTvDayRanking;

  private View viewTvWeekRanking;

  private View viewTvMouthRanking;

  private View viewIvBack;

  /**
   * Uses the activity window's decor view as the root to search, so the whole content hierarchy is
   * covered.
   */
  public GoodsRankingActivity_ViewBinding(GoodsRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsRankingActivity_ViewBinding(final GoodsRankingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is absent or the view has the wrong type; the quoted
    // description names the field or method in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ConsecutiveViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_day_ranking, "field 'tvDayRanking' and method 'onViewClicked'");
    target.tvDayRanking = Utils.castView(view, R.id.tv_day_ranking, "field 'tvDayRanking'", TextView.class);
    viewTvDayRanking = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_ranking, "field 'tvWeekRanking' and method 'onViewClicked'");
    target.tvWeekRanking = Utils.castView(view, R.id.tv_week_ranking, "field 'tvWeekRanking'", TextView.class);
    viewTvWeekRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mouth_ranking, "field 'tvMouthRanking' and method 'onViewClicked'");
    target.tvMouthRanking = Utils.castView(view, R.id.tv_mouth_ranking, "field 'tvMouthRanking'", TextView.class);
    viewTvMouthRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewOffset = Utils.findRequiredView(source, R.id.view_offset, "field 'viewOffset'");
    target.gcList = Utils.findRequiredViewAsType(source, R.id.gc_list, "field 'gcList'", ZRecyclerView.class);
    // The back arrow is bound only for its click, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsRankingActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.refreshLayout = null;
    target.tvDayRanking = null;
    target.tvWeekRanking = null;
    target.tvMouthRanking = null;
    target.viewOffset = null;
    target.gcList = null;

    // Listeners are removed from the stored views, since the activity fields were just nulled and
    // can no longer reach them.
    viewTvDayRanking.setOnClickListener(null);
    viewTvDayRanking = null;
    viewTvWeekRanking.setOnClickListener(null);
    viewTvWeekRanking = null;
    viewTvMouthRanking.setOnClickListener(null);
    viewTvMouthRanking = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
