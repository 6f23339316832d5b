/*
 * Binds the five view fields of SalePeiMainActivity from a source view hierarchy, and clears them
 * again. inject looks up each id as a required view and casts it to the field's type. reset nulls
 * the same fields, so the activity's drawer code must not use them until inject runs again.
 */
package com.belraro.zdb.view.salepei;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SalePeiMainActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final SalePeiMainActivity target, Object source)
	{

		// Each lookup is required; the quoted text names the field in the error raised when the id
		// is absent.
		View drawerMenuListView = finder.findRequiredView(source, R.id.drawer_menu_list, "field 'mDrawerMenuList'");
		target.mDrawerMenuList = (ListView) drawerMenuListView;
		View mainDrawerView = finder.findRequiredView(source, R.id.main_drawer, "field 'mDrawerLayout'");
		target.mDrawerLayout = (DrawerLayout) mainDrawerView;
		View userNameView = finder.findRequiredView(source, R.id.userNameView, "field 'mUserNameView'");
		target.mUserNameView = (TextView) userNameView;
		View signBtnView = finder.findRequiredView(source, R.id.drawer_sign_btn, "field 'mSignBtn'");
		target.mSignBtn = (ImageButton) signBtnView;
		View msgBtnView = finder.findRequiredView(source, R.id.msgBtn, "field 'mMsgBtn'");
		target.mMsgBtn = (LinearLayout) msgBtnView;
	}

	public static void reset(SalePeiMainActivity target)
	{
		target.mDrawerMenuList = null;
		target.mDrawerLayout = null;
		target.mUserNameView = null;
		target.mSignBtn = null;
		target.mMsgBtn = null;
	}
}
