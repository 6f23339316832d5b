/*
 * Binds an AddRecordDialog's views and click handlers from its inflated layout. inject looks up
 * each required view by id in source through the finder and casts it to the type of the matching
 * field. For the play, confirm and cancel views it also attaches a listener that forwards the
 * click to the dialog's matching method. reset clears the three fields again.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class AddRecordDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.AddRecordDialog target, Object source) {
    View view;
    // The description string names the field or method the lookup serves, so ButterKnife's error
    // for a missing required view says which binding failed.
    view = finder.findRequiredView(source, R.id.state, "field 'mState'");
    target.mState = (TextView) view;
    view = finder.findRequiredView(source, R.id.recordBtn, "field 'mRecordBtn'");
    target.mRecordBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.playBtn, "field 'mPlayBtn' and method 'clickPlay'");
    target.mPlayBtn = (ImageButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickPlay();
        }
      });
    // The confirm and cancel views are looked up only to attach listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.sureBtn, "method 'clickSure'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickSure();
        }
      });
    view = finder.findRequiredView(source, R.id.cancelBtn, "method 'clickCancel'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickCancel();
        }
      });
  }

  /**
   * Only the field references are cleared; listeners already set on the views stay attached.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.AddRecordDialog target) {
    target.mState = null;
    target.mRecordBtn = null;
    target.mPlayBtn = null;
  }
}
