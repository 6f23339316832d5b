/*
 * Binds the single letter TextView of a LetterDialog from source, and reset clears it so the
 * dialog no longer references that view.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductListYuNewActivity$LetterDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ProductListYuNewActivity.LetterDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_letter, "field 'tv_letter'");
    target.tv_letter = (TextView) view;
  }
  public static void reset(ProductListYuNewActivity.LetterDialog target) {
    target.tv_letter = null;
  }
}
