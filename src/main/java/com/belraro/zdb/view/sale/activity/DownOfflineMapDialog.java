/*
 * Shows a dialog that cannot be cancelled, locates the current city and reports whether that
 * city's AMap offline map is downloaded or up to date. It also lets the user start, pause and
 * resume the download. The constructor inflates and injects the views before it starts location.
 * The location callback fills cityname and runs the update check, whose result arrives in
 * onCheckUpdate. The confirm button passes a network check into dowm, which switches isdowning,
 * ispuas and the button label, while onDownload writes progress into tv_statu.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.core.AsyncTask;
import com.belraro.zdb.map.AMapLocationUtil;
import com.belraro.zdb.map.LocationInfo;
import com.belraro.zdb.record.PlayManager;
import com.belraro.zdb.record.RecordManager;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.Network;
import com.belraro.zdb.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线地图下载弹出框 
 */
public final class DownOfflineMapDialog implements OfflineMapManager.OfflineMapDownloadListener{
	
	
	 RecordManager recordManager;
	 PlayManager playManager;
	
	 AMapLocationUtil locationUtil;
	 @InjectView(R.id.tv_address)
	TextView tv_address;
	 @InjectView(R.id.tv_statu)
	TextView tv_statu;
	 @InjectView(R.id.cancelBtn)
	Button cancelBtn;
	 @InjectView(R.id.sureBtn)
	Button sureBtn;
	Context context;
	/**
	 * Created only when SDApp.getInstance() is non-null; this dialog is its listener, so progress
	 * and update results arrive in onDownload and onCheckUpdate.
	 */
	OfflineMapManager amapManager = null;
	/**
	 * Set only by onCheckUpdate when no newer map exists; once true, dowm shows a toast instead of
	 * starting a download.
	 */
	boolean isDownload=false;
	/**
	 * True from starting or resuming a download until it is paused; decides whether the confirm
	 * button pauses or starts.
	 */
	boolean isdowning;
	 /**
	  * Set when dowm pauses, so the next start calls restart instead of downloadByCityName.
	  */
	 boolean ispuas;
	 View rootView;
	AlertDialog dialog;
	String cityname;
	String filePath;
	@InjectView(R.id.downstatull)
	LinearLayout downstatull;
	public DownOfflineMapDialog(Context context) {
		this.context=context;
		 // 启动离线地图管理类
        if(SDApp.getInstance()!=null){
		amapManager = new OfflineMapManager(SDApp.getInstance(), this);}
        // initView must run before start, because the location callback writes to tv_address,
        // which is assigned by the injection in initView.
        initView();
        start();
	}
	
	void initView(){
		 // Seeds cityname from preferences so the dialog has a city to show and download before
		 // the first location fix arrives.
		 cityname=PreferenceHelper.getString(SDApp.getInstance(), "zdb.pre",
				"cityname");
		 rootView = LayoutInflater.from(context).inflate(R.layout.dialog_map_down, null);
		ButterKnife.inject(this, rootView);
		dialog=new AlertDialog.Builder(context).setView(rootView).setCancelable(false).create();
		tv_address.setText(cityname);
	}
	
	
	 /**
	  * 定位当前城市，回显并检测离线地图更新
	  */
    public  void start() {
		// 初始化定位
			locationUtil=new AMapLocationUtil(SDApp.getInstance(), new AMapLocationUtil.LocationInfoListener() {
				
				@Override
				public void onReciveLocationInfo(LocationInfo locationInfo) {
					
					if (locationInfo != null) {
						tv_address.setText(locationInfo.getCity());
						// Replaces the stored name, so later downloads use the located city.
						cityname = locationInfo.getCity();
						//开始检测更新
						checkAndrDownload(locationInfo.getCity());
						L.d("dialog获取城市为-->"+locationInfo.getCity());
						AsyncTask<Object, Object, Object> task=new AsyncTask<Object, Object, Object>() {

							@Override
							protected Object doInBackground(Object... params) {
								return null;
							}
							
						};
						task.execute();
					}
				}
			});
			locationUtil.start();
	}
	
    public void showdialog(){
    	dialog.show();
    }
	
		
	/**
	 * 检测是否需要更新
	 * @param cityName
	 */
    private void checkAndrDownload(String cityName) {

		try {
			// 获取下载列表
			List<OfflineMapCity> city = amapManager.getDownloadOfflineMapCityList();
            //判断现在的城市是否下载过，如果下载过则检测是否需要更新地图
			L.d("city size->" + city.size());
			for (int i = 0; i < city.size(); i++) {
				// Matches by containment: a located name such as "Xian City" matches a downloaded
				// entry "Xian", and only a match triggers an update check.
				if (city.get(i).getCity()!=null&&cityName.contains(city.get(i).getCity())) {
					amapManager.updateOfflineCityByName(cityName);// 根据城市名检测是否需要更新
					L.d(cityName + "已经是最新的");
				}
			}
		} catch (AMapException e) {
			e.printStackTrace();

		}
	}
	
	
	    /**
	     * 开始下载高德离线地图
	     * @param cityName
	     */
	    private void downloadMap(String cityName) {
			try {
				// 按照城市名字下载
				amapManager.downloadByCityName(cityName);
			} catch (Exception e) {
				e.printStackTrace();
				L.d("" + e.toString());
				L.d("开启下载失败,请检查网络是否开启!");
				Toast.makeText(context, "开启下载失败,请检查网络是否开启!",
						Toast.LENGTH_SHORT).show();
			}
			
		}
	    /**
	     * 离线地图状态监听接口
	     */
		@Override
		public void onDownload(int status, int completeCode, String downName) {
			
			// Only statuses 0 and 1 change the label; every other status is ignored.
			switch (status) {
	        case 0: // 下载中
	        	tv_statu.setText("已下载 "+ completeCode+ "%");
	        	L.d("下载离线地图"+downName+" "+completeCode + "%");
				break;
	        case 1: // 解压中
	        	tv_statu.setText("已解压 "+completeCode + "%");
	        	L.d("解压离线地图"+downName + " "+completeCode + "%");
	        	if (completeCode==100) {
	        		tv_statu.setText("已安装");
	        		sureBtn.setText("下载");
				}
	        	// The dialog closes on the first unpacking callback, whatever completeCode is.
	        	dialog.dismiss();
	        	break;
	        default:
				break;
			}
			
		}
		
		
		
		/**
		 * 离线地图状态监听
		 */
		@Override
		public void onCheckUpdate(boolean hasNew, String name) {
			
			if (hasNew) {//有更新的是提示没有下载的提示
				tv_statu.setText("未下载");
			} else {//已经是最新的显示下载过了
				tv_statu.setText("已下载");
				isDownload=true;
			}
		}


		/**
		 * 离线地图状态监听
		 */
		@Override
		public void onRemove(boolean success, String name, String cityCode) {
			
		}
		
		/**
		 * 暂停下载
		 */
		public void pause(){
			//检测是否存在下载中的地图，有则暂停
			ArrayList<OfflineMapCity> downList=amapManager.getDownloadingCityList();//获取下载列表
			// Pause is skipped when the downloading list is null or empty.
			if (downList != null
					&& downList.size() > 0) {
				amapManager.pause();//暂停下载
			}
			
		}
	  
		@OnClick(R.id.sureBtn)
		public void clickSure(){
			// On mobile data the download waits for a second confirmation, on other connections it
			// starts at once, and with no connection only a toast is shown.
			if(Network.isNetworkConnected(SDApp.getInstance())){
			if(Network.isMobileConnected(SDApp.getInstance())){
				final AlertDialog.Builder builder =new AlertDialog.Builder(context);
				  builder.setMessage("当前为移动网络确认继续下载吗？");
				  builder.setTitle("提示"); 
				  builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
				  public void onClick(DialogInterface dialog, int which) {
				    dowm();
				    dialog.dismiss();
				    } 
				  });
				  
				  builder.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
					  public void onClick(DialogInterface dialog, int which) { dialog.dismiss();
				      } 
					});
				  builder.create().show();
			}else{
				dowm();
			}
		}
			else{
				Toast.makeText(context, "请检查网络连接", Toast.LENGTH_SHORT).show();
			}
		}
		private void dowm(){
			// Example: a first tap with isDownload false calls downloadMap and shows the pause
			// label; a second tap pauses and sets ispuas; a third tap calls restart rather than a
			// new download.
			if(isdowning){
				//停止
				pause();
				sureBtn.setText("继续");
				isdowning=false;
				ispuas=true;
			}else{
				if(!isDownload){
					if(!ispuas){
						L.d("开始下载-"+cityname+"-任务");
					downloadMap(cityname);
					}else{
						amapManager.restart();
					}
					sureBtn.setText("暂停");
				isdowning=true;
				}else{
					Toast.makeText(context, "已经下载过了", Toast.LENGTH_SHORT).show();
				}
			}
		}
		
		@OnClick(R.id.cancelBtn)
		public void clickCancel(){
			// Cancelling during a download pauses the transfer before the dialog closes.
			if(isdowning){//手动取消时暂停正在进行的下载
				pause();
				sureBtn.setText("继续");
				isdowning=false;
			}
			dialog.dismiss();
		}
		public void show(){
			dialog.show();
		}
}
