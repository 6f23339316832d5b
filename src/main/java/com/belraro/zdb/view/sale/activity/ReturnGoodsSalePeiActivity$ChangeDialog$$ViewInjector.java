/*
 * Looks up the nine widgets of ReturnGoodsSalePeiActivity's change dialog by id and stores each in
 * a dialog field. Unlike the input dialogs, it also binds a separate container for the price row
 * along with the price input itself. It attaches no listeners. reset nulls all nine fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsSalePeiActivity$ChangeDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ReturnGoodsSalePeiActivity.ChangeDialog target, Object source) {
    View view;
    // Each lookup throws with the quoted field name if the id is missing, and each cast throws if
    // the widget has another class.
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.unitGroup, "field 'mUnitGroup'");
    target.mUnitGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.contentRoot, "field 'mContentRoot'");
    target.mContentRoot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = (Button) view;
    // The linprce container is kept in mprice_ll, apart from the EditText bound from price on the
    // next lookup.
    view = finder.findRequiredView(source, R.id.linprce, "field 'mprice_ll'");
    target.mprice_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (EditText) view;
  }

  /**
   * Clears the nine fields in the order inject set them; keep the two lists in step when adding a
   * widget.
   */
  public static void reset(ReturnGoodsSalePeiActivity.ChangeDialog target) {
    target.mName = null;
    target.mNum = null;
    target.mUnitGroup = null;
    target.mContent = null;
    target.mContentRoot = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.mprice_ll = null;
    target.mPrice = null;
  }
}
