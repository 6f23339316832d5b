/*
 * Lists the outstanding balances of one shop, which comes as a Parcelable in the intent, and lets
 * the user pay one off. initView reads the shop and then calls initList, which calls
 * getSheqianList to fetch the rows into the adapter. Tapping a row opens
 * ShopSheqianQingQianPeiActivity for that order. Tapping a row's clear button opens a dialog that
 * checks the amount against the row's balance and submits it with qkType. A successful submission
 * fetches the list again. The flags isSending, isIsloding and the static isinit control when a
 * request may start, when the progress bar shows and when onResume reloads.
 */
package com.belraro.zdb.view.salepei.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.AppUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * context and mProgressBar are not declared here, and this class fills the layout and view hooks
 * that it overrides.
 */
public class ShopSheqianPeiActivity extends BaseActivity {
    @InjectView(R.id.list)
    ListView mList;
    @InjectView(R.id.qingqian_btn)
    Button qingqianbtn;
    @InjectView(R.id.header)
    HeaderView headerView;
    DataAdapter adapter;
    /**
     * The clear button opens the dialog only while pos is 0, and initView sets it to 0.
     */
    int pos;
    ArrayList<Sheqian> sheqianList;
    ArrayList<String> codelist;
    ArrayList<OrderIdBean> orderidlist;
    ArrayList<Sheqian> datas;
    ArrayList<Sheqian> smblist;
    /**
     * Set when a list request starts and cleared in onFinish.
     */
    boolean isIsloding;
    Shop shop;
    boolean isfirst;
    /**
     * Static, so every instance shares it. initView clears it, and onResume reloads the list once
     * when it is set and then clears it again.
     */
    static boolean isinit;
/**
 * Repayment kind sent with the submission: "1" when the cb_money button was tapped last, "2" after
 * cb_paper. It lives on the activity and is set back to "1" each time a dialog opens.
 */
private String qkType="1";
    @Override
    protected int getLayoutResId() {
        return R.layout.shop_sheqian_list_pei;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getLeftTextView().setTextColor(Color.WHITE);
        mProgressBar.setVisibility(View.VISIBLE);
        isfirst = true;
        codelist = new ArrayList<>();

        sheqianList = new ArrayList<>();
        smblist = new ArrayList<>();
        orderidlist = new ArrayList<>();
        pos = 0;
        isinit = false;
        // shop must be read before initList, because initList's fetch calls shop.getId(), which
        // throws on a missing extra.
        shop = getIntent().getParcelableExtra("shop");
        initList();

    }

    /**
     * Creates datas and the adapter, wires row taps, then starts the first fetch; mList must
     * already be injected.
     */
    protected void initList() {
        datas = new ArrayList<>();
        adapter = new DataAdapter(context, datas);
        mList.setAdapter(adapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen reads its id from sheqianList, not datas, so the tap only lines up
                // when sheqianList holds the list currently shown; after an empty reply sheqianList is empty
                // and any tap would go out of range.
                Sheqian sheqian = datas.get(position);
                Intent intent = new Intent(context, ShopSheqianQingQianPeiActivity.class);
                intent.putExtra("shop", shop);
                intent.putExtra("id", sheqianList.get(position).getId());
                startActivity(intent);


            }
        });
        type = 0;
        getSheqianList();
    }

    /**
     * True from a dialog submission until onFinish or onFailure clears it; both the sure and
     * cancel buttons check it.
     */
    boolean isSending = false;
    int type;

    /**
     * A reply whose error is "-1" counts as success. For example, "-1" with two rows shows those
     * two rows, and "-1" with null or empty data shows an empty list and a toast. Any other error
     * value shows msg and keeps the current rows.
     */
    private void getSheqianList() {
        isIsloding = true;
        NetApi.getShopSheqianListPei(context, shop.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                SheQianDataBean sheQianDataBean = JsonUtil.fromJson(responseInfo.result, SheQianDataBean.class);
                if ("-1".equals(sheQianDataBean.getError())) {
                    // Reset on a successful reply so that an empty reply leaves no stale rows
                    // behind for item clicks; an error reply keeps the rows that are shown.
                    sheqianList = new ArrayList<>();
                    if (sheQianDataBean.getData() == null || sheQianDataBean.getData().size() == 0) {

                        adapter.changeData(new ArrayList<Sheqian>());
                        showToast("暂无信息");
                    } else {


                        sheqianList = sheQianDataBean.getData();


                        adapter.changeData(sheqianList);
                    }
                } else {
                    showToast(sheQianDataBean.getMsg());
                }


            }

            @Override
            public void onFinish() {
                // Hides the progress bar that initView showed and allows the next load to be
                // tracked.
                isIsloding = false;
                mProgressBar.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(HttpException error) {
                // A transport failure shows only the message and leaves the shown rows unchanged.
                showToast(error.getMessage());

            }
        });
    }


    /**
     * Binds each balance to a row showing its amount and time, with a clear button that opens the
     * payment dialog.
     */
    class DataAdapter extends BaseListAdapter<DataAdapter.ViewHolder> {

        public DataAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_shop_sheqian_pei;
        }

        @Override
        public DataAdapter.ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            final Sheqian sheqian = (Sheqian) datas.get(position);

            // The checkbox is hidden on every bind, so no row ever shows it here.
            holder.mCb.setVisibility(View.GONE);
            holder.mMoney.setText(sheqian.getMoney());
            holder.mTime.setText(sheqian.getTime());
            // The listener is set again on each bind and captures this position's sheqian, so a
            // recycled row opens the dialog for the item it shows now, not an earlier one.
            holder.clearBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pos == 0) {
                        showQingQianDialog(context, sheqian);
                    }

                }
            });


        }


        class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.qingqian_cb)
            CheckBox mCb;
            @InjectView(R.id.money)
            TextView mMoney;
            @InjectView(R.id.clearBtn)
            RelativeLayout clearBtn;
            @InjectView(R.id.time)
            TextView mTime;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }


    /**
     * On a press, a focused EditText loses focus and the keyboard is hidden if the touch lands
     * outside it, and the event is then dispatched as usual. Other actions go to the window first
     * and fall back to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // v cannot be null here, because isShouldHideInput returns false for a null view.
                assert v != null;
                v.clearFocus();
                AppUtil.hideSoftInput(v);
            }
            return super.dispatchTouchEvent(ev);
        }
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch is outside its bounds in window
     * coordinates. For a field at (100,200) that is 300 wide and 50 high, the bounds run to 400
     * and 250. A touch at (50,220) gives true and (150,220) gives false. The comparisons are
     * strict, so a touch exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public void showQingQianDialog(Context context, final Sheqian sheqian) {
        qkType = "1";
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qingqian, null);
        // Not cancelable, so back and outside taps do nothing. Only cancelBtn while idle, or
        // onFinish after a submission, closes the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        final EditText money = ButterKnife.findById(view, R.id.money);
        final TextView lostMoney = ButterKnife.findById(view, R.id.lostMoney);
        final EditText content = ButterKnife.findById(view, R.id.content);
        Button cancelBtn = ButterKnife.findById(view, R.id.cancelBtn);
        Button sureBtn = ButterKnife.findById(view, R.id.sureBtn);
        Button moneycb = ButterKnife.findById(view, R.id.cb_money);
        Button papercb = ButterKnife.findById(view, R.id.cb_paper);
        moneycb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                moneycb.setBackgroundColor(getResources().getColor(R.color.cpb_orange));
                moneycb.setTextColor(getResources().getColor(R.color.white));
                papercb.setBackgroundColor(getResources().getColor(R.color.white));
                papercb.setTextColor(getResources().getColor(R.color.black));
                qkType = "1";

            }
        });

        papercb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                papercb.setBackgroundColor(getResources().getColor(R.color.cpb_orange));
                papercb.setTextColor(getResources().getColor(R.color.white));
                moneycb.setBackgroundColor(getResources().getColor(R.color.white));
                moneycb.setTextColor(getResources().getColor(R.color.black));
                qkType = "2";
            }
        });
        // Shows the row's remaining balance, which is also the most the user may enter.
        lostMoney.setText(sheqian.getMoney());
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a second submission; isSending is set while a request runs, which
                // also keeps cancel from closing the dialog mid-request.
                if (!isSending) {
                    // The checks run in order. Empty text is rejected first. Text that parseAmount
                    // turns into 0, such as "0.00" or "abc", is rejected next. That step also
                    // keeps the parseDouble below from ever seeing text that is not a number.
                    if (TextUtils.isEmpty(money.getText().toString())) {
                        showToast("清欠金额不能为空!!");
                        return;
                    } else if (parseAmount(money.getText().toString()) == 0) {
                        showToast("清欠金额不能为0!!");
                        return;
                    }
                    // For example, a balance of "150.00" rejects an entry of "200" but accepts
                    // "80".
                    if (Double.parseDouble(money.getText().toString()) > Double.parseDouble(sheqian.getMoney())) {
                        showToast("清欠金额不能大于欠款金额");
                        return;
                    } else {
                        // The button is disabled and isSending set before the request starts, so a
                        // second tap cannot send the payment twice.
                        sureBtn.setEnabled(false);
                        sureBtn.setText("清欠中...");
                        isSending = true;
                        type = 1;
                        L.d("money->" + money.getText().toString() + " content->" + content);
                        // Sends the qkType in force at the moment of the tap, with the amount and
                        // note as the raw text the user typed.
                        NetApi.submitQingQianPei(context,qkType,shop.getId(), sheqian.getId(), money.getText().toString(), content.getText().toString(), new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {

                                ShouResp resp = JsonUtil.fromJson(responseInfo.result, ShouResp.class);
                                if ("-1".equals(resp.getError())) {
                                    // On success the list is fetched again so the new balances
                                    // show. The dialog itself is closed in onFinish.
                                    getSheqianList();

                                } else {
                                    showToast(resp.getMsg());
                                }

                            }

                            @Override
                            public void onFinish() {
                                sureBtn.setEnabled(true);
                                sureBtn.setText("确定");
                                isSending = false;
                                dialog.dismiss();

                            }

                            @Override
                            public void onFailure(HttpException error) {
                                // Restores the button and isSending without dismissing the dialog.
                                showToast(error.errorMsg);
                                sureBtn.setEnabled(true);
                                sureBtn.setText("确定");
                                isSending = false;
                            }
                        });
                    }

                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while a submission runs, so the dialog stays open until the reply
                // arrives.
                if (!isSending)
                    dialog.dismiss();
            }
        });
        money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Keeps the keyboard shown on the dialog's window whenever the amount field
                    // gains focus.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        dialog.show();
    }

    /**
     * Returns the parsed number, or 0 when the text is not a number: "12.5" gives 12.5 and "abc"
     * gives 0. The dialog treats that 0 the same as an amount of zero.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Gson model of the submission reply; an error of "-1" is treated as success.
     */
    static class ShouResp {
        private String error;

        public void setError(String error) {
            this.error = error;
        }

        public String getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        private String msg;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when isinit is set, then clears it so later resumes don't fetch again.
        if (isinit) {
            getSheqianList();

            isinit = false;
        }
    }

    /**
     * Gson model of one balance row, with every value kept as a String. money, from the
     * "banlance_money" key, is shown in the row and is the dialog's upper limit. id goes to the
     * detail screen and to the submission.
     */
    public static class Sheqian {
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getReal() {
            return real;
        }

        public void setReal(String real) {
            this.real = real;
        }

        @SerializedName("order_code")
        String code;
        @SerializedName("order_real_money")
        String real;
        @SerializedName("order_id")
        String id;
        @SerializedName("create_time")
        String time;
        /**
         * Gson matches this key exactly as written, so changing its spelling leaves money null.
         */
        @SerializedName("banlance_money")
        String money;
        @SerializedName("order_total_money")
        String total;
        boolean isonclick;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public boolean getIsnclick() {
            return isonclick;
        }

        public void setIsonclick(boolean isClick) {
            this.isonclick = isClick;
        }
    }

    public static class OrderIdBean {
        String orderid;
        String money;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    /**
     * Gson model of the list reply. data is null when the JSON has no data field, and
     * getSheqianList treats that the same as an empty list.
     */
    static class SheQianDataBean {
        private String error;

        public void setError(String error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(ArrayList<Sheqian> data) {
            this.data = data;
        }

        public String getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public ArrayList<Sheqian> getData() {
            return data;
        }

        private String msg;
        private ArrayList<Sheqian> data;
    }
}
