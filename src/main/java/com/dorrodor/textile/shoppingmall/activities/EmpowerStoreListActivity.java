/*
 * Lists authorised stores in one of two modes, chosen by an intent boolean. In select mode the
 * flag is passed to the list view and no menu item is added. Otherwise an add item appears in the
 * title bar, and picking it opens SelectEmpowerStoreDialog. The dialog is built once in onCreate,
 * where its getEcStoreAuthorizableList call also runs, and is reused on every later show.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.empowerstore.EmpowerStoreListView;
import com.dorrodor.textile.shoppingmall.view.empowerstore.SelectEmpowerStoreDialog;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;

public class EmpowerStoreListActivity extends TitleBarActivity {

  @BindView(R.id.empower_view)
  EmpowerStoreListView empowerView;

  /**
   * Intent extra key for the select-mode flag; initDataFromIntent defaults it to false.
   */
  private static final String KEY_DO_SELECT = "mDoSelect";
  private boolean mDoSelect;

  private SelectEmpowerStoreDialog mSelectEmpowerStoreDialog;

  public static Intent getIntent(Context context, boolean doSelect) {
    Intent intent = new Intent(context, EmpowerStoreListActivity.class);
    intent.putExtra(KEY_DO_SELECT, doSelect);
    return intent;
  }

  /**
   * Adds no extra, so the screen opens with mDoSelect false, the same as getIntent(context,
   * false).
   */
  public static Intent getIntent(Context context) {
    return new Intent(context, EmpowerStoreListActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_empower_store_list);
    ButterKnife.bind(this);
    setTitle("平台授权");
    // Relies on mDoSelect having been set by initDataFromIntent before this line; the flag must
    // reach the list view before startLoad.
    empowerView.setDoSelect(mDoSelect);
    empowerView.startLoad();
    initSelectEmpowerStoreDialog();
  }

  @Override
  protected void initDataFromIntent(Intent intent) {
    mDoSelect = intent.getBooleanExtra(KEY_DO_SELECT, false);
  }

  @Override
  protected void doSaveInstanceState(Bundle outState) {

  }

  @Override
  protected void doRestoreInstanceState(Bundle savedInstanceState) {

  }

  @Override
  public void onCreateMenu(TitleBarMenu titleBarMenu) {
    // The add item appears only outside select mode, and it is sized as a square of title-bar
    // height on each side.
    if (!mDoSelect) {
      TextView textView = new TextView(this);
      textView.setGravity(Gravity.CENTER);
      textView.setTextColor(getResources().getColor(R.color.common_text));
      textView.setTextSize(14);
      textView.setText("添加");
      textView.setLayoutParams(createMenuLayoutParam(getTitleBarHeight(), getTitleBarHeight()));
      titleBarMenu.addMenuView(textView);
    }
  }

  @Override
  public void onMenuSelected(TitleBarMenuItem item) {
    // The selected item is not checked, so outside select mode any menu selection opens the
    // dialog.
    super.onMenuSelected(item);
    if (!mDoSelect) {
      showSelectEmpowerStoreDialog();
    }
  }

  /**
   * Builds the dialog only on first use. getEcStoreAuthorizableList therefore runs once per
   * activity instance, not on each show.
   */
  private void initSelectEmpowerStoreDialog() {
    if (null == mSelectEmpowerStoreDialog) {
      mSelectEmpowerStoreDialog = SelectEmpowerStoreDialog.BuildDialog(this);
      mSelectEmpowerStoreDialog.getEcStoreAuthorizableList();
    }
  }

  /**
   * Calling init first ensures a dialog exists before show, even if onCreate's call had not
   * created one.
   */
  private void showSelectEmpowerStoreDialog() {
    initSelectEmpowerStoreDialog();
    mSelectEmpowerStoreDialog.show();
  }
}
