/*
 * Binds BossMainActivity's view fields to views looked up by id in a given source through
 * ButterKnife's Finder, and later clears them. inject casts each required view to its field's
 * widget type and also gives the user row a click listener that calls clickUser on the activity.
 * reset nulls the same seven fields so the activity stops holding the views.
 */
package com.belraro.zdb.view.boss;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.BossMainActivity target, Object source) {
    View view;
    // The quoted text names the target field, so ButterKnife can report which binding failed when
    // a required id is missing.
    view = finder.findRequiredView(source, R.id.fragment, "field 'mFragment'");
    target.mFragment = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.userNameView, "field 'mUserNameView'");
    target.mUserNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.msgCountView, "field 'mMsgCountView'");
    target.mMsgCountView = (TextView) view;
    view = finder.findRequiredView(source, R.id.msgBtn, "field 'mMsgBtn'");
    target.mMsgBtn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drawer_menu_list, "field 'mDrawerMenuList'");
    target.mDrawerMenuList = (ListView) view;
    view = finder.findRequiredView(source, R.id.main_drawer, "field 'mMainDrawer'");
    target.mMainDrawer = (DrawerLayout) view;
    // The userlin view feeds both a field and a click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.userlin, "field 'lin_user' and method 'clickUser'");
    target.lin_user = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickUser();
        }
      });
  }

  /**
   * Nulls only the fields; the click listener set in inject stays on the view.
   */
  public static void reset(com.belraro.zdb.view.boss.BossMainActivity target) {
    target.mFragment = null;
    target.mUserNameView = null;
    target.mMsgCountView = null;
    target.mMsgBtn = null;
    target.mDrawerMenuList = null;
    target.mMainDrawer = null;
    target.lin_user = null;
  }
}
