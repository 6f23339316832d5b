/*
 * Binds the eight child views of one item_pcl_info row into an InfoListAdapter.ViewHolder by
 * resource id, and reset nulls the same eight fields. Field names and ids match the InjectView
 * annotations on that holder, so renaming a view id in the layout or the holder needs the matching
 * change here.
 */
package com.belraro.zdb.view.common.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

// Generated code from Butter Knife. Do not modify!
public class PCLInfoFragment$InfoListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each required lookup fails with its quoted field description when the row layout lacks that
   * id. mPhotoView is cast to the custom InnerGridView, so the layout must declare that class for
   * the id photoView.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.common.fragment.PCLInfoFragment.InfoListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timeView, "field 'mTimeView'");
    target.mTimeView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.timeView2, "field 'mTimeView2'");
    target.mTimeView2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.photoView, "field 'mPhotoView'");
    target.mPhotoView = (com.belraro.zdb.view.widget.InnerGridView) view;
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.item_grida_image, "field 'mItemGridaImage'");
    target.mItemGridaImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.type, "field 'mType'");
    target.mType = (android.widget.TextView) view;
  }

  /**
   * reset mirrors inject field for field.
   */
  public static void reset(com.belraro.zdb.view.common.fragment.PCLInfoFragment.InfoListAdapter.ViewHolder target) {
    target.mTimeView = null;
    target.mTimeView2 = null;
    target.mName = null;
    target.mContent = null;
    target.mPhotoView = null;
    target.mLine = null;
    target.mItemGridaImage = null;
    target.mType = null;
  }
}
