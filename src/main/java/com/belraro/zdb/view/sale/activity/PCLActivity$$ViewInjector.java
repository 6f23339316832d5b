/*
 * Binds PCLActivity's parts grid, remark input, submit button and root layout to fields and wires
 * the submit click. inject runs against the inflated layout and fails through findRequiredView if
 * any id is missing, and reset clears the four fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.InnerGridView;

public class PCLActivity$$ViewInjector
{
    /**
     * target is final so the submit listener can call back into the activity.
     */
    public static void inject(ButterKnife.Finder finder, final PCLActivity target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.gv_parts, "field 'mGvParts'");
        target.mGvParts = ((InnerGridView)view);
        view = finder.findRequiredView(source, R.id.remarkEdit, "field 'remarkEdit'");
        target.remarkEdit = ((EditText)view);
        view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'clickSubmit'");
        target.mSubmitBtn = ((Button)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                // Unlike the sale screen, this submit handler receives the clicked view as an
                // argument.
                target.clickSubmit(p0);
            }
        });
        // Looked up and cast in one step after the listener is set; the order has no effect
        // because each lookup is independent.
        target.rootView = ((RelativeLayout)finder.findRequiredView(source, R.id.rootView, "field 'rootView'"));
    }

    /**
     * Nulls the stored fields; the submit listener remains on the button.
     */
    public static void reset(PCLActivity target)
    {
        target.mGvParts = null;
        target.remarkEdit = null;
        target.mSubmitBtn = null;
        target.rootView = null;
    }
}
