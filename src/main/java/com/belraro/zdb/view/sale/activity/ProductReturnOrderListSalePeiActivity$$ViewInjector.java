/*
 * Binds the list view and submit button of a ProductReturnOrderListSalePeiActivity into its
 * fields, and routes button clicks to the activity's submit method. inject needs the activity's
 * layout already in place, because each lookup throws on a missing id. reset nulls the two fields
 * but leaves the listener on the button.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductReturnOrderListSalePeiActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ProductReturnOrderListSalePeiActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitbtn' and method 'submit'");
        target.submitbtn = (Button) view;
        // The anonymous listener holds target, which is why target is declared final. It stays
        // attached after reset.
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override public void onClick(
                    View p0
                ) {
                    target.submit();
                }
            });
    }

    public static void reset(ProductReturnOrderListSalePeiActivity target) {
        target.mListView = null;
        target.submitbtn = null;
    }
}
