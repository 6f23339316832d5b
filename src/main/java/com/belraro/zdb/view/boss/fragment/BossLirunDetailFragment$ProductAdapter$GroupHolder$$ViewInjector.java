/*
 * Fills a brand header holder with its name text, total text and expand-state image found by id in
 * source; reset clears the three fields.
 */
package com.belraro.zdb.view.boss.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossLirunDetailFragment$ProductAdapter$GroupHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossLirunDetailFragment.ProductAdapter.GroupHolder target, Object source) {
    View view;
    // The name id is also used by the product row holder; each holder looks it up only in the
    // source it is given.
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
    target.mTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.expandedImage, "field 'mExpandedImage'");
    target.mExpandedImage = (ImageView) view;
  }

  public static void reset(BossLirunDetailFragment.ProductAdapter.GroupHolder target) {
    target.mName = null;
    target.mTotal = null;
    target.mExpandedImage = null;
  }
}
