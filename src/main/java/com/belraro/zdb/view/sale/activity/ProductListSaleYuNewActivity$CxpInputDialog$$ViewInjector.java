/*
 * Binds the CxpInputDialog's views onto its fields by id and clears them in reset. inject resolves
 * each id under source through the finder, casts it to the widget type the field expects and
 * stores it. reset sets the same eleven fields back to null. No click handlers are bound here, so
 * the cancel and sure buttons only get their fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListSaleYuNewActivity$CxpInputDialog$$ViewInjector {
  /**
   * source must contain every id below, so the dialog's views have to be in place before this
   * runs. A missing id or a widget of another type makes injection stop at that lookup.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.ProductListSaleYuNewActivity.CxpInputDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.stock, "field 'mStock'");
    target.mStock = (TextView) view;
    view = finder.findRequiredView(source, R.id.basePrice, "field 'mBasePrice'");
    target.mBasePrice = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.mprice_ll, "field 'mprice_ll'");
    target.mprice_ll = (RelativeLayout) view;
    // R.id.price is cast to EditText here, while the activity's own injector casts the same id to
    // TextView. The cast that succeeds depends only on which layout is searched.
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (EditText) view;
  }

  /**
   * Only the references are cleared; the views themselves are left as they are.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.ProductListSaleYuNewActivity.CxpInputDialog target) {
    target.mName = null;
    target.mStock = null;
    target.mBasePrice = null;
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
