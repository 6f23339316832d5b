/*
 * Binds ChoiceStaffDialog's list and two buttons from the inflated dialog view, and routes the
 * buttons' clicks to the dialog's cancel() and sure(). reset() clears the three references.
 * findRequiredView fails when an id is missing from the view, and the quoted string names the
 * field in that failure.
 */
package com.belraro.zdb.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ChoiceStaffDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.dialog.ChoiceStaffDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'cancel'");
    target.cancelBtn = (Button) view;
    // The listener captures the final target, so each click calls back into the dialog instance
    // that was injected.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @java.lang.Override
        public void onClick(
          android.view.View p0
        ) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'sure'");
    target.sureBtn = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @java.lang.Override
        public void onClick(
          android.view.View p0
        ) {
          target.sure();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners set on the buttons stay in place.
   */
  public static void reset(com.belraro.zdb.view.dialog.ChoiceStaffDialog target) {
    target.listView = null;
    target.cancelBtn = null;
    target.sureBtn = null;
  }
}
