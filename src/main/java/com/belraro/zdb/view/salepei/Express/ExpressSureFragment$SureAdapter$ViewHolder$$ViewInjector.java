package com.belraro.zdb.view.salepei.Express;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

/**
 * Compiler-generated class to use for binding views and listeners to fields and methods.  Should not
 * be used by apps.
 */
public class ExpressSureFragment$SureAdapter$ViewHolder$$ViewInjector {
    /**
     * Binds the row views of item_express_sure. Both lookups are required, and the casts must
     * match the TextView field types.
     */
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.Express.ExpressSureFragment.SureAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
        target.mTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.btn_receive, "field 'receive'");
        target.receive = (android.widget.TextView) view;
    }

    /**
     * Drops the row view references.
     */
    public static void reset(com.belraro.zdb.view.salepei.Express.ExpressSureFragment.SureAdapter.ViewHolder target) {
        target.mTime = null;
        target.receive = null;
    }
}
