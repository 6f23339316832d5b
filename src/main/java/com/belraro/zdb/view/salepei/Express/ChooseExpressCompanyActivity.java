package com.belraro.zdb.view.salepei.Express;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.ExpressCompany;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择快递公司
 */
public class ChooseExpressCompanyActivity extends BaseActivity {
    @InjectView(R.id.listview)
    ListView mListview;
    ExpressCompanyAdapter mAdapter;
    /**
     * Replaced wholesale by each successful response, so the click handler reads whatever list the
     * adapter was last given.
     */
    ArrayList<ExpressCompany> mList;
    @InjectView(R.id.et_search)
    EditText et_search;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_express_company;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        mList = new ArrayList<>();
        mAdapter = new ExpressCompanyAdapter(context, mList);
        mListview.setAdapter(mAdapter);
        // An empty keyword loads the full list when the screen opens.
        getCompany("");
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mList directly, which stays in step with the adapter only
                // because both are set to the same list on success.
                ExpressCompany company=  mList.get(position);
                Intent intent=new Intent();
                // ExpressCompany must be Serializable or Parcelable for putExtra to accept it; the
                // caller reads it back under the key "company".
                intent.putExtra("company",company);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit fires a new request, including clearing the field, which sends an
                // empty word.
                String word=s.toString();
                getCompany(word);
            }
        });
    }

    /**
     * Fetches the companies whose name holds the word; an empty word fetches them all.
     */
    private void getCompany(String word) {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getExpressCompany(context, word, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseBean baseBean=  JsonUtil.fromJson(responseInfo.result,BaseBean.class);
               // The server marks success with error "-1"; any other value is treated as a failure
               // and its msg is shown. A missing error field makes getError() null and this call
               // throws.
               if(baseBean.getError().equals("-1")){
                   mList=baseBean.getData();
                   mAdapter.setData(mList);

               }else {
                   showToast(baseBean.getMsg());
               }

            }

            @Override
            public void onFinish() {
                // Hides the spinner on both outcomes; onFailure also hides it, so the two calls
                // overlap harmlessly.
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
     * Response envelope parsed by JsonUtil; field names must match the JSON keys error, msg and
     * data.
     */
    class BaseBean{
        String error;
        String  msg;
        ArrayList<ExpressCompany> data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public ArrayList<ExpressCompany> getData() {
            return data;
        }

        public void setData(ArrayList<ExpressCompany> data) {
            this.data = data;
        }
    }




    /**
     * Binds only the company name; iv_icon is injected but never set here.
     */
    class  ExpressCompanyAdapter extends BaseListAdapter<ExpressCompanyAdapter.ViewHolder>{
        public ExpressCompanyAdapter(Context context, List datas) {
            super(context, datas);
            
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_express_company;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {

            ExpressCompany company=(ExpressCompany)datas.get(position);
            holder.tv_name.setText(company.getType_name());




        }


        public class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.tv_name)
            TextView tv_name;
            @InjectView(R.id.iv_icon)
            ImageView iv_icon;



            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
