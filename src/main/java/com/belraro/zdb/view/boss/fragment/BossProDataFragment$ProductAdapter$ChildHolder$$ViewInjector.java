package com.belraro.zdb.view.boss.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

/**
 * Binds the views of BossProDataFragment.ProductAdapter.ChildHolder (the first commit holds no generated injector for this class).
 */
public class BossProDataFragment$ProductAdapter$ChildHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BossProDataFragment.ProductAdapter.ChildHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
        target.mChild = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = (TextView) view;
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
        target.mNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
        target.mMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.profit, "field 'mProfit'");
        target.mProfit = (TextView) view;
        view = finder.findRequiredView(source, R.id.bottomLine, "field 'mBottomLine'");
        target.mBottomLine = view;
    }

    public static void reset(BossProDataFragment.ProductAdapter.ChildHolder target) {
        target.mChild = null;
        target.mName = null;
        target.mPrice = null;
        target.mNum = null;
        target.mMoney = null;
        target.mProfit = null;
        target.mBottomLine = null;
    }
}
