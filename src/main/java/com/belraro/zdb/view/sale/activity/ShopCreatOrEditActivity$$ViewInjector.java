/*
 * Binds ShopCreatOrEditActivity's seventeen form views to its fields. These are the shop text
 * fields, two spinners, the position and picture image buttons, the submit button, and the
 * EditTypeCtr container along with the delete and save buttons. inject only assigns fields and
 * attaches no listeners, so any click or selection handling lives in the activity itself. Views
 * are found through the Finder on the given source.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopCreatOrEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.ShopCreatOrEditActivity target, Object source) {
    View view;
    // Each lookup is required. If the layout lacks an id, inject fails with the quoted field name
    // in its message, so a new field needs its view added to the layout too.
    view = finder.findRequiredView(source, R.id.shopNameView, "field 'mShopNameView'");
    target.mShopNameView = (EditText) view;
    view = finder.findRequiredView(source, R.id.shopBossView, "field 'mShopBossView'");
    target.mShopBossView = (EditText) view;
    view = finder.findRequiredView(source, R.id.shopTelView, "field 'mShopTelView'");
    target.mShopTelView = (EditText) view;
    view = finder.findRequiredView(source, R.id.shopTelView2, "field 'mShopTelView2'");
    target.mShopTelView2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.shopAreaView, "field 'mShopAreaView'");
    target.mShopAreaView = (EditText) view;
    // The spinners are only bound here; nothing in this method sets their adapters or selections.
    view = finder.findRequiredView(source, R.id.disSpinner, "field 'mDisSpinner'");
    target.mDisSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.typeSpinner, "field 'mTypeSpinner'");
    target.mTypeSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.selectPositionBtn, "field 'mSelectPositionBtn'");
    target.mSelectPositionBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.shopAddrView, "field 'mShopAddrView'");
    target.mShopAddrView = (EditText) view;
    view = finder.findRequiredView(source, R.id.shopPicBtn, "field 'mShopPicBtn'");
    target.mShopPicBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn'");
    target.mSubmitBtn = (Button) view;
    // The container and the buttons are bound as separate fields, so the activity can show or hide
    // the container without touching the button references.
    view = finder.findRequiredView(source, R.id.EditTypeCtr, "field 'mEditTypeCtr'");
    target.mEditTypeCtr = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.delBtn, "field 'mDelBtn'");
    target.mDelBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.saveBtn, "field 'mSaveBtn'");
    target.mSaveBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.qqView, "field 'mQQView'");
    target.mQQView = (EditText) view;
    view = finder.findRequiredView(source, R.id.weixinView, "field 'mWeixinView'");
    target.mWeixinView = (EditText) view;
    view = finder.findRequiredView(source, R.id.emailView, "field 'mEmailView'");
    target.mEmailView = (EditText) view;
  }

  /**
   * Nulls all seventeen fields so views are released after unbinding; a field added to inject must
   * be cleared here as well.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.ShopCreatOrEditActivity target) {
    target.mShopNameView = null;
    target.mShopBossView = null;
    target.mShopTelView = null;
    target.mShopTelView2 = null;
    target.mShopAreaView = null;
    target.mDisSpinner = null;
    target.mTypeSpinner = null;
    target.mSelectPositionBtn = null;
    target.mShopAddrView = null;
    target.mShopPicBtn = null;
    target.mSubmitBtn = null;
    target.mEditTypeCtr = null;
    target.mDelBtn = null;
    target.mSaveBtn = null;
    target.mQQView = null;
    target.mWeixinView = null;
    target.mEmailView = null;
  }
}
