/*
 * Looks up the fragment's root FrameLayout and its pull-to-refresh list by resource id, stores
 * them in the fields marked InjectView in PCLInfoFragment, and clears both fields again in reset.
 */
package com.belraro.zdb.view.common.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

// Generated code from Butter Knife. Do not modify!
public class PCLInfoFragment$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description if the id is absent from source, so a
   * missing view never reaches the cast as null. Each cast assumes the layout declares that widget
   * type.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.common.fragment.PCLInfoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.common_refresh_list, "field 'mCommonRefreshList'");
    target.mCommonRefreshList = (com.belraro.zdb.view.widget.pull.PullToRefreshListView) view;
  }

  public static void reset(com.belraro.zdb.view.common.fragment.PCLInfoFragment target) {
    target.rootView = null;
    target.mCommonRefreshList = null;
  }
}
