/*
 * Binds the ListView with id list to ChoeseLineAcitivity's lv field on inject, failing if the view
 * is absent, and sets that field back to null on reset.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChoeseLineAcitivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChoeseLineAcitivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'lv'");
    target.lv = (ListView) view;
  }

  public static void reset(ChoeseLineAcitivity target) {
    target.lv = null;
  }
}
