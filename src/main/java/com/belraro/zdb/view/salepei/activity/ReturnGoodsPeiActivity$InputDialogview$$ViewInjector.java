/*
 * Binds the dialog view used by the return goods screen. It stores its money and note inputs, its
 * choice list, its two buttons and the money row in six fields, and reset nulls those six. Like
 * the other dialogs, this attaches no listeners.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ReturnGoodsPeiActivity$InputDialogview$$ViewInjector
{
  /**
   * The ListView is only stored here; its adapter and item handling are set up by the dialog
   * itself.
   */
  public static void inject(ButterKnife.Finder finder, ReturnGoodsPeiActivity.InputDialogview target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = ((EditText)view);
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = ((EditText)view);
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = ((ListView)view);
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = ((Button)view);
    view = finder.findRequiredView(source, R.id.sureBtn, "field 'mSureBtn'");
    target.mSureBtn = ((Button)view);
    view = finder.findRequiredView(source, R.id.linemoney, "field 'linemoney'");
    target.linemoney = ((LinearLayout)view);
  }
  
  public static void reset(ReturnGoodsPeiActivity.InputDialogview target)
  {
    target.mMoney = null;
    target.mContent = null;
    target.mList = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;
    target.linemoney = null;
  }
}
