/*
 * Shows a coupon menu with two rows that open PostCouponListActivity or
 * ActivityCouponListActivity. ButterKnife sends clicks on both rows to onViewClicked, which picks
 * the screen by view id.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class CouponListActivity extends TitleBarActivity {

  @Override
  protected void initDataFromIntent(Intent intent) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_coupon_list);
    ButterKnife.bind(this,this);
    setTitle("优惠券列表");
  }

  @Override
  protected void doSaveInstanceState(Bundle outState) {

  }

  @Override
  protected void doRestoreInstanceState(Bundle savedInstanceState) {

  }

  /**
   * Both row ids share this one handler, so the id check below is what tells the rows apart.
   */
  @OnClick({R2.id.rl_post_coupon, R2.id.rl_activity_coupon})
  public void onViewClicked(View view) {
    // An id other than the two bound rows matches neither branch and starts nothing.
    if (view.getId() == R.id.rl_post_coupon) {
      Intent intent = new Intent(CouponListActivity.this, PostCouponListActivity.class);
      startActivity(intent);
    }else if (view.getId() == R.id.rl_activity_coupon){
      Intent intent = new Intent(CouponListActivity.this, ActivityCouponListActivity.class);
      startActivity(intent);
    }
  }
}
