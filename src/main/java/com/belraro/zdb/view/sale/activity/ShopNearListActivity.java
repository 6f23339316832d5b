/*
 * Shows a list of nearby shops passed in by the caller and returns the chosen one. initView reads
 * a parcelable ShopNear list from the "shop" extra and copies each entry's fields into a Shop
 * object in shops. It shows a toast when that list is missing or empty. The same list backs
 * ShopListAdatper, so a tapped row's position indexes the entry shown in that row. A tap sends
 * that entry back under the "shop" key with RESULT_OK and closes the screen. The adapter fills
 * name, address, contact and telephone, and loads the shop picture from the image server or falls
 * back to a placeholder.
 */
package com.belraro.zdb.view.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.bean.ShopNear;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.view.widget.HeaderView;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopNearListActivity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;
    private ArrayList<Shop> shops = new ArrayList<Shop>();
    @InjectView(R.id.listview)
    ListView mListview;

    private ArrayList<ShopNear> mShopsListDatas;
    private ShopListAdatper mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_near_list;
    }
    @Override
	protected void initView(Bundle savedInstanceState) {
    	
    	
    	mShopsListDatas=getIntent().getParcelableArrayListExtra("shop");
    	if(mShopsListDatas!=null&&mShopsListDatas.size()>0){
    		for (int i = 0; i < mShopsListDatas.size(); i++) {
    			// Copies each ShopNear into a Shop. Latitude comes from getDimension and the boss
    			// field comes from getContact.
    			Shop shop=new Shop();
    			shop.setAddress(mShopsListDatas.get(i).getAddress());
    			shop.setLongitude(mShopsListDatas.get(i).getLongitude());
    			shop.setLatitude(mShopsListDatas.get(i).getDimension());
    			shop.setBoss(mShopsListDatas.get(i).getContact());
    			shop.setName(mShopsListDatas.get(i).getCust_name());
    			shop.setId(mShopsListDatas.get(i).getCust_id());
    			shop.setTel(mShopsListDatas.get(i).getTelephone());
    			shop.setCt_id(mShopsListDatas.get(i).getCt_id());
    			
				shops.add(shop);
			}
		}else{
			// Runs when the extra is absent or holds no entries. The adapter below is still built
			// from that same list reference.
			showToast("店铺列表没有店铺");
		}

        // The adapter gets mShopsListDatas itself, not shops, so rows and click positions refer to
        // the ShopNear objects.
        mAdapter = new ShopListAdatper(context, mShopsListDatas);
        mListview.setAdapter(mAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, int position,
        			long id) {
        		Intent intent = new Intent();  
        		// The entry is sent as Serializable. This cast succeeds only if ShopNear
        		// implements Serializable; otherwise it throws at runtime.
        		intent.putExtra("shop", (Serializable)mShopsListDatas.get(position));  
        		setResult(RESULT_OK, intent); 
        		finish();
        	}
		});
	}
    /**
     * Row adapter whose layout, holder creation and binding are supplied to BaseListAdapter
     * through the three overrides below.
     */
    class ShopListAdatper extends BaseListAdapter<ShopListAdatper.ViewHolder> {

        ShopListAdatper(Context context, ArrayList<ShopNear> data) {
            super(context, data);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_nearshoplist;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // Assumes every item is a ShopNear, which holds as long as the list passed to the
            // constructor is the only data source.
            ShopNear shop = (ShopNear) datas.get(position);
            holder.mShopNameView.setText(shop.getCust_name());
            holder.mShopAddrView.setText(shop.getAddress());
            holder.shopBossView.setText(shop.getContact());
            holder.shopTelView.setText(shop.getTelephone());
            if (!TextUtils.isEmpty(shop.getHead_pic())) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
                BitmapFactory.decodeFile(shop.getHead_pic(), options);
                // Builds the URL by prefixing NetApi.BaseImgUrl. For example, head_pic "x.jpg"
                // loads BaseImgUrl followed by "x.jpg". The image is scaled to fit within 120x90
                // with its aspect ratio kept.
                Picasso.with(context).load(NetApi.BaseImgUrl + shop.getHead_pic()).resize(120, 90).centerInside().into(holder.iv_pic);
            } else {
                // Resetting to the placeholder matters for reused rows. Without it, a shop with no
                // picture would show the previous shop's image.
                holder.iv_pic.setImageResource(R.drawable.placeholderimg);
            }
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        /**
         * Its five fields are assigned by the generated injector for this holder, so their names
         * and types must match it.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.shopNameView)
            TextView mShopNameView;
            @InjectView(R.id.shopAddrView)
            TextView mShopAddrView;
            @InjectView(R.id.shopBossView)
            TextView shopBossView;
            @InjectView(R.id.shopTelView)
            TextView shopTelView;
            @InjectView(R.id.iv_pic)
            ImageView iv_pic;

			ViewHolder(View itemview) {
                super(itemview);
            }

        }
    }

}
