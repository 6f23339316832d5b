/*
 * Binds the activity's search bar, list and warning text to its fields by resource id; inject does
 * a required lookup for each of the three views, and reset sets the same three fields back to null
 * so the activity stops holding them.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.ClearEditText;

public class BossSheqianActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossSheqianActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchBar, "field 'mSearchBar'");
    target.mSearchBar = (ClearEditText) view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.boss_sheqian_tv_yujing, "field 'yujing'");
    target.yujing = (TextView) view;
  }

  public static void reset(BossSheqianActivity target) {
    target.mSearchBar = null;
    target.mList = null;
    target.yujing = null;
  }
}
