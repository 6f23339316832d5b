/*
 * Binds LevelChoiceDialog's list and two buttons from the inflated dialog view, and routes the
 * buttons' clicks to clickCancel() and clickSure(). reset() clears the three references.
 * findRequiredView fails when an id is missing from the view, and the quoted string names the
 * field in that failure.
 */
package com.belraro.zdb.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class LevelChoiceDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.dialog.LevelChoiceDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn' and method 'clickCancel'");
    target.mCancelBtn = (Button) view;
    // The listener captures the final target, so each click calls back into the dialog instance
    // that was injected.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @java.lang.Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickCancel();
        }
      });
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn' and method 'clickSure'");
    target.mSureBtn = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @java.lang.Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickSure();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners set on the buttons stay in place.
   */
  public static void reset(com.belraro.zdb.view.dialog.LevelChoiceDialog target) {
    target.mList = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
  }
}
