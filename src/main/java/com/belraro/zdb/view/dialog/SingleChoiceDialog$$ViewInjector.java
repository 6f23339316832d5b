/*
 * Binds SingleChoiceDialog's title, list, time text and two buttons from the inflated dialog view.
 * It routes the buttons' clicks to clickCancel() and clickSure(). reset() clears all five
 * references. findRequiredView fails when an id is missing from the view, and the quoted string
 * names the field in that failure.
 */
package com.belraro.zdb.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SingleChoiceDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.dialog.SingleChoiceDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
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
    // The time text is looked up through the same required check, so the layout must contain
    // tv_time even though nothing here sets its text.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) view;
  }

  /**
   * Only the fields are nulled; the click listeners set on the buttons stay in place.
   */
  public static void reset(com.belraro.zdb.view.dialog.SingleChoiceDialog target) {
    target.mTitle = null;
    target.mList = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.tv_time = null;
  }
}
