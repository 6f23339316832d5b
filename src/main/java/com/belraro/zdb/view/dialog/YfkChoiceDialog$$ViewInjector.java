/*
 * Binds the prepaid choice dialog's list and its two buttons from an inflated view, and routes the
 * buttons' clicks to the dialog's cancel and confirm handlers; reset clears the same three fields
 * again.
 */
package com.belraro.zdb.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class YfkChoiceDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YfkChoiceDialog target, Object source) {
    View view;
    // findRequiredView throws, naming the given field and method, when an id is absent from
    // source, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn' and method 'clickCancel'");
    target.mCancelBtn = (Button) view;
    // Each listener captures target, so a click always reaches the handler of the dialog instance
    // that was passed in.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.clickCancel();
        }
      });
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn' and method 'clickSure'");
    target.mSureBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.clickSure();
        }
      });
  }

  /**
   * Nulling the fields drops the dialog's references to the views; the click listeners stay
   * attached to the buttons themselves.
   */
  public static void reset(YfkChoiceDialog target) {
    target.mList = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
  }
}
