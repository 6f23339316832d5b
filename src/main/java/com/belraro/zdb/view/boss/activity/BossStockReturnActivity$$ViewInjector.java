/*
 * Binds the four views of BossStockReturnActivity: inject looks each one up by resource id with
 * findRequiredView and casts it into the matching activity field, and reset sets the same four
 * fields back to null. Each id and field pair here has to stay in step with the @InjectView
 * annotations on the activity, and viewcut needs no cast because it is kept as a plain View.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossStockReturnActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossStockReturnActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
        view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
        target.iv_null = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.view, "field 'viewcut'");
        target.viewcut = view;
    }

    public static void reset(com.belraro.zdb.view.boss.activity.BossStockReturnActivity target) {
        target.mListView = null;
        target.headerView = null;
        target.iv_null = null;
        target.viewcut = null;
    }
}
