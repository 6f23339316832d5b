/*
 * Binds the two buttons of the dialog layout into TypeDialog's fields and nulls them again in
 * reset. inject must run on the inflated dialog view before TypeDialog attaches listeners to
 * personBtn and shopBtn.
 */
package com.belraro.zdb.view.sale.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleHomeFragment$TypeDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.fragment.SaleHomeFragment.TypeDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.personBtn, "field 'personBtn'");
    target.personBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.shopBtn, "field 'shopBtn'");
    target.shopBtn = (Button) view;
  }

  public static void reset(com.belraro.zdb.view.sale.fragment.SaleHomeFragment.TypeDialog target) {
    target.personBtn = null;
    target.shopBtn = null;
  }
}
