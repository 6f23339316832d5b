/*
 * Binds a news list row's image, title and time views from the source onto its view holder, and
 * reset clears them again. Each lookup is required, so a row layout lacking any of the three ids
 * makes inject throw.
 */
package com.belraro.zdb.view.boss.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossMainFragmentNew$NewsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.boss.fragment.BossMainFragmentNew.NewsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (android.widget.TextView) view;
  }

  public static void reset(com.belraro.zdb.view.boss.fragment.BossMainFragmentNew.NewsAdapter.ViewHolder target) {
    target.img = null;
    target.title = null;
    target.time = null;
  }
}
