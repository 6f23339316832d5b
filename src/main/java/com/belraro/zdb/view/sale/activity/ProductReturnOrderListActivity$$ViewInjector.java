/*
 * Binds the list view and submit button of a ProductReturnOrderListActivity into its fields,
 * looking each up by id in source. Clicks on the button are routed to the activity's submit
 * method. inject has to run once the layout holding these ids is in place, or the lookups fail.
 * reset clears both fields but leaves the click listener attached to the button.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductReturnOrderListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ProductReturnOrderListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitbtn' and method 'submit'");
        target.submitbtn = (Button) view;
        // The listener keeps a reference to target, which is why target is final. It lasts as long
        // as the button does, even after reset.
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override public void onClick(
                    View p0
                ) {
                    target.submit();
                }
            });
    }

    public static void reset(ProductReturnOrderListActivity target) {
        target.mListView = null;
        target.submitbtn = null;
    }
}
