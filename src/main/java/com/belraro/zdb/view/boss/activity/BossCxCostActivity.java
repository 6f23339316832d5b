/*
 * Shows the promotion cost of each item for a chosen period. initView builds six preset periods,
 * selects the first one and calls getDatas. The period can change through three routes: the header
 * popup, the options-menu dialog, or a two-step custom date pick. Each route changes timeData or
 * the custom range and then calls getDatas again. getDatas sends the preset type and the range
 * through NetApi; rows from a successful reply go to initListData, which rebuilds rootView as one
 * section listing them with their summed total, while any other reply shows iv_null.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.common.SingleData;
import com.belraro.zdb.view.dialog.SingleChoiceDialog;
import com.belraro.zdb.view.dialog.TopMiddlePopup;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.InnerListView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 促销费用
 */
public class BossCxCostActivity extends BaseActivity {
    /**
     * Screen size is passed to TopMiddlePopup each time setPopup builds it; this class only reads
     * these values.
     */
    public static int screenW; //屏幕宽

    public static int screenH;

    @InjectView(R.id.rootView)
    LinearLayout rootView;
    @InjectView(R.id.totalMoney)
    TextView totalMoney;

    @InjectView(R.id.header)
    HeaderView headerView;

    @InjectView(R.id.view)
    View viewcut;


    @InjectView(R.id.iv_null)
    LinearLayout iv_null;

    private TopMiddlePopup middlePopup;

    /**
     * The selected preset period; its type is sent with every request, including requests made
     * with a custom range.
     */
    BossTodaySaleActivity.TimeData timeData;
    ArrayList<BossTodaySaleActivity.TimeData> timeDatas;
    /**
     * Both ends start at today, and each picker stores its chosen date so the next dialog opens on
     * it.
     */
    private int start_year;
    private int start_month;
    private int start_day;
    private int end_year;
    private int end_month;
    private int end_day;
    /**
     * Custom range strings taken from the pickers; choosing a preset clears both.
     */
    String start_time;
    String end_time;
    /**
     * Picked dates with the dashes removed, parsed as ints so the two ends can be compared
     * numerically.
     */
    int startlong;
    int endlong;
    /**
     * time1 and times are parallel arrays: index i pairs the request type with its label, and
     * initView indexes time1 by times.length, so the two must stay the same length.
     */
    static String[] time1 = {"today", "thisweek", "thismonth", "yesterday", "lastweek", "lastmonth"};
    static String[] times = {"今日", "本周", "本月",
            "昨日", "上周", "上月"};

    List<GoodsEntity> chenlie;
    List<GoodsEntity> cuxiao;
    List<GoodsEntity> yucun;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_cx_cost;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        timeDatas = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            BossTodaySaleActivity.TimeData timeData = new BossTodaySaleActivity.TimeData();
            timeData.setType(time1[i]);
            timeData.setName(times[i]);
            timeDatas.add(timeData);
        }
        // Index 0 makes the "today" preset the default for the first request.
        timeData = timeDatas.get(0);
        Calendar calendar = Calendar.getInstance();
        start_year = calendar.get(Calendar.YEAR);
        start_month = calendar.get(Calendar.MONTH);
        start_day = calendar.get(Calendar.DAY_OF_MONTH);
        end_year = calendar.get(Calendar.YEAR);
        end_month = calendar.get(Calendar.MONTH);
        end_day = calendar.get(Calendar.DAY_OF_MONTH);
        // Clicking the header's right picture rebuilds the popup with setPopup(0) and drops it
        // down below viewcut.
        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPopup(0);
                middlePopup.showAsDropDown(viewcut);
            }
        });
        // The first request shows the progress bar, and getDatas hides it in onFinish.
        mProgressBar.setVisibility(View.VISIBLE);
        chenlie = new ArrayList<>();
        cuxiao = new ArrayList<>();
        yucun = new ArrayList<>();
        totalMoney.setVisibility(View.GONE);
        getDatas();
    }

    /**
     * The popup's second listener starts the custom range flow.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showTimeSelcet();
        }
    };

    //初始化popupwindow 传入类型
    private void setPopup(int type) {
        // The popup receives both listeners: item clicks select a preset, and the other listener
        // opens the start-date picker.
        middlePopup = new TopMiddlePopup(context, screenW, screenH, onItemClickListener, onClickListener, getItemsName(), type);
    }

    //获取按钮的数据
    private ArrayList<String> getItemsName() {
        // The local list shadows the static field, so the labels are copied from this.times.
        ArrayList<String> times = new ArrayList<>();
        Collections.addAll(times, this.times);
        return times;
    }

    //自定义时间
    public void showTimeSelcet() {
        // Picking a start date stores it and chains straight into the end picker. Cancelling hides
        // the progress bar, shows a toast and leaves the range unchanged.
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                start_year = year;
                start_month = monthOfYear;
                start_day = dayOfMonth;
                start_time = timeFormat;
                startlong = Integer.parseInt(start_time.replace("-", ""));
                showfinish();
            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择开始时间");
            }
        }, start_year, start_month, start_day, true);
        // The static title flag is set again before each dialog because it is shared by every
        // MyDatePickerDialog.
        MyDatePickerDialog.isuptitle = false;
        datePickerDialog.setTitle("请选择开始时间");
        datePickerDialog.show();
    }

    private void showfinish() {
        MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                end_year = year;
                end_month = monthOfYear;
                end_day = dayOfMonth;
                end_time = timeFormat;
                // The comparison holds only while both strings use the same digit layout, since a
                // larger number then means a later day.
                endlong = Integer.parseInt(end_time.replace("-", ""));
                // If the end is before the start, only a toast is shown: nothing reloads and the
                // popup stays open.
                if (endlong < startlong) {
                    showToast("结束时间不能大于开始时间");
                } else {
                    // A valid range reloads with the current preset type plus both strings, puts
                    // the range in the title and closes the popup. The popup exists at this point
                    // because this flow starts from it.
                    getDatas();
                    headerView.getMidTextView().setText(start_time + "~" + end_time + "促销费用");
                    middlePopup.dismiss();

                }
            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择结束时间");
            }
        }, end_year, end_month, end_day, true);
        MyDatePickerDialog.isuptitle = false;
        d.setTitle("请选择结束时间");
        d.show();
    }

    //按钮的监听
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Position i indexes timeDatas, which is in the same order as the popup labels built
            // from times.
            timeData = timeDatas.get(i);
            headerView.getMidTextView().setText(timeData.getName() + "促销费用");
            // Clearing the range means the request carries only the preset type.
            start_time = "";
            end_time = "";
            getDatas();
            middlePopup.dismiss();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu supplies action_history, which onOptionsItemSelected turns into the period
        // dialog.
        getMenuInflater().inflate(R.menu.sale_today, menu);
        return true;
    }

    private void getDatas() {
        NetApi.getBossCxCostData(context, timeData.getType(), start_time, end_time, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // An error of -1 counts as success. Any other code, a null list or an empty list
                // clears rootView, shows iv_null and hides the progress bar.
                MaintainEntity m = JsonUtil.fromJson(responseInfo.result, MaintainEntity.class);
                if (m.getError() == -1) {
                    if (m.getData() != null && m.getData().size() > 0) {
                        ArrayList<GoodsEntity> temps = m.getData();
                        if (temps != null && temps.size() > 0) {
                            initListData(temps);
                        } else {
                            iv_null.setVisibility(View.VISIBLE);
                            rootView.removeAllViews();
                            mProgressBar.setVisibility(View.GONE);
                        }
                    } else {iv_null.setVisibility(View.VISIBLE);   rootView.removeAllViews();
                        mProgressBar.setVisibility(View.GONE);}
                } else {iv_null.setVisibility(View.VISIBLE);  rootView.removeAllViews();
                    mProgressBar.setVisibility(View.GONE);}
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // On failure only a toast appears, and the previously shown list stays on screen.
                showToast(error.errorMsg);

            }
        });
    }

    private void initListData(ArrayList<GoodsEntity> cxModels) {
        // Previous sections are removed so only the newest result is shown.
        rootView.removeAllViews();
        iv_null.setVisibility(View.GONE);
        View view = getLayoutInflater().inflate(R.layout.layout_boss_cx_cost,null);
        ModelHolder modelHolder = new ModelHolder(view);
        modelHolder.title.setVisibility(View.GONE);
        modelHolder.cost.setText("促销费用");
        double total = 0;
        for (GoodsEntity cxModel : cxModels) {
            // Each money string goes through Double.parseDouble, so a null or non-numeric value
            // throws here.
            total+= Double.parseDouble(cxModel.getMoney());
        }
        // This truncates rather than rounds: a total of 12.3456 has the fraction ".3456" of length
        // 5, so it shows "总计：12.34元". A total of 12.5 has ".5" of length 2, so the double itself
        // prints as "总计：12.5元".
        String s=total+"";
        if (s.substring(s.indexOf("."),s.length()).length()>3) {
            modelHolder.total.setText("总计：" + s.substring(0, s.indexOf(".") + 3) + "元");

        }else {
            modelHolder.total.setText("总计：" + total + "元");
        }
        ProAdapter adapter = new ProAdapter(context,cxModels);
        modelHolder.list.setAdapter(adapter);
        rootView.addView(view);
        // The list height is computed after the section is added to rootView, from the adapter's
        // rows.
        setListViewHeightBasedOnChildren(modelHolder.list);
    }

    /**
     * Holds the views of one inflated summary section; the constructor injects them at once.
     */
    static class ModelHolder {

        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.list)
        InnerListView list;
        @InjectView(R.id.total)
        TextView total;
        @InjectView(R.id.cost)
        TextView cost;

        public ModelHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * The data list is untyped, so onBindViewHolder casts each element to GoodsEntity.
     */
    static class ProAdapter extends BaseListAdapter<ProAdapter.ViewHolder> {

        public ProAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_cx_cost;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            GoodsEntity pro = (GoodsEntity) datas.get(position);
            holder.name.setText(pro.getGood_name());
            holder.spec.setText(pro.getGoods_spec());
            holder.num.setText(pro.getGoods_num_des());
            String s=pro.getMoney();
            // 保留两位小数（无小数点时原样显示）
            if (s.indexOf(".") >= 0 && s.substring(s.indexOf("."),s.length()).length()>3) {
                // For example, "7.891" has the fraction ".891" of length 4, so it shows "7.89",
                // and "7.899" also shows "7.89".
                holder.total.setText(""+s.substring(0, s.indexOf(".") + 3));
            }else {
                holder.total.setText(""+s);}
        }

        static class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.child)
            LinearLayout child;
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.spec)
            TextView spec;
            @InjectView(R.id.num)
            TextView num;
            @InjectView(R.id.total)
            TextView total;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
    /**
     * The reply body: BaseResp supplies getError, and the rows come from the "data" key.
     */
    static class MaintainEntity extends BaseResp {

        @SerializedName("data")
        ArrayList<GoodsEntity> data;

        public ArrayList<GoodsEntity> getData() {
            return data;
        }

        public void setData(ArrayList<GoodsEntity> data) {
            this.data = data;
        }
    }
    /**
     * One row of the reply. Only money carries an explicit JSON key; the name, spec and
     * goods_num_des getters feed the row views.
     */
    public static class GoodsEntity {
        private String goods_id;
        private String unit_name;
        private String goods_spec;
        private String goods_name;
        private String shuliang;
        private String goods_num_des;

        public String getGoods_num_des() {
            return goods_num_des;
        }

        public void setGoods_num_des(String goods_num_des) {
            this.goods_num_des = goods_num_des;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }




        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public void setGood_name(String good_name) {
            this.goods_name = good_name;
        }



        public void setShuliang(String shuliang) {
            this.shuliang = shuliang;
        }


        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * The cost shown and summed for each item is read from cuxiao_total_money.
         */
        @SerializedName("cuxiao_total_money")
        private String money;

        public String getGoods_spec() {
            return goods_spec;
        }


        public String getGood_name() {
            return goods_name;
        }


        public String getShuliang() {
            return shuliang;
        }


        public String getMoney() {
            return money;
        }


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home closes the screen and action_history opens the period dialog, and both return true.
        // Any other item is passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_history) {
            selectTime();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    public void selectTime() {
        // The current preset is preselected. A choice replaces timeData, clears the custom range,
        // updates the title and reloads, with no popup to dismiss on this route. The cast relies
        // on the dialog returning elements of timeDatas.
        SingleChoiceDialog dialog = new SingleChoiceDialog(context, "请选择时间段", timeDatas, timeData, new SingleChoiceDialog.OnChoiceListener() {
            @Override
            public void OnChoice(SingleData data) {
                timeData = (BossTodaySaleActivity.TimeData) data;
                headerView.getMidTextView().setText(timeData.getName() + "促销费用");
                start_time = "";
                end_time = "";
                getDatas();
            }
        });
        dialog.show();
    }
}
