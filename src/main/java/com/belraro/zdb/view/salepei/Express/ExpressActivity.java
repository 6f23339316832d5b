/*
 * Collects the details of an outgoing express parcel and submits them for the shop given by the
 * launching intent. The company comes from ChooseExpressCompanyActivity, and the waybill code can
 * be typed or filled in from ScanActivity. Both screens return through onActivityResult, which
 * tells them apart by the SCANRESULT and CHOOSECOMPANY request codes. commit checks the form in a
 * fixed order and only then calls NetApi.commitExPress with the selected company's type id.
 */
package com.belraro.zdb.view.salepei.Express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.ExpressCompany;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.sale.activity.ScanActivity;

public class ExpressActivity extends BaseActivity {

    @InjectView(R.id.tv_excompanyname)
    TextView tv_company;
    @InjectView(R.id.et_excode)
    EditText et_excode;
    @InjectView(R.id.iv_excode)
    ImageView iv_excode;
    @InjectView(R.id.et_exweight)
    EditText et_exweight;
    @InjectView(R.id.et_exman)
    EditText et_exman;
    @InjectView(R.id.et_exaddress)
    EditText et_exaddress;
    /**
     * The request codes only need to differ from each other; onActivityResult matches on them to
     * decide which extras to read.
     */
    public static final int SCANRESULT = 1001;
    public static final int CHOOSECOMPANY = 1002;
    String code = "";
    String typeid = "";
    /**
     * Null until a company is picked. commit refuses to submit while it is null and uses its type
     * id in the request.
     */
    private ExpressCompany company;
    private String shopid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_express;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The shop id comes from the "shopid" extra; getStringExtra yields null when the launching
        // intent does not set it.
        shopid = getIntent().getStringExtra("shopid");
    }

    @OnClick(R.id.rl_excompany)
    public void excompany() {
        Intent intent = new Intent(context, ChooseExpressCompanyActivity.class);
        startActivityForResult(intent, CHOOSECOMPANY);
    }

    @OnClick(R.id.iv_excode)
    public void scanExCode() {
        Intent intent = new Intent(context, ScanActivity.class);
        startActivityForResult(intent, SCANRESULT);
    }

    /**
     * Checks run one at a time in this order: company, waybill code, sender, address, weight. Only
     * the first missing one is toasted. Blank means empty after trimming, so "  " fails, but the
     * values sent are the untrimmed text of the code and weight fields.
     */
    @OnClick(R.id.btn_commite)
    public void commit() {
        if (company == null) {
            showToast("请选择快递公司");
        } else {
            if (StringUtils.isEmpty(et_excode.getText().toString().trim())) {
                showToast("快递单号不能为空");
            } else {
                if (StringUtils.isEmpty(et_exman.getText().toString().trim())) {
                    showToast("发货人不能为空");
                } else {
                    if (StringUtils.isEmpty(et_exaddress.getText().toString().trim())) {
                        showToast("地址不能为空");
                    } else {
                        if (StringUtils.isEmpty(et_exweight.getText().toString().trim())) {
                            showToast("重量不能为空");
                        } else {
                            mProgressBar.setVisibility(View.VISIBLE);
                            // The arguments are the shop id, the code text, the weight text, an
                            // empty string and then the company type id.
                            NetApi.commitExPress(context, shopid, et_excode.getText().toString(),
                                    et_exweight.getText().toString(), "", company.getType_id(),
                                    new RequestCallBack<String>() {
                                        @Override
                                        public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {

                                        }

                                        @Override
                                        public void onFinish() {
                                            mProgressBar.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onFailure(HttpException error) {
                                            mProgressBar.setVisibility(View.GONE);
                                            showToast(error.errorMsg);
                                        }
                                    });
                        }

                    }
                }
            }

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled scan or choice, are ignored and leave
        // the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SCANRESULT) {
                code = data.getStringExtra("result");
                et_excode.setText(code);
            }
            if (requestCode == CHOOSECOMPANY) {
                // The chosen company arrives as a parcelable under "company". Its name fills the
                // label, and its extra-charge area and amount become the address hint; an area of
                // A and money of 5 give "A额外加5元".
                company = data.getParcelableExtra("company");
                tv_company.setText(company.getType_name());
                et_exaddress.setHint(company.getExtra_area() + "额外加" + company.getExtra_money() + "元");
            }

            super.onActivityResult(requestCode, resultCode, data);

        }
    }
}
