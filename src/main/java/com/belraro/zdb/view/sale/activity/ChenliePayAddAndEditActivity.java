/*
 * Runs a form screen that registers the current shop in one display activity chosen from a
 * spinner, over a date range and with optional text, through NetApi.joinIn. The caller must supply
 * a "shop" extra and a "list" extra. Only entries whose is_in is "0" are offered, and the spinner
 * listener keeps disid, disname and bean pointing at the chosen entry for submission. After the
 * server answers, a dialog either opens ChenlieDisPayPclActivity for that entry or closes the
 * screen. The nested adapters and dialogs edit the products and per-period FenqiBean rows that
 * onActivityResult fills, and any edit sets the shared ischange flag; the nested static classes
 * are plain holders for request and response fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.base.BaseSwipeListAdapter;
import com.belraro.zdb.bean.DisPclPhoto;
import com.belraro.zdb.bean.Product;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.AppUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Activity behind the chenlie_pay_add layout; all nested adapters and dialogs are inner classes so
 * they read and change the lists, adapters and ischange flag declared here.
 */
public class ChenliePayAddAndEditActivity extends BaseActivity {

    @InjectView(R.id.chenlie_pay_add_et_context)
    EditText et_content;

    @InjectView(R.id.chenlie_pay_add_tv_time_start)
    TextView tv_time_start;//选择时间段
    @InjectView(R.id.chenlie_pay_add_tv_time_end)
    TextView tv_time_end;//选择时间段

    @InjectView(R.id.chenlie_pay_add_nameSpinner)
    Spinner nameSpinner;
    @InjectView(R.id.submit_btn)
    Button submitBtn;
    /**
     * Formats money with at least one integer digit and exactly two decimals, e.g. 3.5 becomes
     * "3.50" and 1234.567 becomes "1234.57".
     */
    DecimalFormat df;
    Shop shop;
    boolean initing;
    ArrayList<String> namelist;
    ProgressDialog progressDialog;
    /**
     * Id of the entry currently selected in the spinner; sent to NetApi.joinIn and passed on as
     * the "id" extra to the photo screen.
     */
    String disid;
    int tag;
    int addtype;
    ArrayAdapter<String> disAdapter;
    /**
     * Filtered copy of list1 holding only entries whose is_in is "0"; spinner position i always
     * maps to list.get(i) because namelist is built from this list in the same order.
     */
    ArrayList<ChenlieDisPayActivity.ChenlieDisplayBean> list;

    /**
     * Unfiltered entries exactly as received in the "list" extra.
     */
    ArrayList<ChenlieDisPayActivity.ChenlieDisplayBean> list1;

    /**
     * Entry selected in the spinner, forwarded whole as the "bean" extra when the user chooses to
     * add photos.
     */
    private ChenlieDisPayActivity.ChenlieDisplayBean bean;
    ArrayList<Product> products;
    HashMap<Integer, ArrayList<Product>> fenqilists;

    ArrayList<Product> fenqis;
    /**
     * Rows shown by adapter_fenqi; each FenqiBean keeps its 1-based position in num, which the
     * delete handler renumbers so the values stay 1..n.
     */
    ArrayList<FenqiBean> fenqi;
    ArrayList<SubmitGoodsBean> submitGoodslist;
    ArrayList<SubmitCashBean> submitCashlist;

    /**
     * Request code that onActivityResult requires before it reads any product or period data from
     * a returned Intent.
     */
    public static final int REQUEST_CODE_SELECT = 1;
    ProductsAdapter adapter;
    FenqiAdapter adapter_fenqi;
    String typename;
    ArrayList<ChenlieDisPayActivity.DataEntity> typelist;
    /**
     * Times of the period rows; onActivityResult writes the time for period number n at index n -
     * 1, so this list is expected to stay in step with fenqi.
     */
    ArrayList<String> timelist;

    ArrayList<DisPclPhoto> photoDatas;
    ArrayList<CashEntity> discashList;
    ArrayList<CashGoodsEntity> discashgoodsList;
    ArrayList<GoodsEntity> disgoodsList;
    ArrayList<PhotoEntity> disphotosList;
    /**
     * Set to true by every edit path (returned selections, deletes, amount and quantity dialogs)
     * and never reset in this class.
     */
    boolean ischange;
    DisplayBean displayBean;
    ArrayList<DisDataEntity> displayList;
    DisplayDetailBean disDetailBean;
    DisDetailDataEntity data;
    /**
     * Both calendars start at the current moment and are then changed only in their year, month
     * and day fields by the date pickers; clickSubmitBtn compares just those three fields.
     */
    Calendar startTimeCalendar;
    Calendar endTimeCalendar;
    /**
     * Last picked start date (yy, ym, yd) and end date (ly, lm, ld); months are zero-based as
     * delivered by DatePicker.
     */
    int yy, ym, yd;
    int ly, lm, ld;
    String disname;

    @Override
    protected int getLayoutResId() {
        return R.layout.chenlie_pay_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ischange = false;
        initing = false;
        photoDatas = new ArrayList<>();
        fenqilists = new HashMap<>();
        submitGoodslist = new ArrayList<>();
        submitCashlist = new ArrayList<>();
        discashList = new ArrayList<>();
        disgoodsList = new ArrayList<>();
        disphotosList = new ArrayList<>();
        timelist = new ArrayList<>();
        startTimeCalendar = Calendar.getInstance();
        endTimeCalendar = Calendar.getInstance();
        df = new DecimalFormat("###0.00");
        products = new ArrayList<>();
        fenqi = new ArrayList<>();
        fenqis = new ArrayList<>();
        namelist = new ArrayList<>();
        displayList = new ArrayList<>();
        // The shop must be present, since updata calls shop.getId() and the photo screen receives
        // it as an extra.
        shop = getIntent().getParcelableExtra("shop");
        // getParcelableArrayListExtra returns null when the extra is missing, and the loop below
        // then throws NullPointerException, so callers must always pass "list"; an entry with a
        // null is_in also throws in equals.
        list1 = getIntent().getParcelableArrayListExtra("list");
        list = new ArrayList<>();
        // Keeps only entries whose is_in equals "0", e.g. entries with is_in values "0", "1" and
        // "0" leave two entries, at spinner positions 0 and 1.
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).getIs_in().equals("0")) {
                list.add(list1.get(i));
            }
        }
        for (int i = 0; i < list.size(); i++) {
            namelist.add(i, list.get(i).getName());
        }
        // Drop-down rows use the platform simple_spinner_dropdown_item layout, while the closed
        // spinner uses the app's spinner_item_shop_new.
        disAdapter = new ArrayAdapter<>(context,
                R.layout.spinner_item_shop_new, namelist);
        disAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        nameSpinner.setAdapter(disAdapter);
        initProgress();
        adapter = new ProductsAdapter(context, products);
        adapter_fenqi = new FenqiAdapter(context, fenqi);
        // Android's Spinner reports its initial selection through this listener once it has items,
        // so disid, disname and bean refer to the first entry without a user tap; with an empty
        // list the listener never fires and all three stay null.
        nameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                disid = list.get(position).getId();
                disname = list.get(position).getName();
                bean = list.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }


    /**
     * Builds one ProgressDialog that showLoading and hideLoading reuse; tapping outside does not
     * dismiss it.
     */
    protected void initProgress() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在请求数据...");
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the dialog only while the activity is alive, because showing a dialog on a finishing
     * or destroyed activity fails; isDestroyed exists only from API 17, so older devices are
     * checked with isFinishing alone.
     */
    public void showLoading() {
        if (ChenliePayAddAndEditActivity.this != null
                && !ChenliePayAddAndEditActivity.this.isFinishing()) {
            if (Build.VERSION.SDK_INT < 17) {
                progressDialog.show();
            } else {
                if (!ChenliePayAddAndEditActivity.this.isDestroyed()) {
                    progressDialog.show();
                }
            }
        }
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    /**
     * Opens a date picker seeded from startTimeCalendar, so reopening it shows the last chosen
     * start date rather than today.
     */
    @OnClick(R.id.chenlie_pay_add_tv_time_start)
    public void clickStartTime() {
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based, so a picked month index of 2 is stored in
                        // Calendar.MONTH as 2 and formatted as "-03-" by the yyyy-MM-dd pattern.
                        yy = year;
                        ym = monthOfYear;
                        yd = dayOfMonth;

                        startTimeCalendar.set(Calendar.YEAR,
                                yy);
                        startTimeCalendar.set(Calendar.MONTH,
                                ym);
                        startTimeCalendar.set(Calendar.DAY_OF_MONTH,
                                yd);
                        // The text written here is what clickSubmitBtn tests for emptiness and
                        // what updata sends to the server as the start time.
                        String t = TimeUtils.getTime(
                                startTimeCalendar
                                        .getTimeInMillis(),
                                new SimpleDateFormat(
                                        "yyyy-MM-dd"));
                        tv_time_start.setText(t);
                    }
                }, startTimeCalendar
                .get(Calendar.YEAR),
                startTimeCalendar
                        .get(Calendar.MONTH),
                startTimeCalendar
                        .get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
        // Called after show(); it stops a tap outside the picker from dismissing it without a date
        // being chosen.
        datePickerDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Mirror of clickStartTime for the end date: seeds the picker from endTimeCalendar and writes
     * the chosen day, formatted as yyyy-MM-dd, into tv_time_end.
     */
    @OnClick(R.id.chenlie_pay_add_tv_time_end)
    public void clickEndTimeBtn() {
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker v, int year,
                                          int monthOfYear, int dayOfMonth) {
                        ly = year;
                        lm = monthOfYear;
                        ld = dayOfMonth;

                        endTimeCalendar.set(Calendar.YEAR,
                                ly);
                        endTimeCalendar.set(Calendar.MONTH, lm);
                        endTimeCalendar.set(Calendar.DAY_OF_MONTH,
                                ld);
                        String t = TimeUtils.getTime(
                                endTimeCalendar
                                        .getTimeInMillis(),
                                new SimpleDateFormat(
                                        "yyyy-MM-dd"));
                        tv_time_end.setText(t);

                    }
                }, endTimeCalendar
                .get(Calendar.YEAR)
                , endTimeCalendar
                .get(Calendar.MONTH)
                , endTimeCalendar
                .get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
        datePickerDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Click handler bound by ButterKnife to the submit button; all checks happen in
     * clickSubmitBtn.
     */
    @OnClick(R.id.submit_btn)
    public void checkBtn() {
        clickSubmitBtn();
    }

    /**
     * Asks for confirmation before sending; only the positive button calls updata, and the
     * negative button just closes the dialog.
     */
    public void ShowDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("模板已经修改是否确认提交？");

        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                updata();

            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Sends the form only when both dates are filled in and the start day is not after the end
     * day; otherwise it shows a toast and returns without touching the button or calling the
     * server.
     */
    public void clickSubmitBtn() {

        if (TextUtils.isEmpty(tv_time_start.getText().toString())) {
            showToast("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(tv_time_end.getText().toString())) {
            showToast("请选择结束时间");
            return;
        }
        // Compares year, then month, then day. A start year earlier than the end year passes
        // whatever the months are; the same year with start month 4 and end month 3 fails; the
        // same month with start day 10 and end day 9 fails; equal dates pass.
        if (startTimeCalendar.get(Calendar.YEAR) <= endTimeCalendar
                .get(Calendar.YEAR)) {
            if (startTimeCalendar.get(Calendar.YEAR) == endTimeCalendar
                    .get(Calendar.YEAR)) {
                if (startTimeCalendar.get(Calendar.MONTH) <= endTimeCalendar
                        .get(Calendar.MONTH)) {
                    // Within one year this passes when the months differ (the start month is
                    // already known to be smaller) or, for the same month, when the start day is
                    // not later than the end day.
                    if (startTimeCalendar.get(Calendar.MONTH) != endTimeCalendar
                            .get(Calendar.MONTH)
                            || startTimeCalendar.get(Calendar.DAY_OF_MONTH) <= endTimeCalendar
                            .get(Calendar.DAY_OF_MONTH)) {

                        updata();
                    } else {
                        showToast("开始时间不能大于结束时间");
                    }

                } else {
                    showToast("开始时间不能大于结束时间");
                }
            } else {
                updata();
            }
        } else {
            showToast("开始时间不能大于结束时间");
        }

    }

    /**
     * Disables the button and changes its label before the request so a second tap cannot send a
     * duplicate; onFinish and onFailure both restore it.
     */
    private void updata() {
        submitBtn.setText("提交中...");
        submitBtn.setEnabled(false);
        // Sends disid, the free text, the shop id and the two date strings exactly as displayed in
        // yyyy-MM-dd form.
        NetApi.joinIn(context, disid, et_content.getText().toString(), shop.getId(), tv_time_start.getText().toString(), tv_time_end.getText().toString(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                // Result maps the JSON "type" field into result and "msg" into message; the
                // callback throws if result is absent, because equals is called on it.
                Result result = JsonUtil.fromJson(responseInfo.result, Result.class);
                // Only a type of "-1" sets ChenlieDisPayActivity.isRef and opens the add-photo
                // dialog; any other type shows the server message and leaves the form open for
                // another try.
                if (result.getResult().equals("-1")) {
                    showToast(result.getMessage());
                    ChenlieDisPayActivity.isRef = true;
                    showIfAddPicDialog();


                } else {
                    showToast(result.getMessage());
                }
            }

            @Override
            public void onFinish() {
                submitBtn.setText("提交");
                submitBtn.setEnabled(true);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                submitBtn.setText("提交");
                submitBtn.setEnabled(true);
            }
        });
    }

    /**
     * Both buttons finish this activity, so back navigation never returns to the submitted form;
     * the positive one first starts ChenlieDisPayPclActivity with the shop, the selected id and
     * the selected bean.
     */
    private void showIfAddPicDialog() {

        String c = "活动提交成功，是否为活动添加照片?";
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(c)
                .setPositiveButton("添加",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent intent = new Intent(context, ChenlieDisPayPclActivity.class);
                                intent.putExtra("shop", shop);
                                intent.putExtra("id", "" + disid);
                                intent.putExtra("bean", bean);
                                startActivity(intent);
                                finish();
                            }
                        })
                .setNegativeButton("返回",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                finish();
                            }
                        }).create();
        dialog.show();
    }

    /**
     * Handles selections returned for REQUEST_CODE_SELECT. A "type" of 1 replaces the whole
     * products list with the returned "pros"; any other type adds or updates one period row in
     * fenqi keyed by the "num" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT) {
            // ischange is set before the null check, so a RESULT_OK return with no data still
            // marks the form as changed.
            ischange = true;
            if (data == null) return;
            int type = data.getIntExtra("type", 0);
            if (type == 1) {//货物
                // Product selections replace the previous list rather than merging, so the
                // returned "pros" list must contain every product to keep.
                products.clear();
                ArrayList<Product> temp = data.getParcelableArrayListExtra("pros");
                double total = 0;
                for (Product pro : temp) {
                    total += pro.total;
                }

                products.addAll(temp);
                if (products.size() > 0) {
                }
                adapter.notifyDataSetChanged();

                adapter_fenqi.notifyDataSetChanged();
            } else {//兑付
                fenqis.clear();
                ArrayList<Product> temp = data.getParcelableArrayListExtra("pros");
                int showtype = data.getIntExtra("showtype", 0);
                boolean ishave = false;
                // Finds the existing period whose num string equals the "num" extra, e.g. an extra
                // of 2 matches the bean whose num is "2"; when none matches, the block after the
                // loop appends a new period.
                for (FenqiBean s : fenqi) {
                    if (s.getNum().equals("" + data.getIntExtra("num", 0))) {
                        ArrayList<Product> li = s.getList() != null ? s.getList() : new ArrayList<Product>();
                        // For showtype 0 the "money" extra is parsed and stored back through
                        // string concatenation, so "12" is saved as "12.0"; a missing or
                        // non-numeric extra throws from parseDouble.
                        if (showtype == 0) {//现金时添加或修改
                            Double total = Double.valueOf(Double.parseDouble(s.getMoney()));
                            Double m = Double.parseDouble(data.getStringExtra("money"));
                            s.setMoney("" + m);
                            L.d("---------------------------" + m);
                            if (li != null && li.size() > 0 && li.get(0).num == Integer.MAX_VALUE) {//原来有现金，添加现金
                                li.get(0).total = li.get(0).total + temp.get(0).total;

                            } else {//原来没有现金，添加
                                if (li != null && li.size() > 0) {
                                    li.addAll(0, temp);
                                } else {
                                    li = new ArrayList<>();
                                    li.addAll(temp);
                                }
                            }
                        }
                        else {//表明这次是商品
                            if (temp != null && temp.size() > 0) {
                                if (temp.size() > 0) {
                                    if (li != null && li.size() > 0) {
                                        temp.add(0, li.get(0));
                                    }
                                } else {
                                    if (li != null && li.size() > 0) {
                                        temp.add(li.get(0));
                                    }
                                }
                                li.clear();
                                li.addAll(temp);
                            }
                        }
                        // Replaces the bean's product list and time, then writes the same time
                        // into timelist at num - 1, e.g. period 3 updates index 2; an index
                        // outside timelist throws IndexOutOfBoundsException.
                        s.setList(li);
                        s.setTime(data.getStringExtra("time"));
                        timelist.set(data.getIntExtra("num", 0) - 1, data.getStringExtra("time"));
                        ishave = true;
                        break;
                    }
                }
                // A new period keeps the returned list, time, num and money strings unchanged, and
                // its time is appended to timelist so the two lists grow together.
                if (!ishave) {
                    FenqiBean f = new FenqiBean();
                    f.setTime(data.getStringExtra("time"));
                    f.setNum("" + data.getIntExtra("num", 0));
                    f.setList(temp);
                    f.setMoney(data.getStringExtra("money"));
                    timelist.add(data.getStringExtra("time"));
                    fenqi.add(f);
                }
                adapter_fenqi.notifyDataSetChanged();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen without saving anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Edits the money of one period: the field starts with the TextView's current text, and
     * confirming copies the typed text unchanged into both the FenqiBean and the TextView, then
     * marks the form changed.
     */
    private void showChangeTotalDialog(Context c, final TextView tv, final FenqiBean f) {
        View view = LayoutInflater.from(c).inflate(R.layout.dialog_return_goods_total, null);
        ((TextView) view.findViewById(R.id.title_name)).setText("兑付金额");
        final Dialog dialog = new AlertDialog.Builder(context).setView(view).create();
        final EditText totalEdit = (EditText) ButterKnife.findById(view, R.id.price);
        Button sureBtn = (Button) ButterKnife.findById(view, R.id.sureBtn);
        Button cancelBtn = (Button) ButterKnife.findById(view, R.id.cancelBtn);
        totalEdit.setText(tv.getText().toString());
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f.setMoney(totalEdit.getText().toString());
                tv.setText(totalEdit.getText().toString());
                dialog.dismiss();
                ischange = true;
            }
        });
        dialog.show();
        totalEdit.setFocusable(true);
        totalEdit.setFocusableInTouchMode(true);
        totalEdit.requestFocus();
        // The soft keyboard request is posted 300 ms later so it runs after the dialog window has
        // been shown and the field has taken focus.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                AppUtil.showSoftkeyboard(totalEdit);
            }
        }, 300);
    }

    /**
     * One period row: num is its 1-based position as a string, time and money are stored as given,
     * and list holds its products, where a Product whose num is Integer.MAX_VALUE stands for a
     * cash amount kept in total.
     */
    class FenqiBean implements Serializable {
        ArrayList<Product> list;
        String time;
        String num;
        String money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public ArrayList<Product> getList() {
            return list;
        }

        public void setList(ArrayList<Product> list) {
            this.list = list;
        }
    }

    /**
     * Request holder for one product inside a cash entry, with every value kept as a string.
     */
    static class SubmitCashgoodsBean {
        String goods_id;
        String cv_id;
        String name;
        String num;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getCv_id() {
            return cv_id;
        }

        public void setCv_id(String cv_id) {
            this.cv_id = cv_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * Request holder for one cash entry: amount, total, phase, expected time and the products
     * attached to it.
     */
    public static class SubmitCashBean {
        String amount;
        String total;
        String phase;
        String expect_time;
        ArrayList<SubmitCashgoodsBean> goods;

        public ArrayList<SubmitCashgoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(ArrayList<SubmitCashgoodsBean> goods) {
            this.goods = goods;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPhase() {
            return phase;
        }

        public void setPhase(String phase) {
            this.phase = phase;
        }

        public String getExpect_time() {
            return expect_time;
        }

        public void setExpect_time(String expect_time) {
            this.expect_time = expect_time;
        }
    }

    /**
     * Request holder for one product line, with its ids, unit, quantity and type all kept as
     * strings.
     */
    public static class SubmitGoodsBean {
        String goods_id;
        String cv_id;
        String unit;
        String num;
        String type;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getCv_id() {
            return cv_id;
        }

        public void setCv_id(String cv_id) {
            this.cv_id = cv_id;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Id and name pair used as the element type of DisplayBean's data list.
     */
    public static class DisDataEntity {
        private String id;
        private String name;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Gson's SerializedName maps the response field "msg" to message and "type" to result, so the
     * getters read those JSON fields.
     */
    static class Result {
        @SerializedName("msg")
        private String message;
        @SerializedName("type")
        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Response envelope with status, code, message and a list of DisDataEntity items.
     */
    static class DisplayBean {

        private boolean status;
        private int code;
        private String msg;
        private List<DisDataEntity> data;

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(List<DisDataEntity> data) {
            this.data = data;
        }

        public boolean getStatus() {
            return status;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public List<DisDataEntity> getData() {
            return data;
        }
    }

    /**
     * Response envelope like DisplayBean, but carrying a single DisDetailDataEntity.
     */
    static class DisplayDetailBean {

        private boolean status;
        private int code;
        private DisDetailDataEntity data;
        private String msg;

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DisDetailDataEntity data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean getStatus() {
            return status;
        }

        public int getCode() {
            return code;
        }

        public DisDetailDataEntity getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * Detail record with id, name, begin and end times, status and parent id, plus its goods, cash
     * and photo lists; content is typed Object, so callers must check its runtime type before
     * using it.
     */
    public static class DisDetailDataEntity {

        private String id;
        private String name;
        private String begin_time;
        private String end_time;
        private Object content;
        private String common;
        private String status;
        private String org_parent_id;
        private List<GoodsEntity> Goods;
        private List<CashEntity> Cash;
        private List<PhotoEntity> Photo;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setCommon(String common) {
            this.common = common;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setOrg_parent_id(String org_parent_id) {
            this.org_parent_id = org_parent_id;
        }

        public void setGoods(List<GoodsEntity> Goods) {
            this.Goods = Goods;
        }

        public void setCash(List<CashEntity> Cash) {
            this.Cash = Cash;
        }

        public void setPhoto(List<PhotoEntity> Photo) {
            this.Photo = Photo;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public Object getContent() {
            return content;
        }

        public String getCommon() {
            return common;
        }

        public String getStatus() {
            return status;
        }

        public String getOrg_parent_id() {
            return org_parent_id;
        }

        public List<GoodsEntity> getGoods() {
            return Goods;
        }

        public List<CashEntity> getCash() {
            return Cash;
        }

        public List<PhotoEntity> getPhoto() {
            return Photo;
        }


    }

    /**
     * Photo record with id, url, name and num, all strings.
     */
    public static class PhotoEntity {

        private String id;
        private String url;
        private String name;
        private String num;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }
    }

    /**
     * Cash entry record with its own id, a model id, amount, total, phase, time and a product
     * count total, plus the products it covers.
     */
    public static class CashEntity {

        private String id;
        private String model_id;
        private String amount;
        private String total;
        private String phase;
        private String time;
        private String nums_total;
        private List<CashGoodsEntity> goods;

        public void setId(String id) {
            this.id = id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setPhase(String phase) {
            this.phase = phase;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setNums_total(String nums_total) {
            this.nums_total = nums_total;
        }

        public void setGoods(List<CashGoodsEntity> goods) {
            this.goods = goods;
        }

        public String getId() {
            return id;
        }

        public String getModel_id() {
            return model_id;
        }

        public String getAmount() {
            return amount;
        }

        public String getTotal() {
            return total;
        }

        public String getPhase() {
            return phase;
        }

        public String getTime() {
            return time;
        }

        public String getNums_total() {
            return nums_total;
        }

        public List<CashGoodsEntity> getGoods() {
            return goods;
        }

    }

    /**
     * The accessors do not follow the field names: setName and getName use goods_name, and setNum
     * and getNum use goods_nums.
     */
    public static class CashGoodsEntity {

        private String goods_id;
        private String cv_id;
        private String goods_name;
        private String goods_nums;

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setCv_id(String cv_id) {
            this.cv_id = cv_id;
        }

        public void setName(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setNum(String goods_nums) {
            this.goods_nums = goods_nums;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getCv_id() {
            return cv_id;
        }

        public String getName() {
            return goods_name;
        }

        public String getNum() {
            return goods_nums;
        }
    }

    /**
     * Product line record whose values, including quantity, price and conversion fields, are all
     * kept as strings, so callers parse them before doing any arithmetic.
     */
    public static class GoodsEntity {

        private String id;
        private String model_id;
        private String goods_id;
        private String cv_id;
        private String unit;
        private String num;
        private String type;
        private String goods_name;
        private String goods_spec;
        private String goods_convert;
        private String goods_convert_m;
        private String goods_unit_type;
        private String goods_base_price;

        public void setId(String id) {
            this.id = id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setCv_id(String cv_id) {
            this.cv_id = cv_id;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public void setGoods_convert(String goods_convert) {
            this.goods_convert = goods_convert;
        }

        public void setGoods_convert_m(String goods_convert_m) {
            this.goods_convert_m = goods_convert_m;
        }

        public void setGoods_unit_type(String goods_unit_type) {
            this.goods_unit_type = goods_unit_type;
        }

        public void setGoods_base_price(String goods_base_price) {
            this.goods_base_price = goods_base_price;
        }

        public String getId() {
            return id;
        }

        public String getModel_id() {
            return model_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getCv_id() {
            return cv_id;
        }

        public String getUnit() {
            return unit;
        }

        public String getNum() {
            return num;
        }

        public String getType() {
            return type;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public String getGoods_convert() {
            return goods_convert;
        }

        public String getGoods_convert_m() {
            return goods_convert_m;
        }

        public String getGoods_unit_type() {
            return goods_unit_type;
        }

        public String getGoods_base_price() {
            return goods_base_price;
        }


    }

    /**
     * Lists the products of one period inside that period's row; it keeps the owning FenqiBean so
     * a delete removes the item from bean.getList(), and it keeps the ListViewForScrollView so
     * that list's height can be recalculated afterward.
     */
    class FenqiItemAdapter extends BaseSwipeListAdapter<FenqiItemAdapter.ViewHolder> {
        FenqiBean bean;
        ListViewForScrollView list;

        public FenqiItemAdapter(Context context, List datas, FenqiBean bean, ListViewForScrollView list) {
            super(context, datas);
            this.list = list;
            this.bean = bean;
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_chenlie_fenqis;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, View convertview, final int position) {
            Product product = (Product) datas.get(position);
            // Integer.MAX_VALUE as quantity marks a cash entry
            if (product.num == Integer.MAX_VALUE) {
                // Cash rows show only the formatted total after the cash label, e.g. a total of 50
                // is shown as "50.00", and the name, spec and quantity views are hidden.
                holder.mTotal.setText("（现金）" + df.format(product.total));
                holder.mName.setVisibility(View.GONE);
                holder.mSpec.setVisibility(View.GONE);
                holder.mNum.setVisibility(View.GONE);
            } else {
                holder.mName.setText(product.getName());
                // Visibility is set back to VISIBLE explicitly because a recycled view may
                // previously have been bound to a cash row that hid these views.
                holder.mSpec.setVisibility(View.VISIBLE);
                holder.mNum.setVisibility(View.VISIBLE);
                holder.mName.setVisibility(View.VISIBLE);
                holder.mSpec.setText(product.getSpec());
                holder.mNum.setText("" + product.num);
                holder.mTotal.setText("" + df.format(product.total));
            }
            // The position is captured at bind time, so the item removed is the one at that index
            // in bean.getList(); the list height is recalculated after the notify because the
            // nested list does not resize itself.
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mSwipe.close();
                    ischange = true;
                    bean.getList().remove(position);
                    notifyDataSetChanged();
                    setListViewHeightBasedOnChildren(list);
                }
            });
            notifyDataSetChanged();


        }


        class ViewHolder extends BaseSwipeListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.spec)
            TextView mSpec;
            @InjectView(R.id.total)
            TextView mTotal;
            @InjectView(R.id.delete)
            TextView mDelete;
            @InjectView(R.id.swipe)
            SwipeLayout mSwipe;

            /**
             * The injected fields must already be bound when super(view) returns, since mSwipe is
             * used immediately afterward.
             */
            public ViewHolder(View view) {
                super(view);
                mSwipe.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout layout) {
                        // Each time a row is swiped open, the delete button plays a 500 ms Tada
                        // animation after a 100 ms delay.
                        YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(layout.findViewById(R.id.delete));
                    }
                });
            }
        }
    }

    /**
     * Top-level list of period rows backed by the activity's fenqi list; each row shows its
     * number, time and underlined money, and hosts its own nested product list.
     */
    class FenqiAdapter extends BaseSwipeListAdapter<FenqiAdapter.ViewHolder> {

        ArrayList<Product> fqslist;

        public FenqiAdapter(Context context, List datas) {
            super(context, datas);
            this.fqslist = (ArrayList<Product>) datas;
        }

        public void setList(ArrayList<Product> fqslist) {
            this.fqslist = fqslist;
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_chenlie_fenqi;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, View convertview, final int position) {
            final FenqiBean f = (FenqiBean) datas.get(position);
            // Builds the row label from the period number and its time, e.g. number "2" with its
            // time string produces the second-period label followed by that time in parentheses.
            holder.mNum.setText("第" + f.getNum() + "期(" + f.getTime() + ")");
            holder.mMoney.setText(f.getMoney());
            // Underlining the amount marks it as tappable; the click listener below opens
            // showChangeTotalDialog for this period.
            holder.mMoney.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mSwipe.close();
                    // After removing the row, every remaining period is renumbered from 1 in list
                    // order, e.g. deleting period 2 of 1, 2, 3 leaves 1, 2, where the former
                    // period 3 becomes 2.
                    fenqi.remove(position);
                    ischange = true;
                    int index = 1;
                    for (FenqiBean f : fenqi) {
                        f.setNum("" + index);
                        index++;
                    }
                    notifyDataSetChanged();
                }
            });
            holder.mMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChangeTotalDialog(context, holder.mMoney, f);
                }
            });
            // The product header is shown only when the period has at least one product.
            if (f.getList() != null && f.getList().size() > 0) {
                holder.titlell.setVisibility(View.VISIBLE);
            } else {
                holder.titlell.setVisibility(View.GONE);
            }
            // A fresh child adapter is bound to this row's nested list on every bind, so the
            // nested list always shows the current contents of f.getList().
            FenqiItemAdapter adapter1 = new FenqiItemAdapter(context, f.getList(), f, holder.mList);
            holder.mList.setAdapter(adapter1);
            holder.mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Product p = f.getList().get(position);
                    // Cash rows, marked by the Integer.MAX_VALUE quantity, cannot be opened; other
                    // products open FenqiInputDialog, which refreshes adapter_fenqi on save so
                    // every nested list is rebuilt.
                    if (p.num != Integer.MAX_VALUE) {
                        FenqiInputDialog dialog = new FenqiInputDialog(p, adapter_fenqi);
                        dialog.show();
                    }
                }
            });

        }

        class ViewHolder extends BaseSwipeListAdapter.ViewHolder {
            @InjectView(R.id.tv_fenqi_num)
            TextView mNum;
            @InjectView(R.id.tv_fenqi_nmoney)
            TextView mMoney;
            @InjectView(R.id.delete)
            TextView mDelete;
            @InjectView(R.id.fenqislist)
            ListViewForScrollView mList;
            @InjectView(R.id.swipe)
            SwipeLayout mSwipe;
            @InjectView(R.id.fenqi_title_ll)
            LinearLayout titlell;

            public ViewHolder(View view) {
                super(view);
                mSwipe.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout layout) {
                        YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(layout.findViewById(R.id.delete));
                    }
                });
            }
        }
    }

    /**
     * Lists the products in the activity's products list, showing name, display type, quantity and
     * unit; a swipe-to-delete removes the item at the bound position and marks the form changed.
     */
    class ProductsAdapter extends BaseSwipeListAdapter<ProductsAdapter.ViewHolder> {
        public ProductsAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_chenlie_goods;
        }


        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, View convertview, final int position) {
            final Product product = (Product) datas.get(position);
            holder.mName.setText(product.getName());
            holder.mShow.setText(product.getShowtype());
            holder.mNum.setText("" + product.num);
            holder.mUnit.setText("" + product.getShowtypeunit());
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mSwipe.close();
                    products.remove(position);
                    ischange = true;
                    notifyDataSetChanged();
                }
            });
        }

        class ViewHolder extends BaseSwipeListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.showtype)
            TextView mShow;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.unit)
            TextView mUnit;
            @InjectView(R.id.delete)
            TextView mDelete;
            @InjectView(R.id.swipe)
            SwipeLayout mSwipe;

            public ViewHolder(View view) {
                super(view);
                mSwipe.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout layout) {
                        YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(layout.findViewById(R.id.delete));
                    }
                });

            }
        }
    }

    /**
     * Single-choice picker for a display unit: it reuses the goods input layout but hides the
     * quantity and price rows, lists tputlist, and writes the choice into the caller's TextView
     * when confirmed.
     */
    class TypeUnitInputDialog implements View.OnClickListener {
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.unit)
        TextView mUnit;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        String typeid;
        @InjectView(R.id.yuan)
        TextView yuan;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.typelist)
        ListViewForScrollView mTypeList;
        @InjectView(R.id.num_ll)
        LinearLayout num_ll;
        @InjectView(R.id.price_ll)
        LinearLayout price_ll;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;

        /**
         * Field initializers run before the constructor body, so this view is already inflated
         * when ButterKnife.inject binds the fields below to it.
         */
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chenlie_goods_input, null);
        Product product;
        Dialog dialog;
        TextView v;
        ArrayList<String> tputlist;
        int index;

        /**
         * The dialog is not cancelable and init hides its cancel button, so the confirm button is
         * the only way to close it.
         */
        public TypeUnitInputDialog(Product product, ArrayList tputlist, TextView v) {
            ButterKnife.inject(this, view);
            this.dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.tputlist = tputlist;
            this.v = v;
            init();
        }

        void init() {
            mPrice.setEnabled(false);
            mUnit.setText("单位");
            num_ll.setVisibility(View.GONE);
            price_ll.setVisibility(View.GONE);
            mName.setText("选择陈列单位");
            mPrice.setVisibility(View.GONE);
            mNum.setText("" + product.num);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            mCancelBtn.setVisibility(View.GONE);

            // Preselects the first unit equal to the product's current unit, or row 0 when there
            // is no match or no current unit.
            index = 0;
            if (tputlist != null) {
                if (product.getShowtypeunit() != null) {
                    for (int i = 0; i < tputlist.size(); i++) {
                        if (product.getShowtypeunit().equals(tputlist.get(i))) {
                            index = i;
                            break;
                        }
                    }
                }
            }
            final TypeAdapter typeAdapter = new TypeAdapter(context, tputlist, index);
            mTypeList.setAdapter(typeAdapter);
            mTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    L.d(tputlist.get(position));
                    index = position;
                    // The product's unit changes as soon as a row is tapped, before confirmation;
                    // save only copies that value into the caller's TextView.
                    product.setShowtypeunit(tputlist.get(position));
                    mPrice.setText("" + product.getShowtypeunit());
                    typeAdapter.setIndex(position);
                    typeAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sureBtn://确定
                    save();
                    dialog.dismiss();
                    break;
                case R.id.cancelBtn://取消
                    dialog.dismiss();
                    break;
            }
        }

        void save() {
            v.setText(product.getShowtypeunit());
        }

        void show() {

            dialog.show();
        }

        /**
         * Shows each string with a radio button checked only at index; setIndex followed by
         * notifyDataSetChanged moves the check to another row.
         */
        class TypeAdapter extends BaseListAdapter<TypeAdapter.ViewHolder> {
            int index;

            public TypeAdapter(Context context, List datas, int i) {
                super(context, datas);
                this.index = i;
            }

            public void setIndex(int i) {
                this.index = i;
            }

            @Override
            public int getConvertViewLayoutResourceId() {
                return R.layout.item_choice;
            }

            @Override
            public TypeAdapter.ViewHolder onCreatViewHolder(View view) {
                return new TypeAdapter.ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(TypeAdapter.ViewHolder holder, View convertview, int position) {
                holder.mStore.setText("" + datas.get(position));
                if (position == index) {
                    holder.mCheck.setChecked(true);
                } else {
                    holder.mCheck.setChecked(false);
                }
            }


            class ViewHolder extends BaseListAdapter.ViewHolder {
                @InjectView(R.id.checkBtn)
                RadioButton mCheck;
                @InjectView(R.id.name)
                TextView mStore;

                public ViewHolder(View view) {
                    super(view);
                }
            }
        }
    }

    /**
     * Edits one product's quantity, display type and unit: the type list comes from typelist, unit
     * choices come from TypeUnitInputDialog, and confirming saves the product back into products
     * and refreshes the given adapter.
     */
    class InputDialog implements View.OnClickListener {
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.unit)
        TextView mUnit;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        String typeid;
        @InjectView(R.id.yuan)
        TextView yuan;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.typelist)
        ListViewForScrollView mTypeList;
        @InjectView(R.id.price_ll)
        LinearLayout mPricell;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chenlie_goods_input, null);

        Product product;
        ProductsAdapter adapter;
        Dialog dialog;
        int index;

        public InputDialog(Product product, ProductsAdapter adapter) {
            ButterKnife.inject(this, view);
            this.dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            init();
        }

        void init() {
            mUnit.setText("单位");
            mPrice.setFocusable(false);
            yuan.setVisibility(View.GONE);
            mName.setText(product.getName());
            mNum.setText("" + product.num);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);

            // There is no break, so when several types share the product's type name, the last
            // matching index is the one preselected.
            index = 0;
            if (typelist != null) {
                if (product.getShowtype() != null) {
                    for (int i = 0; i < typelist.size(); i++) {
                        if (product.getShowtype().equals(typelist.get(i).getName())) {
                            index = i;
                        }
                    }
                }
            }
            mPrice.setText("" + product.getShowtypeunit());
            final TypeAdapter typeAdapter = new TypeAdapter(context, typelist, index);
            mTypeList.setAdapter(typeAdapter);
            mTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    index = position;
                    // Picking a new type keeps the current unit if the new type also offers it and
                    // otherwise falls back to that type's first unit, because getIndex searches
                    // the new type's units (index is updated first) and returns 0 when nothing
                    // matches.
                    product.setShowtypeunit(typelist.get(position).getUnit().get(getIndex()));
                    mPrice.setText("" + product.getShowtypeunit());
                    typeAdapter.setIndex(position);
                    typeAdapter.notifyDataSetChanged();
                }
            });
            // The price row and the price field both open the unit picker with the units of the
            // currently selected type, and the picker writes its choice back into mPrice.
            mPricell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TypeUnitInputDialog tydialog = new TypeUnitInputDialog(product, typelist.get(index).getUnit(), mPrice);
                    tydialog.show();
                }
            });
            mPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TypeUnitInputDialog tydialog = new TypeUnitInputDialog(product, typelist.get(index).getUnit(), mPrice);
                    tydialog.show();
                }
            });
        }

        /**
         * Returns the position of the product's current unit within the unit list of the type at
         * index, or 0 when it is not found; a null current unit throws in equals.
         */
        int getIndex() {
            int in = 0;
            if (typelist != null) {
                if (typelist.get(index) != null) {
                    for (int i = 0; i < typelist.get(index).getUnit().size(); i++) {
                        if (product.getShowtypeunit().equals(typelist.get(index).getUnit().get(i))) {
                            in = i;
                            break;
                        }
                    }
                }
            }
            return in;
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sureBtn://确定
                    save();
                    // Confirming marks the form changed even when save stores nothing because a
                    // field was empty.
                    ischange = true;
                    dialog.dismiss();
                    break;
                case R.id.cancelBtn://取消
                    dialog.dismiss();
                    break;
            }
        }

        /**
         * Saves only when both quantity and unit text are present; the quantity is parsed as a
         * double, so typing "3" is stored as 3.0 and later shown as "3.0".
         */
        void save() {
            if (!TextUtils.isEmpty(mNum.getText().toString())) {
                product.num = Double.parseDouble(mNum.getText().toString());
                if (!TextUtils.isEmpty(mPrice.getText().toString())) {
                    product.setShowtype(typelist.get(index).getName());

                    // The local index shadows the dialog's index field; the product replaces its
                    // own entry when indexOf finds it in products, otherwise it is appended.
                    int index = products.indexOf(product);
                    L.d(index + "");
                    if (index != -1) {
                        products.set(index, product);
                    } else {
                        products.add(product);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }

        void show() {
            dialog.show();
        }

        class TypeAdapter extends BaseListAdapter<TypeAdapter.ViewHolder> {
            int index;

            public TypeAdapter(Context context, List datas, int i) {
                super(context, datas);
                this.index = i;
            }

            public void setIndex(int i) {
                this.index = i;
            }

            @Override
            public int getConvertViewLayoutResourceId() {
                return R.layout.item_choice;
            }

            @Override
            public TypeAdapter.ViewHolder onCreatViewHolder(View view) {
                return new TypeAdapter.ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(TypeAdapter.ViewHolder holder, View convertview, int position) {
                ChenlieDisPayActivity.DataEntity d = (ChenlieDisPayActivity.DataEntity) datas.get(position);
                holder.mStore.setText(d.getName());
                if (position == index) {
                    holder.mCheck.setChecked(true);
                } else {
                    holder.mCheck.setChecked(false);
                }

            }

            class ViewHolder extends BaseListAdapter.ViewHolder {

                @InjectView(R.id.checkBtn)
                RadioButton mCheck;
                @InjectView(R.id.name)
                TextView mStore;

                public ViewHolder(View view) {
                    super(view);
                }
            }
        }
    }

    /**
     * Edits a non-cash product inside a period: quantity, unit and unit price, with save
     * recomputing the product's total and refreshing the period list.
     */
    class FenqiInputDialog implements View.OnClickListener {
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        String typeid;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_return_goods_input, null);

        Product product;
        FenqiAdapter adapter;
        Dialog dialog;

        public FenqiInputDialog(Product product, FenqiAdapter adapter) {
            ButterKnife.inject(this, view);
            this.dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            init();
        }

        void init() {
            mName.setText(product.getName());
            mNum.setText("" + product.num);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);

            // One radio button is built per unit; getUnits, getUnitIds, getPrices and getCodes are
            // read at the same index, so the four arrays must have equal length.
            for (int i = 0; i < product.getUnits().length; i++) {
                RadioButton tempButton = new RadioButton(context);
                RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT);
                lpn.setMargins(6, 6, 6, 6);
                tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
                tempButton.setButtonDrawable(new ColorDrawable());
                tempButton.setText(product.getUnits()[i]);
                tempButton.setTextSize(12);
                tempButton.setTextColor(0xffffffff);
                // A button is added unless it is unit index 1 and the mid factor equals 1, e.g.
                // three units with mid factor 1 show buttons for indexes 0 and 2 only.
                if (i != 1 || product.getMidFactor() != 1) {
                    mUnitGroup.addView(tempButton, lpn);
                }

                // A product with no unit yet is given the first unit and unit id, and the first
                // button is checked; otherwise the button whose text matches the current unit is
                // checked.
                if (TextUtils.isEmpty(product.unit)) {
                    if (i == 0) {
                        tempButton.setChecked(true);
                        product.unit = product.getUnits()[0];
                        product.unitId = product.getUnitIds()[0];
                    }
                } else {
                    tempButton.setChecked(product.getUnits()[i].equals(product.unit));
                }
                // The tag carries unit, unit id, price text and code in that order; the change
                // listener reads them back by positions 0 to 3.
                tempButton.setTag(new String[]{product.getUnits()[i], product.getUnitIds()[i], product.getPrices()[i] + "", product.getCodes()[i]});
            }
            // The listener is registered after the buttons have been checked, so the initial
            // setChecked calls do not overwrite the product's unit or price.
            mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                    String[] tags = (String[]) tempButton.getTag();
                    mPrice.setText(tags[2]);
                    product.unit = tags[0];
                    product.unitId = tags[1];
                    product.price = Double.parseDouble(tags[2]);
                    product.setCode(tags[3]);
                }
            });
            // A price of 0 counts as unset, so the price of the first unit is shown instead.
            if (product.price == 0) {
                mPrice.setText("" + product.getPrices()[0]);
            } else {
                mPrice.setText("" + product.price);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sureBtn://确定
                    save();
                    ischange = true;
                    dialog.dismiss();
                    break;
                case R.id.cancelBtn://取消
                    dialog.dismiss();
                    break;
            }
        }

        /**
         * Total is recomputed from the typed values, e.g. price 2.5 and quantity 4 give 10.0,
         * which the period list shows as "10.00"; nothing is saved when either field is empty.
         */
        void save() {
            if (!TextUtils.isEmpty(mNum.getText().toString())) {
                product.num = Double.parseDouble(mNum.getText().toString());
                if (!TextUtils.isEmpty(mPrice.getText().toString())) {
                    product.price = Double.parseDouble(mPrice.getText().toString());
                    product.total = product.price * product.num;
                    adapter.notifyDataSetChanged();
                }
            }
        }

        void show() {
            dialog.show();
        }

        class TypeAdapter extends BaseListAdapter<TypeAdapter.ViewHolder> {
            int index;

            public TypeAdapter(Context context, List datas, int i) {
                super(context, datas);
                this.index = i;
            }

            public void setIndex(int i) {
                this.index = i;
            }

            @Override
            public int getConvertViewLayoutResourceId() {
                return R.layout.item_choice;
            }

            @Override
            public TypeAdapter.ViewHolder onCreatViewHolder(View view) {
                return new TypeAdapter.ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(TypeAdapter.ViewHolder holder, View convertview, int position) {
                holder.mStore.setText("ceshi" + position);
                if (position == index) {
                    holder.mCheck.setChecked(true);
                } else {
                    holder.mCheck.setChecked(false);
                }
            }


            class ViewHolder extends BaseListAdapter.ViewHolder {

                @InjectView(R.id.checkBtn)
                RadioButton mCheck;
                @InjectView(R.id.name)
                TextView mStore;

                public ViewHolder(View view) {
                    super(view);
                }
            }
        }
    }
}
