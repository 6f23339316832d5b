/*
 * Binds the eleven row widgets of a ChenliePayAdapter ViewHolder from source and nulls them again
 * in reset. Lookups happen within source only. Ids such as total_money and remain_money, which the
 * activity's own injector also uses, therefore resolve here to the views inside source, not to the
 * screen's.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;

public class ChenliePayInfoActivity$ChenliePayAdapter$ViewHolder$$ViewInjector {
    /**
     * Every lookup is required. A layout missing any of these ids, or declaring a different widget
     * type, makes inject throw before the holder is fully filled.
     */
    public static void inject(ButterKnife.Finder finder, ChenliePayInfoActivity.ChenliePayAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.chenlie_child, "field 'mChild'");
        target.mChild = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.change_time, "field 'mTime'");
        target.mTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.change_money, "field 'mMoney'");
        target.mMoney = (TextView) view;
        // changeItemList is a nested ListViewForScrollView, while mChild and mDo are bound as
        // plain LinearLayout containers.
        view = finder.findRequiredView(source, R.id.change_list_list, "field 'changeItemList'");
        target.changeItemList = (ListViewForScrollView) view;
        view = finder.findRequiredView(source, R.id.total_money, "field 'mTotalMoney'");
        target.mTotalMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.remain_money, "field 'mRemainMoney'");
        target.mRemainMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.change_phase, "field 'tPhase'");
        target.tPhase = (TextView) view;
        view = finder.findRequiredView(source, R.id.cash_isdo, "field 'cashIsDo'");
        target.cashIsDo = (TextView) view;
        view = finder.findRequiredView(source, R.id.change_do, "field 'mDo'");
        target.mDo = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ismore, "field 'mIsMore'");
        target.mIsMore = (TextView) view;
        view = finder.findRequiredView(source, R.id.change_list_text, "field 'tList'");
        target.tList = (TextView) view;
    }

    /**
     * Clears exactly the fields inject set. No listeners were attached, so nothing else needs
     * undoing.
     */
    public static void reset(ChenliePayInfoActivity.ChenliePayAdapter.ViewHolder target) {
        target.mChild = null;
        target.mTime = null;
        target.mMoney = null;
        target.changeItemList = null;
        target.mTotalMoney = null;
        target.mRemainMoney = null;
        target.tPhase = null;
        target.cashIsDo = null;
        target.mDo = null;
        target.mIsMore = null;
        target.tList = null;
    }
}
