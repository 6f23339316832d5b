/*
 * Shows the sales lines fetched from the server in a list and opens ShopListNewActivity for a
 * tapped line, passing its dif_days, index and cust_ids as extras. initView builds the empty
 * adapter, wires the click handler and starts the first fetch. getLineList then replaces list and
 * daylist from the response, and the click handler reads both at tap time. The static isref flag
 * asks onResume to fetch again and is cleared whenever a fetch finishes.
 */
package com.belraro.zdb.view.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 线路列表
 */
public class ChoeseLineAcitivity extends BaseActivity {
    static boolean isfinish = false;
    @InjectView(R.id.list)
    ListView lv;
    LineAdapter adapter;
    /**
     * Rows of the current fetch; the click handler indexes this list by row position, so it must
     * hold the same rows the adapter shows.
     */
    ArrayList<LineDataEntity> list;
    /**
     * dif_days of every row in list, in the same order; the click handler only asks whether it
     * contains "0".
     */
    ArrayList<String> daylist;
    String days;
    /**
     * cust_ids of the last tapped line; an empty value means the line has no shops, so no screen
     * is opened.
     */
    String ids="";
    private String index1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choese_line;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Clears a reload request left in the shared static flag, since initView already fetches
        // the lines itself.
        isref=false;
        list=new ArrayList<>();
        daylist=new ArrayList<>();
        adapter=new LineAdapter(context,list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LineDataEntity item = list.get(position);
                days = item.getDif_days();
                index1 = item.getIndex();
                ids= list.get(position).getCust_ids();
                if (StringUtils.isEmpty(ids)){
                    showToast("该线路下没有店铺");
                }else{
                    // Once any line has dif_days "0", only lines with "0" open the shop list and
                    // taps on other lines do nothing; when no line has "0", every line with shops
                    // opens it. Example: days ["0","3"] let only the first row open, while
                    // ["2","3"] let both open.
                    if (daylist.contains("0")){
                        if (item.getDif_days().equals("0")){
                            Intent intent = new Intent(context, ShopListNewActivity.class);
                            intent.putExtra("days", days);
                            intent.putExtra("index", index1);
                            intent.putExtra("ids", ids);
                            startActivity(intent);
                        }

                   }else{
                        Intent intent = new Intent(context, ShopListNewActivity.class);
                        intent.putExtra("days", days);
                        intent.putExtra("index", index1);
                        intent.putExtra("ids", ids);
                        startActivity(intent);
                    }
                }
            }
        });
        getLineList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
    /**
     * Static, so it is shared by every instance; when true, the next onResume refetches the lines,
     * and onFinish of that fetch sets it back to false. Nothing in this class sets it to true.
     */
    static boolean isref=false;
    @Override
    public void onResume() {
        super.onResume();
        if(isref){
            getLineList();
        }
    }
    public void getLineList(){
          // Shown while the request runs and hidden again in onFinish.
          mProgressBar.setVisibility(View.VISIBLE);
          NetApi.getLineList(context, new RequestCallBack<String>() {
              @Override
              public void onSuccess(ResponseInfo<String> responseInfo) {
                  // A null bean leaves the list as it was and shows nothing; only a non-null bean
                  // with error -1 counts as success, and any other error code shows its msg.
                  ChoeseBean bean = JsonUtil.fromJson(responseInfo.result, ChoeseBean.class);
                  if(bean!=null){
                      if(bean.getError()==-1){
                          // Reassigning the field keeps the click handler, which reads list at tap
                          // time, on the same data handed to the adapter.
                          list=(ArrayList<LineDataEntity>)bean.getData();
                          adapter.changeData(list);
                          // daylist is cleared before it is filled, so it only holds the day
                          // values of the lines from this fetch.
                          daylist.clear();
                          for (LineDataEntity d : list) {
                              daylist.add(d.getDif_days());
                          }
                      }else{
                          showToast(bean.getMsg());
                      }
                  }
              }
              @Override
              public void onFinish() {
                  // Ends the reload request so later resumes do not fetch again until the flag is
                  // set once more.
                  isref=false;
                  mProgressBar.setVisibility(View.GONE);
              }
              @Override
              public void onFailure(HttpException error) {
                  showToast(error.errorMsg);
              }
          });
    }

    /**
     * Response envelope for the line list: error -1 marks success, msg is shown otherwise, and
     * data holds the lines.
     */
    static class ChoeseBean {
        private int error;
        private String msg;
        private List<LineDataEntity> data;

        public void setError(int error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(List<LineDataEntity> data) {
            this.data = data;
        }

        public int getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public List<LineDataEntity> getData() {
            return data;
        }


    }



    /**
     * One line as sent by the server; every value, including dif_days and index, is kept as a
     * String and compared or parsed where it is used.
     */
    public static class LineDataEntity {
        private String cust_num;
        private String visit_time;
        private String index_name;
        private String index;
        private String dif_days;
        private String cust_ids;

        public String getCust_ids() {
            return cust_ids;
        }

        public void setCust_ids(String cust_ids) {
            this.cust_ids = cust_ids;
        }

        public String getIndex_name() {
            return index_name;
        }

        public void setIndex_name(String index_name) {
            this.index_name = index_name;
        }

        public void setVisit_time(String visit_time) {
            this.visit_time = visit_time;
        }

        public void setCust_num(String cust_num) {
            this.cust_num = cust_num;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setDif_days(String dif_days) {
            this.dif_days = dif_days;
        }

        public String getVisit_time() {
            return visit_time;
        }

        public String getCust_num() {
            return cust_num;
        }

        public String getIndex() {
            return index;
        }

        public String getDif_days() {
            return dif_days;
        }

    }

    /**
     * Renders each LineDataEntity into item_choese_line, wording and colouring the visit state
     * from dif_days.
     */
    class LineAdapter extends BaseListAdapter<LineAdapter.ViewHolder>{

        public LineAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_choese_line;
        }

        @Override
        public LineAdapter.ViewHolder onCreatViewHolder(View view) {
            return new LineAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // dif_days chooses the state: "-1" means never visited (black text), "0" means visited
            // (blue text), and anything else is shown as that many days unvisited, e.g. "5" gives
            // "5天未拜访". A null dif_days throws in the string switch.
            LineDataEntity         item = (LineDataEntity) datas.get(position);
            String days = item.getDif_days();
            String ttime = "";
            Double per=0.0;
            switch (days) {
                case "-1":
                    holder.time.setTextColor(getResources().getColor(R.color.black));
                    holder.days.setTextColor(getResources().getColor(R.color.black));
                    ttime="从未拜访";
                    per=0.0;
                    SDApp.df.format(per);
                    break;
                case "0":
                    holder.time.setTextColor(getResources().getColor(R.color.cpb_blue1));
                    holder.days.setTextColor(getResources().getColor(R.color.cpb_blue1));
                    ttime="已拜访";
                    break;
                default:
                    holder.time.setTextColor(getResources().getColor(R.color.black));
                    holder.days.setTextColor(getResources().getColor(R.color.black));
                     ttime=days+"天未拜访";
                    break;
            }
             holder.time.setText(ttime);
            // Lines whose index parses below 1, such as "0", show no visit text at all; a
            // non-numeric or null index throws NumberFormatException.
            if(Integer.parseInt(item.getIndex())<1){
                holder.time.setText("");
            }
             // The days view shows the line name from index_name, in the colour chosen by the
             // switch above.
             holder.days.setText(item.getIndex_name());
        }

        class ViewHolder extends BaseListAdapter.ViewHolder{
            @InjectView(R.id.time)
            TextView time;
            @InjectView(R.id.num)
            TextView num;
            @InjectView(R.id.days)
            TextView days;
            @InjectView(R.id.child)
            LinearLayout child;
            public ViewHolder(View view) {
                super(view);
            }
        }
    }



}
