/*
 * Lists the unpaid orders of the shop passed in the launching Intent and lets the user settle
 * them. getSheqianList fetches the orders and hands them to DataAdapter, and temps keeps that list
 * so a row tap can open the order detail screen. A row's clear button opens showQingQianDialog,
 * which checks the amount typed and sends it with the chosen payment kind. A successful reply
 * flags two shop list screens for refresh and reloads this list. isSending is shared by every
 * dialog to block a second submit, and dispatchTouchEvent hides the keyboard when a tap lands
 * outside the focused text field.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import com.belraro.zdb.SDApp;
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
 * 门店拜访欠款待收
 */
public class ShopSheqianActivity extends BaseActivity {
    @InjectView(R.id.list)
    ListView mList;
    /**
     * Hidden in initView and not shown again anywhere in this class.
     */
    @InjectView(R.id.qingqian_btn)
    Button qingqianbtn;
    /**
     * Created once in initList; each reload passes a new list to changeData instead of building
     * another adapter.
     */
    DataAdapter adapter;
    ArrayList<ListEntity> datas;
    /**
     * Set to 0 for the first load and to 1 once a settlement is sent; it is passed back to
     * getSheqianList on every reload.
     */
    int type;
    /**
     * Its id scopes both the list request and each settlement, so it must be non-null before
     * initList runs.
     */
    Shop shop;
    @InjectView(R.id.header)
    HeaderView headerView;
    /**
     * Payment kind sent with each settlement: "1" when the cb_money button was last tapped, "2"
     * for cb_paper; it is reset to "1" whenever a new dialog opens.
     */
    private String qkType = "1";
    ArrayList<String> codelist;
    /**
     * Holds the list from the last successful load; row taps use the tapped position as an index
     * into it.
     */
    ArrayList<ListEntity> temps;
    ArrayList<ListEntity> smblist;
    boolean isfirst;
    ArrayList<OrderIdBean> orderidlist;
    int pos;
    /**
     * Static, so it is shared by every instance; onResume reloads only while it is true and then
     * clears it.
     */
    static boolean isinit;
    /**
     * True from the moment a settlement is sent until its request finishes or fails; meanwhile the
     * confirm and cancel buttons ignore taps.
     */
    boolean isSending = false;
    boolean isloding = false;
    @Override
    protected int getLayoutResId() {
        return R.layout.shop_sheqian_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getLeftTextView().setTextColor(Color.WHITE);
        isfirst=true;
        codelist=new ArrayList<>();
        temps=new ArrayList<>();
        smblist=new ArrayList<>();
        orderidlist=new ArrayList<>();
        pos=0;
        isinit=false;
        // Must be read before initList, because getSheqianList calls shop.getId().
        shop = getIntent().getParcelableExtra("shop");
        initList();
        qingqianbtn.setVisibility(View.GONE);
    }

    /**
     * Creates the adapter over an empty list, wires row taps to the detail screen, and starts the
     * first load with type 0.
     */
    protected void initList() {
        datas = new ArrayList<>();
        adapter = new DataAdapter(context, datas);
        mList.setAdapter(adapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes temps, the list last passed to changeData when it had rows.
                ListEntity sheqian = temps.get(position);
                // The detail screen gets the shop, the order id, the creation time, the balance as
                // a Double and the total as a String, under these keys.
                Intent intent = new Intent(context, ShopSheqianQingQianActivity.class);
                intent.putExtra("shop", shop);
                intent.putExtra("id", sheqian.getOrder_id());
                intent.putExtra("time", sheqian.getCreate_time());
                intent.putExtra("money", sheqian.getBanlance_money());
                intent.putExtra("total", sheqian.getOrder_total_money());
                startActivity(intent);
            }
        });
        type = 0;
        getSheqianList(type);
    }

    /**
     * Shows the progress bar, asks the server for this shop's unpaid orders and replaces the rows.
     * A null or empty list clears the rows and shows a no-info toast. Any code other than -1 shows
     * the server message and leaves the rows as they were.
     */
    private void getSheqianList(final int queryType) {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getSaleTodayQingQian(context, 2, shop.getId(),new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Bean bean = JsonUtil.fromJson(responseInfo.result, Bean.class);
                if (bean.getCode() == -1) {
                    // The cast needs the parser to fill data with an ArrayList; a null list is
                    // handled in the else branch below.
                    temps = (ArrayList<ListEntity>) bean.getList();
                    if (temps != null) {
                        if (temps.size() > 0) {
                            adapter.changeData(temps);
                        } else {
                            // A fresh empty list is passed so that rows from an earlier load
                            // disappear.
                            ArrayList<ListEntity> lt = new ArrayList<>();
                            adapter.changeData(lt);
                            showToast("暂无信息");
                        }
                        isfirst=false;
                    } else {
                        ArrayList<ListEntity> lt = new ArrayList<>();
                        adapter.changeData(lt);
                        showToast("暂无信息");
                    }
                } else {
                    // temps keeps its previous contents here, so taps still match the rows on
                    // screen.
                    showToast(bean.getInfo());
                }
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

    /**
     * On ACTION_DOWN, the keyboard is hidden and focus is dropped if the focused view is an
     * EditText and the touch falls outside it, and the event is then dispatched normally. Other
     * actions go to the window first and reach onTouchEvent only when no view consumes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // isShouldHideInput returns true only for a non-null v, so v is set here.
                assert v != null;
                v.clearFocus();

                AppUtil.hideSoftInput(v);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its window rectangle; the
     * tests are strict, so edge points count as outside. Example: a field at (100, 200) sized
     * 300x50 keeps touches with x strictly between 100 and 400 and y strictly between 200 and 250.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    /**
     * Builds a dialog to settle part or all of one order's balance. It shows the balance, lets the
     * user pick a payment kind, limits the amount to two decimals, checks it and submits it. Back
     * and outside taps do not close it: only cancel, while idle, or a server reply does.
     */
    public void showQingQianDialog(final Context context, final ListEntity sheqian) {
        qkType = "1";
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_qingqian, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        final EditText money =  ButterKnife.findById(view, R.id.money);
        final TextView lostMoney =  ButterKnife.findById(view, R.id.lostMoney);
        final EditText content =  ButterKnife.findById(view, R.id.content);
        final Button cancelBtn = ButterKnife.findById(view, R.id.cancelBtn);
        final Button sureBtn =ButterKnife.findById(view, R.id.sureBtn);
        final Button moneycb = ButterKnife.findById(view, R.id.cb_money);
        final Button papercb = ButterKnife.findById(view, R.id.cb_paper);
        // The two buttons act as a pair: the tapped one turns blue with white text, the other
        // turns white with black text, and qkType records the choice.
        moneycb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneycb.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                moneycb.setTextColor(getResources().getColor(R.color.white));
                papercb.setBackgroundColor(getResources().getColor(R.color.white));
                papercb.setTextColor(getResources().getColor(R.color.black));
                qkType ="1";
            }
        });
        papercb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                papercb.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                papercb.setTextColor(getResources().getColor(R.color.white));
                moneycb.setBackgroundColor(getResources().getColor(R.color.white));
                moneycb.setTextColor(getResources().getColor(R.color.black));
                qkType ="2";
            }
        });
        lostMoney.setTextColor(getResources().getColor(R.color.cpb_blue));
        // The full outstanding balance is shown as the upper bound for the amount.
        lostMoney.setText(SDApp.df.format(sheqian.getBanlance_money()));
        // Numeric keyboard with a decimal point and no sign.
        money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Example: in "12.345" the dot is at index 2 and 2 + 3 = 5 < 6, so the text is cut
                // to "12.34". The setText call fires this watcher again, which then finds nothing
                // to cut.
                String temp = s.toString();
                // 删除“.”后面超过2位后的数据
                if (temp.contains(".")) {
                    int posDot = temp.indexOf(".");
                    if (posDot + 3 < temp.length()) {
                        temp = temp.substring(0, posDot + 3);
                        money.setText(temp);

                        // Puts the cursor back at the end of the shortened text.
                        money.setSelection(temp.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while an earlier submit from any dialog is still pending.
                if (isSending) {
                    return;
                }
                if (TextUtils.isEmpty(money.getText().toString()) || ".".equals(money.getText().toString())) {
                    showToast("清欠金额不能为空!!");
                    return;
                }
                // The input type only allows digits and a dot, and a lone "." is refused above
                // as empty.
                if(Double.parseDouble(money.getText().toString())==0){
                    showToast("清欠金额不能为0!!");
                    return;
                }
                // Example: with a balance of 150.5, an input of 150.51 is refused and 150.5
                // passes.
                if (Double.parseDouble(money.getText().toString())>Double.parseDouble(""+sheqian.getBanlance_money())) {
                    showToast("清欠金额不能大于欠款金额");
                    return;
                }
                // The button is disabled and the flag set before the request, so repeated taps
                // cannot submit twice; onFinish and onFailure both undo this.
                sureBtn.setEnabled(false);
                isSending = true;
                sureBtn.setText("清欠中...");
                // A successful reply reloads the list with this type.
                type = 1;
                L.d("money->" + money.getText().toString()+" content->"+ content);
                // Sends the payment kind, the shop id, the order id, the amount text as typed and
                // the remark.
                NetApi.submitQingQian(context,qkType,shop.getId(), sheqian.getOrder_id(), money.getText().toString(), content.getText().toString(),new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        ShouResp resp = JsonUtil.fromJson(responseInfo.result, ShouResp.class);
                        // The dialog closes on any reply; only status -1 refreshes, and other
                        // statuses show the server message.
                        dialog.dismiss();
                        if (resp.getStatus() == -1) {
                            // Both shop list screens are flagged to reload, then this list is
                            // fetched again so the new balance shows.
                            ShopListForPageActivity.needref=true;
                            ShopListNewActivity.needref=true;
                            getSheqianList(type);
                        } else {
                            showToast(resp.getInfo());
                        }
                    }

                    @Override
                    public void onFinish() {
                        sureBtn.setEnabled(true);
                        sureBtn.setText("确定");
                        isSending = false;
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        showToast(error.errorMsg);
                        // The dialog stays open after a network failure, so the user can retry
                        // with the same input.
                        sureBtn.setEnabled(true);
                        sureBtn.setText("确定");
                        isSending = false;
                    }
                });
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSending) {
                    return;
                }
                dialog.dismiss();
            }
        });
        money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the amount field gains focus, the dialog's soft keyboard is forced to stay
                // shown.
                if(hasFocus){
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);}

            }
        });
        dialog.show();
    }
    @Override
    public void onResume() {
        super.onResume();
        // initView clears the flag and loads the list itself, so the first resume does not load a
        // second time.
        if(isinit){
        getSheqianList(type);
        isinit=false;}
    }
    /**
     * Shape of the list response. The accessor names differ from the JSON field names: getCode
     * reads error, getInfo reads msg, and getList reads data.
     */
    static class Bean {

        private String msg;
        private int error;

        private String qiankuanSum;

        private List<ListEntity> data;

        public void setQiankuanSum(String qiankuanSum) {
            this.qiankuanSum = qiankuanSum;
        }

        public void setInfo(String msg) {
            this.msg = msg;
        }

        public void setCode(int error) {
            this.error = error;
        }

        public void setList(List<ListEntity> list) {
            this.data = list;
        }

        public String getQiankuanSum() {
            return qiankuanSum;
        }

        public String getInfo() {
            return msg;
        }

        public int getCode() {
            return error;
        }

        public List<ListEntity> getList() {
            return data;
        }
    }


    /**
     * One unpaid order. Money fields are Strings except banlance_money, a nullable Double that
     * decides whether the row can be settled.
     */
    public static class ListEntity {
        private String order_id;
        private String order_code;
        private String order_total_money;
        private String order_real_money;
        private String create_time;
        private Double banlance_money;
        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getOrder_total_money() {
            return order_total_money;
        }

        public void setOrder_total_money(String order_total_money) {
            this.order_total_money = order_total_money;
        }

        public String getOrder_real_money() {
            return order_real_money;
        }

        public void setOrder_real_money(String order_real_money) {
            this.order_real_money = order_real_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Double getBanlance_money() {
            return banlance_money;
        }

        public void setBanlance_money(Double banlance_money) {
            this.banlance_money = banlance_money;
        }
    }

    /**
     * Non-static inner class, so its click handlers can call the activity's showToast and
     * showQingQianDialog.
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
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        /**
         * Rows are rebound when reused, so every field and the click listener are set each time,
         * replacing the handler of the row shown before.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, final int position) {
            final ListEntity sheqian = (ListEntity) datas.get(position);
            // The checkbox in the row layout is always hidden on this screen.
            holder.mCb.setVisibility(View.GONE);
            // A null balance is shown as empty text here; the click handler refuses to settle it.
            holder.mMoney.setText(sheqian.getBanlance_money() == null ? "" : SDApp.df.format(sheqian.getBanlance_money()));
            holder.mMoney.setTextColor(getResources().getColor(R.color.cpb_blue));
            holder.mTime.setText(sheqian.getCreate_time());
            holder.tv_clear.setBackgroundResource(R.drawable.add_bgreplace);
            holder.clearBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing balance shows a "settling not enabled" toast instead of opening
                    // the dialog.
                    if(sheqian.getBanlance_money()==null){
                    showToast("清欠功能未开启");}
                    else{
                    showQingQianDialog(context,sheqian);}
                }
            });

        }



        /**
         * Filled from the row view by its view injector, through the fields named here.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.qingqian_cb)
            CheckBox mCb;
            @InjectView(R.id.money)
            TextView mMoney;
            @InjectView(R.id.clearBtn)
            RelativeLayout clearBtn;
            @InjectView(R.id.time)
            TextView mTime;
            @InjectView(R.id.child)
            RelativeLayout mChild;
            @InjectView(R.id.tv_clear)
            TextView tv_clear;
            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Reply to a settlement: SerializedName maps JSON error to status and msg to info, and status
     * -1 means success.
     */
    class ShouResp {

        @SerializedName("error")
        int status;
        @SerializedName("msg")
        String info;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
    class OrderIdBean {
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
}
