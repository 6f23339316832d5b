/*
 * Binds the four text views of a ConsigeeActivity row: code, address, time and the receive action.
 * inject looks up each id in the row view and casts it to TextView, and reset clears all four
 * fields. A row layout missing any of these ids fails in findRequiredView.
 */
package com.belraro.zdb.view.salepei.Express;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ConsigeeActivity$ReceiveAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ConsigeeActivity.ReceiveAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_receive, "field 'tv_receive'");
    target.tv_receive = (TextView) view;
  }

  /**
   * Clears only the field references and detaches no listeners, including the one onBindViewHolder
   * puts on tv_receive.
   */
  public static void reset(ConsigeeActivity.ReceiveAdapter.ViewHolder target) {
    target.tv_code = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_receive = null;
  }
}
