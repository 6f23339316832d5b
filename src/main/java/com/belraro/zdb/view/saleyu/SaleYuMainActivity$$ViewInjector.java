/*
 * Binds seven views of SaleYuMainActivity's layout to its fields and later clears them. inject
 * looks up each view by resource id through the Butter Knife finder and casts it to the field's
 * type. reset nulls the same fields so the activity no longer holds the views.
 */
package com.belraro.zdb.view.saleyu;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleYuMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SaleYuMainActivity target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent, so every id below
    // must exist in the inflated layout; a view of another class makes the cast throw
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.drawer_menu_list, "field 'mDrawerMenuList'");
    target.mDrawerMenuList = (ListView) view;
    view = finder.findRequiredView(source, R.id.main_drawer, "field 'mDrawerLayout'");
    target.mDrawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.drawer_sign_btn, "field 'mSignBtn'");
    target.mSignBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.userNameView, "field 'mUserNameView'");
    target.mUserNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.goldView, "field 'mGoldView'");
    target.mGoldView = (TextView) view;
    view = finder.findRequiredView(source, R.id.msgCountView, "field 'mMsgCountView'");
    target.mMsgCountView = (TextView) view;
    view = finder.findRequiredView(source, R.id.msgBtn, "field 'mMsgBtn'");
    target.mMsgBtn = (LinearLayout) view;
  }

  public static void reset(SaleYuMainActivity target) {
    // Clears exactly the fields set by inject, in the same order.
    target.mDrawerMenuList = null;
    target.mDrawerLayout = null;
    target.mSignBtn = null;
    target.mUserNameView = null;
    target.mGoldView = null;
    target.mMsgCountView = null;
    target.mMsgBtn = null;
  }
}
