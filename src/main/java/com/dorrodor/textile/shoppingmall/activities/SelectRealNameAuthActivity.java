/*
 * Lets the user pick company or personal real-name verification. Three string flags are each "0"
 * unless a non-empty intent extra replaces them, and they are appended as query parameters to the
 * route of the chosen next screen. The company choice opens its route and closes this screen at
 * once. The personal choice does both only from the callback of PingAnCheckUtil.checkActionPower.
 * The two tip texts get a bold label and a red recommendation, placed by fixed character offsets.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.PingAnCheckUtil;

public class SelectRealNameAuthActivity extends TitleBarActivity {
	private static final String IS_GO_OPEN_ACCOUNT = "isGoOpenAccount";
	private static final String IS_GO_RECHARGE = "isGoRecharge";
	@BindView(R2.id.tv_company_real_name_tip) TextView tvCompanyRealNameTip;
	@BindView(R2.id.tv_person_real_name_tip) TextView tvPersonRealNameTip;
	/**
	 * Kept as strings because the shown code only concatenates them into route paths.
	 */
	private String isGoOpenAccount = "0";
	private String isGoRecharge = "0";
	private String isCloseNewZPayDialog = "0";

	@Override
	protected void initDataFromIntent(Intent intent) {
		// Each flag is overridden only when StringUtil.isNotEmpty accepts the extra.
		if (StringUtil.isNotEmpty(intent.getStringExtra(IS_GO_OPEN_ACCOUNT)))
			isGoOpenAccount = intent.getStringExtra(IS_GO_OPEN_ACCOUNT);
		if (StringUtil.isNotEmpty(intent.getStringExtra(IS_GO_RECHARGE)))
			isGoRecharge = intent.getStringExtra(IS_GO_RECHARGE);
		if (StringUtil.isNotEmpty(intent.getStringExtra("isCloseNewZPayDialog")))
			isCloseNewZPayDialog = intent.getStringExtra("isCloseNewZPayDialog");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_real_name_auth);
		ButterKnife.bind(this);
		setTitle("选择认证类型");
		SpannableString spannableString = new SpannableString("企业认证：无交易额度限制，推荐使用企业认证，降低税务风险。");
		// Offsets 0 to 5 cover the four-character label and its colon.
		spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0,5,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Offset 13 is the first character after the first comma, where the recommendation starts;
		// any change to the text means recounting it.
		spannableString.setSpan(new ForegroundColorSpan(ColorUtil.parseColorOrBlack("#FF3838")), 13,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvCompanyRealNameTip.setText(spannableString);
		spannableString = new SpannableString("个人认证：交易限额1W人民币/天，20W人民币/年，推荐使用企业认证。");
		spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0,5,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Here the recommendation starts at offset 26, after the daily and yearly limits and the
		// comma that follows them; both offsets must match the literal text.
		spannableString.setSpan(new ForegroundColorSpan(ColorUtil.parseColorOrBlack("#FF3838")), 26,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvPersonRealNameTip.setText(spannableString);
	}

	@Override
	protected void doRestoreInstanceState(Bundle savedInstanceState) {

	}

	@Override
	protected void doSaveInstanceState(Bundle outState) {

	}

	@OnClick({R2.id.rl_select_company_real_name,R2.id.rl_select_person_real_name}) public void onViewClicked(View view) {
		int viewId = view.getId();
		if (viewId == R.id.rl_select_company_real_name) {
			// With the default flags the route ends in
			// "?isGoOpenAccount=0&isGoRecharge=0&isCloseNewZPayDialog=0".
			Router.open(this,"CompanySubmitRealNameActivity?isGoOpenAccount="+isGoOpenAccount+"&isGoRecharge="+isGoRecharge+"&isCloseNewZPayDialog="+isCloseNewZPayDialog);
			finish();
		} else if (viewId == R.id.rl_select_person_real_name) {
			// finish is reached only inside the Runnable handed to PingAnCheckUtil.checkActionPower. If that
			// never runs, this screen stays open.
			PingAnCheckUtil.checkActionPower(this, "E001", new Runnable() {
				@Override
				public void run() {
					Router.open(SelectRealNameAuthActivity.this,"PersonClass2OpenAccountActivity?isGoOpenAccount="+isGoOpenAccount+"&isGoRecharge="+isGoRecharge+"&isCloseNewZPayDialog="+isCloseNewZPayDialog);
					finish();
				}

			});
		}
	}
}
