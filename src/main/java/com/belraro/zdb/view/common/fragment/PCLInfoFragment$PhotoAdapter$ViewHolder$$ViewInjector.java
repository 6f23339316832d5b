/*
 * Binds the thumbnail ImageView and the type label of one PhotoAdapter row by resource id, and
 * reset nulls both. These ids are the same item_grida_image and type ids that the InfoListAdapter
 * row also binds.
 */
package com.belraro.zdb.view.common.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

// Generated code from Butter Knife. Do not modify!
public class PCLInfoFragment$PhotoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.common.fragment.PCLInfoFragment.PhotoAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_grida_image, "field 'mItemGridaImage'");
    target.mItemGridaImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.type, "field 'mType'");
    target.mType = (android.widget.TextView) view;
  }

  public static void reset(com.belraro.zdb.view.common.fragment.PCLInfoFragment.PhotoAdapter.ViewHolder target) {
    target.mItemGridaImage = null;
    target.mType = null;
  }
}
