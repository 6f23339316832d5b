/*
 * Binds the popup gallery's ViewPagerFixed and its delete, camera and close ImageButtons into
 * PhotoPopView.ViewHolder, and reset nulls all four. PhotoPopView.ViewHolder reaches this binder
 * through ButterKnife.inject(this, view), passing the inflated pop_task_gallery view as source.
 * initBtn then attaches a close listener and hides the other two buttons.
 */
package com.belraro.zdb.view.common.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

// Generated code from Butter Knife. Do not modify!
public class PCLInfoFragment$PhotoPopView$ViewHolder$$ViewInjector {
  /**
   * The pager is cast to the custom ViewPagerFixed, so pop_task_gallery must declare that class
   * under picViewPager. A missing id fails here, before initBtn touches the buttons.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.common.fragment.PCLInfoFragment.PhotoPopView.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.picViewPager, "field 'mPicViewPager'");
    target.mPicViewPager = (com.belraro.zdb.view.widget.ViewPagerFixed) view;
    view = finder.findRequiredView(source, R.id.delBtn, "field 'mDelBtn'");
    target.mDelBtn = (android.widget.ImageButton) view;
    view = finder.findRequiredView(source, R.id.cameraBtn, "field 'mCameraBtn'");
    target.mCameraBtn = (android.widget.ImageButton) view;
    view = finder.findRequiredView(source, R.id.closeBtn, "field 'mCloseBtn'");
    target.mCloseBtn = (android.widget.ImageButton) view;
  }

  public static void reset(com.belraro.zdb.view.common.fragment.PCLInfoFragment.PhotoPopView.ViewHolder target) {
    target.mPicViewPager = null;
    target.mDelBtn = null;
    target.mCameraBtn = null;
    target.mCloseBtn = null;
  }
}
