/*
 * Binds ChooseExpressCompanyActivity's list and search box from the inflated layout. inject looks
 * each view up by id and casts it into the activity's field, and reset clears the same two fields.
 */
package com.belraro.zdb.view.salepei.Express;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChooseExpressCompanyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChooseExpressCompanyActivity target, Object source) {
    View view;
    // findRequiredView is given a field description, so a layout with no listview or et_search id
    // fails here.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (ListView) view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (EditText) view;
  }

  public static void reset(ChooseExpressCompanyActivity target) {
    target.mListview = null;
    target.et_search = null;
  }
}
