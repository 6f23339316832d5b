/*
 * Binds the shop create/edit form and wires two click handlers. The form's views are text inputs,
 * two spinners, image buttons, several LinearLayout rows, the header, a shop ListView and a
 * picture ImageView. inject first assigns the fields in order, then sets listeners that call
 * target's addpicture and haveshop methods when clicked. reset nulls the thirty-one fields but
 * leaves both listeners attached to their views, and those listeners still refer to target.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ShopCreatOrEditYuActivity$$ViewInjector {
    /**
     * target is final because the anonymous listeners below capture it; each click calls the
     * method on this same instance.
     */
    public static void inject(final ButterKnife.Finder finder, final ShopCreatOrEditYuActivity target, Object source) {
        target.mShopNameView = (EditText) finder.findRequiredView(source, R.id.shopNameView, "field 'mShopNameView'");
        target.mShopBossView = (EditText) finder.findRequiredView(source, R.id.shopBossView, "field 'mShopBossView'");
        target.mShopTelView = (EditText) finder.findRequiredView(source, R.id.shopTelView, "field 'mShopTelView'");
        target.mShopTelView2 = (EditText) finder.findRequiredView(source, R.id.shopTelView2, "field 'mShopTelView2'");
        target.mShopAreaView = (EditText) finder.findRequiredView(source, R.id.shopAreaView, "field 'mShopAreaView'");
        target.mDisSpinner = (Spinner) finder.findRequiredView(source, R.id.disSpinner, "field 'mDisSpinner'");
        target.mTypeSpinner = (Spinner) finder.findRequiredView(source, R.id.typeSpinner, "field 'mTypeSpinner'");
        target.mSelectPositionBtn = (ImageButton) finder.findRequiredView(source, R.id.selectPositionBtn, "field 'mSelectPositionBtn'");
        target.mShopAddrView = (EditText) finder.findRequiredView(source, R.id.shopAddrView, "field 'mShopAddrView'");
        target.mShopPicBtn = (ImageButton) finder.findRequiredView(source, R.id.shopPicBtn, "field 'mShopPicBtn'");
        target.mSubmitBtn = (Button) finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn'");
        // The id EditTypeCtr starts with a capital letter, unlike the other ids, so it must be
        // written that way in the layout.
        target.mEditTypeCtr = ((LinearLayout) finder.findRequiredView(source, R.id.EditTypeCtr, "field 'mEditTypeCtr'"));
        target.mDelBtn = ((Button) finder.findRequiredView(source, R.id.delBtn, "field 'mDelBtn'"));
        target.mSaveBtn = ((Button) finder.findRequiredView(source, R.id.saveBtn, "field 'mSaveBtn'"));
        target.mQQView = ((EditText) finder.findRequiredView(source, R.id.qqView, "field 'mQQView'"));
        target.mWeixinView = ((EditText) finder.findRequiredView(source, R.id.weixinView, "field 'mWeixinView'"));
        target.mEmailView = ((EditText) finder.findRequiredView(source, R.id.emailView, "field 'mEmailView'"));
        // mCodeView reads codetext, and mYearSaleView on the next line reads yearsaletext, so
        // field and id names differ.
        target.mCodeView = ((EditText) finder.findRequiredView(source, R.id.codetext, "field 'mCodeView'"));
        target.mYearSaleView = ((EditText) finder.findRequiredView(source, R.id.yearsaletext, "field 'mYearSaleView'"));
        target.mManCode = ((EditText) finder.findRequiredView(source, R.id.mancode, "field 'mManCode'"));
        // Each line* field holds one row container under an id of the same name; these rows stay
        // distinct from the input widgets they surround.
        target.linearea = ((LinearLayout) finder.findRequiredView(source, R.id.linearea, "field 'linearea'"));
        target.linedis = ((LinearLayout) finder.findRequiredView(source, R.id.linedis, "field 'linedis'"));
        target.linementou = ((LinearLayout) finder.findRequiredView(source, R.id.linementou, "field 'linementou'"));
        target.linetype = ((LinearLayout) finder.findRequiredView(source, R.id.linetype, "field 'linetype'"));
        target.linetel = ((LinearLayout) finder.findRequiredView(source, R.id.linetel, "field 'linetel'"));
        target.lineqq = ((LinearLayout) finder.findRequiredView(source, R.id.lineqq, "field 'lineqq'"));
        target.lineweixin = ((LinearLayout) finder.findRequiredView(source, R.id.lineweixin, "field 'lineweixin'"));
        target.lineyouxiang = ((LinearLayout) finder.findRequiredView(source, R.id.lineyouxiang, "field 'lineyouxiang'"));
        target.headerView = ((HeaderView) finder.findRequiredView(source, R.id.header, "field 'headerView'"));
        target.shoplistview = ((ListView) finder.findRequiredView(source, R.id.shoplist, "field 'shoplistview'"));
        // The description mentions both the field and the method because this view is stored in a
        // field and also given a click handler.
        target.iv_addpicture = ((ImageView) finder.findRequiredView(source, R.id.iv_addpicture, "field 'iv_addpicture' and method 'addpicture'"));
        // The listener goes on only after the field is assigned; each click calls
        // target.addpicture() at that moment, with no extra state passed in.
        target.iv_addpicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.addpicture();
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_havashop, "method 'haveshop'")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.haveshop();
            }
        });
    }

    /**
     * Must list the same fields as inject; click listeners set there are not removed here.
     */
    public static void reset(ShopCreatOrEditYuActivity target) {
        target.mShopNameView = null;
        target.mShopBossView = null;
        target.mShopTelView = null;
        target.mShopTelView2 = null;
        target.mShopAreaView = null;
        target.mDisSpinner = null;
        target.mTypeSpinner = null;
        target.mSelectPositionBtn = null;
        target.mShopAddrView = null;
        target.mShopPicBtn = null;
        target.mSubmitBtn = null;
        target.mEditTypeCtr = null;
        target.mDelBtn = null;
        target.mSaveBtn = null;
        target.mQQView = null;
        target.mWeixinView = null;
        target.mEmailView = null;
        target.mCodeView = null;
        target.mYearSaleView = null;
        target.mManCode = null;
        target.linearea = null;
        target.linedis = null;
        target.linementou = null;
        target.linetype = null;
        target.linetel = null;
        target.lineqq = null;
        target.lineweixin = null;
        target.lineyouxiang = null;
        target.headerView = null;
        target.shoplistview = null;
        target.iv_addpicture = null;
    }
}
