package com.belraro.zdb.net;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belraro.zdb.SDApp;
import com.belraro.zdb.bean.PclPhoto;
import com.belraro.zdb.bean.ProductUp;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.HttpMethod;
import com.belraro.zdb.http.Request;
import com.belraro.zdb.http.ZPFHttpClient;
import com.belraro.zdb.http.async.RequestTask;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.service.OfflineService;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.boss.activity.BossPreOrderInfoActivity;
import com.belraro.zdb.view.boss.activity.BossStockApplySureActivity;
import com.belraro.zdb.view.boss.activity.BossStockReturnSureActivity;
import com.belraro.zdb.view.salepei.activity.SalePeiOrderDetailActivity;

import java.io.File;
import java.util.ArrayList;

public class NetApi
{
	//网络接口地址
	public static String BASE_URL = "http://api.example/index.php/Mobile";
	public static String BaseImgUrl = "http://api.example/Public/Uploads/";
	public static String UpdateUrl = "http://api.example/update/zdb.php";

	/*
	版本更新
	 */
	public static RequestTask update(Context context,RequestCallBack<String> callBack)
	{
		String url = NetApi.UpdateUrl;
		Request request = new Request.Builder().url(url).context(context).build();
		RequestTask task = ZPFHttpClient.send(request, callBack);
		return task;
	}
	

	/**
	 * 登陆
	 */
	public static RequestTask login(Context context,String user,String pwd,String pushid,RequestCallBack<String> callBack)
	{
		String url = NetApi.BASE_URL + "/Index/login";
		Request request = new Request.Builder().url(url).context(context)
			.addUrlParam("username", user)
			.addUrlParam("password", pwd)
			.build();
		RequestTask task = ZPFHttpClient.send(request, callBack);
		return task;
	}

	/**
	 * 权限验证
	 */
	public static RequestTask check(Context context,String user,String pwd, int mode,RequestCallBack<String> callBack)
	{
		String url = NetApi.BASE_URL + "/index/checkUser";
		Request request = new Request.Builder().url(url).context(context)
			.addUrlParam("username", user)
			.addUrlParam("password", pwd)
			.addUrlParam("role_id",mode)
			.build();
		RequestTask task = ZPFHttpClient.send(request, callBack);
		return task;
	}
	/*************************************以下为接口方法**************************************/
	/**
	 * 获取产品列表				arg:登陆用户的companyId
	 */
	public static RequestTask getProductList(Context context, String companyId, RequestCallBack<String> callBack)
	{
		String url = NetApi.BASE_URL + "/CarsaleGoods/goodsInfoList.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("companyId",companyId)
				.build();
		RequestTask task = ZPFHttpClient.send(request, callBack);
		return task;
	}

	/**
	 * 获取品牌列表
	 */
	public static RequestTask getBrandList(Context context, String companyId, String th, String cust_id, RequestCallBack<String> callBack)
	{
		String url = NetApi.BASE_URL + "/CarsaleGoods/brand.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("companyId",companyId)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("th",th)
				.addUrlParam("cust_id",cust_id)
				.build();
		RequestTask task = ZPFHttpClient.send(request, callBack);
		return task;
	}



	//配送获取品牌列表
	public static RequestTask getBrandListPei(Context context,  String shopId,RequestCallBack<String> callBack)
	{
		String url = NetApi.BASE_URL + "/DeliverGoods/brand.html";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("shopId",shopId)
				.addUrlParam("userId",SDApp.getUserId_2());
		if (SDApp.getUser_2().getRole()==13){
			r.addUrlParam("orderFrom",1);
		}else  if (SDApp.getUser_2().getRole()==23)
			r.addUrlParam("orderFrom",2);
		Request request = r.build();
		RequestTask task = ZPFHttpClient.send(request, callBack);
		return task;
	}



	//根据品牌id获取产品
	public static RequestTask getGoodsList(Context context, String brandId, String shopid, String shoptype, String lastPrice, RequestCallBack<String> callBack)
	{
		String url = NetApi.BASE_URL + "/CarsaleGoods/goods.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("companyId",SDApp.getCompanyId())
				.addUrlParam("brandId",brandId)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("shopId",shopid)
				.addUrlParam("shopType",shoptype)
				.addUrlParam("lastPrice",lastPrice)
				.build();
		RequestTask task = ZPFHttpClient.send(request, callBack);
		return task;
	}

	/**
	 * 获取下单产品列表
	 */
	public static RequestTask getGoodsLists(Context context, String brandId, String shopid, String keyword, RequestCallBack<String> callBack)
	{
		String url = NetApi.BASE_URL + "/CarsaleOrder/orderList";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("org_parent_id",SDApp.getCompanyId())
				.addUrlParam("brand_id",brandId)
				.addUrlParam("cust_id",shopid)
				.addUrlParam("keyword",keyword)
				.build();
		RequestTask task = ZPFHttpClient.send(request, callBack);
		return task;
	}

	//配送获取下单产品列表
	public static RequestTask getGoodsListsPei(Context context,  String brandId,String shopId, String keyword,RequestCallBack<String> callBack)
	{
		String url = NetApi.BASE_URL + "/DeliverOrder/orderList";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("shopId",shopId)
				.addUrlParam("brand_id",brandId)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("keyword",keyword);

		if (SDApp.getUser_2().getRole()==13)
			r.addUrlParam("orderFrom",1);
		else  if (SDApp.getUser_2().getRole()==23)
			r.addUrlParam("orderFrom",2);

		Request request = r.build();
		RequestTask task = ZPFHttpClient.send(request, callBack);
		return task;
	}





	/**
	 * 获取预售获取产品列表
	 */
	public static RequestTask getGoodsListss(Context context, String brandId, String shopid, String keyword, RequestCallBack<String> callBack)
	{
		String url = NetApi.BASE_URL + "/PresaleOrder/orderList";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("brand_id",brandId)
				.addUrlParam("cust_id",shopid)
				.addUrlParam("keyword",keyword)
				.build();
		RequestTask task = ZPFHttpClient.send(request, callBack);
		return task;
	}

	/**
	 * 获取产品列表				arg:登陆用户的companyId
	 */
	public static RequestTask getProductListOrder(Context context, String companyId,String type, RequestCallBack<String> callBack)
	{
		String url = NetApi.BASE_URL + "/CarsaleGoods/goodsInfoList";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("type",type)
				.addUrlParam("companyId",companyId);
		if (type.equals("1"))
			r.addUrlParam("userId",SDApp.getUserId_2());
		Request request = r.build();
		RequestTask task = ZPFHttpClient.send(request, callBack);
		return task;
	}

	/**
	 * 上传经纬度
	 */
	public static <T> RequestTask upLoadGps(Context context, String companyId, String userId,
			double longitude,double latitude, RequestCallBack<String> callBack)
	{
		String url=null;
		if(SDApp.getUser_2().getRole()==23)
			url=NetApi.BASE_URL + "/CarsaleHome/addPos.html";
		else if(SDApp.getUser_2().getRole()==13)
			url=NetApi.BASE_URL + "/DeliverHome/addPos";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("org_parent_id", companyId)
				.addUrlParam("userId", userId)
				.addUrlParam("depot_id", SDApp.getUser_2().getDepotId())
				.addUrlParam("longitude", longitude)
				.addUrlParam("latitude", latitude)
				.build();
		RequestTask task = ZPFHttpClient.send(request, callBack);
		return task;
	}



	/**
	 * 获取已跟进的客户列表
	 */
	public static RequestTask getShopLog(Context context, String userId, String shopId, int page, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleShop/shopLogList";
		Request request =new Request.Builder().url(url).context(context)
				.addUrlParam("userId", userId)
				.addUrlParam("shopId", shopId)
				.addUrlParam("page", page)
				.addUrlParam("companyId",SDApp.getCompanyId())
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 客户签到
	 */
	public static RequestTask shopSignIn(Context context, String companyId, String userId, String shopId, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + (SDApp.getUser_2().getRole()==13 ? "/DeliverHome/addPos" : "/CarsaleHome/addPos.html");
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("org_parent_id", companyId)
				.addUrlParam("userId", userId)
				.addUrlParam("depot_id", SDApp.getUser_2().getDepotId())
				.addUrlParam("shopId", shopId)
				.build();
		return ZPFHttpClient.send(request, callBack);
	}

	/**
	 * 把已有的客户分配给业务员（新建客户查重时选用已存在的店铺）
	 */
	public static RequestTask shopAllot(Context context, String companyId, String userId, String shopId, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleShop/shopAllot";
		Request request =new Request.Builder().url(url).context(context)
				.addUrlParam("companyId", companyId)
				.addUrlParam("userId", userId)
				.addUrlParam("shopId", shopId)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 获取签到数量
	 */
	public static RequestTask getSignCount(Context context, String userId,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/CarsaleHome/signCount.html";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("userId", userId);
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
	/**
	 * 查重新建客户
	 */
	public static RequestTask checkShopRepeat(Context context, String companyId, Shop shop, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/Index/shopRepeatList";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("companyId", companyId)
				.addUrlParam("name", shop.getName())
				.addUrlParam("boss", shop.getBoss())
				.addUrlParam("tel", shop.getTel());
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 新建和修改客户
	 */
	public static <T> RequestTask editShop(final Context context, String userId, Shop shop, int editType, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/index/editShop";
		Request.Builder r=new Request.Builder()
				.url(url)
				.context(context)
				.name("店铺编辑")
				.addUrlParam("userId", userId)
				.addUrlParam("editType", editType)
				.addUrlParam("id", shop.getId())
				.addUrlParam("name", shop.getName())
				.addUrlParam("boss", shop.getBoss())
				.addUrlParam("tel", shop.getTel())
				.addUrlParam("tel2", shop.getTel2())
				.addUrlParam("area", shop.getArea())
				.addUrlParam("dis", shop.getDisId())
				.addUrlParam("type", shop.getTypeId())
				.addUrlParam("longitude", shop.getLongitude())
				.addUrlParam("latitude", shop.getLatitude())
				.addUrlParam("address", shop.getAddress())
				.addUrlParam("province", shop.getProvince())
				.addUrlParam("city", shop.getCity())
				.addUrlParam("qq", shop.getQq())
				.addUrlParam("weixin", shop.getWeixin())
				.addUrlParam("email", shop.getEmail())
				.addUrlParam("district",shop.getDistrict());
		if(!TextUtils.isEmpty(shop.getPicture())&&!shop.getPicture().contains("http://")&&new File(shop.getPicture()).exists())
			r.addFile("picture", new File(shop.getPicture()));
		Request request =r.build();
		request.name="新建或编辑店铺";
		RequestTask task=null;
		if(callBack!=null)//在线
			task= ZPFHttpClient.send(request ,callBack);
		else //离线编辑或添加
		{
			OfflineService.addRequest(request);
			context.startService(new Intent(context,OfflineService.class));
		}
		return task;
	}




	/**
	 * 添加进店记录
	 */
	public static RequestTask addShopLog(Context context, String userId, String shopId,String content,long alarm,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleShop/shopLogAdd";
		Request request =new Request.Builder().url(url).context(context)
				.addUrlParam("userId", userId)
				.addUrlParam("shopId", shopId)
				.addUrlParam("org_parent_id", SDApp.getUser_2().getCompanyId())
				.addUrlParam("content", content==null?"":content)
				.addUrlParam("alarm", alarm)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
	/**
	 * 获取客户陈列信息
	 */
	public static RequestTask geteditShoppic(Context context, String shopid, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/ShopDisplay/getDisplayPic";
		Request request =new Request.Builder().url(url).context(context)
				.addUrlParam("shop_id", shopid)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}



	/**
	 * 提交陈列信息
	 */
	public static RequestTask submitPcl(Context context, String userId, String shopId,String remark, ArrayList<PclPhoto> photos, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleDisplay/addPic.html";
		Request.Builder r=new Request.Builder().url(url).context(context);
		r.addUrlParam("userId", userId)
				.addUrlParam("shopId", shopId)
				.addUrlParam("org_parent_id", SDApp.getUser_2().getCompanyId())
				.addUrlParam("remark", remark==null?"":remark);
		int i=0;

		StringBuilder typeIds=new StringBuilder();
		for(PclPhoto photo:photos)
		{
			if(!TextUtils.isEmpty(photo.getPath()))
			{
				File f=new File(photo.getPath());
				r.addFile("picture["+i+"]", f);
				typeIds.append(photo.getType().getId()).append(",");
				i++;
			}
		}
		if(typeIds.length()>0)
			typeIds=typeIds.deleteCharAt(typeIds.lastIndexOf(","));
		r.addUrlParam("typeId", typeIds.toString());
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 获取陈列列表
	 */
	public static RequestTask getPhotos(Context context, String shopId, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleDisplay/index.html";
		Request.Builder r=new Request.Builder().url(url).context(context);
		r.addUrlParam("userId", SDApp.getUserId_2())
				.addUrlParam("shopId", shopId);
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 跟进页面的 添加和编辑跟进记录接口
	 */
	public static RequestTask addRecordLog(Context context, String userId, String shopId, String filepath, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleShop/shopLogAddFiles.html";
		Request request =new Request.Builder().url(url).context(context)
				.addUrlParam("userId", userId)
				.addUrlParam("shopId", shopId)
				.addUrlParam("org_parent_id", SDApp.getUser_2().getCompanyId())
				.addFile("file", new File(filepath))
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
	/**
	 * 跟进页面的 添加和编辑跟进记录接口
	 */
	public static RequestTask editShopLog(Context context, String userId, String shopId,int logId,String content,long alarm, RequestCallBack callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleShop/shopLogEdit";
		Request request =new Request.Builder().url(url).context(context)
				.addUrlParam("userId", userId)
				.addUrlParam("shopId", shopId)
				.addUrlParam("logId", logId)
				.addUrlParam("content", content==null?"":content)
				.addUrlParam("alarm", alarm)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 客户签到：
	 */
	public static RequestTask signIn(Context context, String id, String address, double longitude, double latitude, String picture, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleHome/signIn.html";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.name("签到")
				.addUrlParam("userId", id)
				.addUrlParam("address", address)
				.addUrlParam("longitude", longitude)
				.addUrlParam("latitude", latitude)
				.addUrlParam("org_parent_id", SDApp.getUser_2().getCompanyId())
				.addFile("picture", new File(picture),"image/jpeg");
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 退货
	 */
	public static RequestTask returnGoods(Context context, String companyId, int type, String userId, String shopId,
										  String remark, String goodsList, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleReturn/add.html";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("companyId", companyId)
				.addUrlParam("userId", userId)
				.addUrlParam("orderWay", type)
				.addUrlParam("shopId", shopId)
				.addUrlParam("remark", remark)
				.addUrlParam("goodsList", goodsList);
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 换货
	 */
	public static RequestTask replaceGoods(Context context, String companyId, String userId, String shopId,
										   String orderWay, String remark, String returnList, String replaceList, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleChange/add.html";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("companyId", companyId)
				.addUrlParam("userId", userId)
				.addUrlParam("shopId", shopId)
				.addUrlParam("orderWay", orderWay)
				.addUrlParam("remark", remark)
				.addUrlParam("goods_in", returnList)
				.addUrlParam("goods_out", replaceList);
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 卖场获取所在仓产品列表 业务员接口
	 */
	public static RequestTask applyGoodsByDepot(Context context, String companyId, String userId, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleApply/applyGoodsByDepot.html";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("userId", userId)
				.addUrlParam("companyId", companyId);
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 库存信息 业务员接口
	 *
	 */
	public static RequestTask applyGoodsNums(Context context, String companyId, String userId,String productId, RequestCallBack<String> callBack)
	{

		String url=NetApi.BASE_URL + "/CarsaleApply/getApplyPageInfo.html";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("companyId", companyId)
				.addUrlParam("goodsId", productId);
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}



	/**
	 * 云平台申请补货  业务员接口
	 */
	public static RequestTask applyStock(Context context, String companyId, String userId, String goodsList, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleApply/mApplyAdd.html";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("userId", userId)
				.addUrlParam("companyId", companyId)
				.addUrlParam("remark", "")
				.addUrlParam("goodsList", goodsList);
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 盘点库存
	 */
	public static RequestTask clearStock2(Context context, String companyId, String userId, String remark, String goodsList, RequestCallBack<String> callBack)
	{
		String url="";
		if (SDApp.getUser_2().getRole()== 23)
			url = NetApi.BASE_URL + "/CarsaleApply/addCarToDepot.html";
		else if (SDApp.getUser_2().getRole()== 13)
			url = NetApi.BASE_URL + "/DeliverApply/addCarToDepot.html";

		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("userId", userId)
				.addUrlParam("return_remark", remark)
				.addUrlParam("goodsList", goodsList);
		if (SDApp.getUser_2().getRole()== 23)
			r.addUrlParam("userId", userId).addUrlParam("companyId", SDApp.getUser_2().getCompanyId());

		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 获取赊欠单详情
	 */
	public static RequestTask getSheqianDetail(Context context, String companyId,String orderId, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarSalesOrder/getCreditorsDetail";
		Request.Builder r=new Request.Builder().url(url)
				.addUrlParam("companyId", companyId)
				.addUrlParam("order_code",orderId);
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 当周今日 预售 欠前
	 */
	public static RequestTask getSaleToday(Context context, String userId, String timewith,String starttime, String endtime, String shopId, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleSummary/orderList.html";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("shopId", shopId)
				.addUrlParam("timeWith", timewith)
				.addUrlParam("start", starttime)
				.addUrlParam("end", endtime)
				.addUrlParam("userId", userId);
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}



	/**
	 * 发货，退货，换货信息接口
	 */
	public static RequestTask getPrientAllOrderInfo(Context context, String pid,String uid,String shopid,String shopname, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/orderCommon/orderPrint";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("shopname", shopname)
				.addUrlParam("shopid", shopid)
				.addUrlParam("companyId", pid)
				.addUrlParam("userId", uid);
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 打印订单信息
	 */
	public static RequestTask getPrientRepOrderInfo(Context context ,String change_id,RequestCallBack<String> callBack)
	{
		String url="";
		if (SDApp.getUser_2().getRole()==23)
			url=NetApi.BASE_URL + "/CarsaleChange/detail.html";
		else if (SDApp.getUser_2().getRole()==13)
			url=NetApi.BASE_URL + "/DeliverOrder/changeDetail2.html";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("orderId", change_id);
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 获取打印信息详情   不同type不同接口
	 */
	public static RequestTask getPrientOrderInfo(Context context ,int type,String change_id,RequestCallBack<String> callBack)
	{
		String url="";
		if (SDApp.getUser_2().getRole()==23){
			if (type==1)
				url=NetApi.BASE_URL + "/CarsaleOrder/detail.html";
			else if (type==6)
				url=NetApi.BASE_URL + "/CarsaleReturn/detail.html";
		}else if (SDApp.getUser_2().getRole()==13){
			if (type==1)
				url=NetApi.BASE_URL + "/DeliverOrder/printDetail";
			else if (type==6)
				url=NetApi.BASE_URL + "/DeliverReturn/printDetail";
		}
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("orderId", change_id);
		if (type==1)
			r.addUrlParam("companyId", SDApp.getCompanyId());
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 还货申请用户取消单子
	 */

	public static RequestTask CancleOrderForReturn(Context context ,String order_id, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CancelCarOrder/cancelTuiOrder";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("return_id", order_id);
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
	/**
	 * 换货申请用户取消单子
	 */

	public static RequestTask CancleOrderForReP(Context context ,String order_id, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CancelCarOrder/cancelChangeOrder";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("change_id", order_id);
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 *  获取已提交待公司审核库存
	 */
	public static RequestTask getStockSureList(Context context, String companyId, String userId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarportApply/getNotReceiving";
		Request.Builder r=new Request.Builder().addUrlParam("companyId", companyId).addUrlParam("userId", userId).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 *  获取已提交待公司审核库存  详情
	 */
	public static RequestTask getStockSureDetialList(Context context, String companyId,String id,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarportApply/getApplyDetail";
		Request.Builder r=new Request.Builder().addUrlParam("companyId", companyId).addUrlParam("orderId", id).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 库存审核提交接口
	 */
	public static RequestTask sendStockSure(Context context, String companyId,String userId, String id,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarportApply/submitApplyGoods";
		Request.Builder r=new Request.Builder().addUrlParam("companyId", companyId).addUrlParam("userId",userId).addUrlParam("orderId", id).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 公司审核库存取消
	 */
	public static RequestTask sendStockCancle(Context context, String depot_out_id, String id,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleApply/cancelReceiving.html";
		Request.Builder r=new Request.Builder().addUrlParam("orderId", id).addUrlParam("userId",SDApp.getUserId_2()).addUrlParam("depot_out_id", depot_out_id)
				.addUrlParam("companyId", SDApp.getUser_2().getCompanyId()).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 获取陈列活动
	 */
	public static RequestTask getDisplayAct(Context context, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/PayDisplays/getDisplayList";
		Request.Builder r=new Request.Builder().addUrlParam("pid", SDApp.getCompanyId()).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
	/**
	 * 获取陈列类型
	 */
	public static RequestTask getDisplayType(Context context,String aid, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/PayDisplays/getDisplayTypeList";
		Request.Builder r=new Request.Builder().addUrlParam("aid", aid).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 获取线路列表
	 */
	public static RequestTask getLineList(Context context, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleLine/lineList.html";
		Request.Builder r=new Request.Builder().url(url).addUrlParam("org_id", SDApp.getCompanyId()).addUrlParam("staff_id", SDApp.getUserId_2()).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 获取线路对应客户列表
	 */
	public static RequestTask getLineShopList(Context context,String index, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleLine/shopList.html";
		Request.Builder r=new Request.Builder().url(url).addUrlParam("org_id", SDApp.getCompanyId()).addUrlParam("staff_id", SDApp.getUserId_2()).addUrlParam("index", index).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	//获取产品盘点公司名称
	public static RequestTask getCompanyInfo(Context context, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleOrder/org.html";
		if (SDApp.getUser_2().getRole()==23)
			url=NetApi.BASE_URL + "/CarsaleOrder/org.html";
		else if (SDApp.getUser_2().getRole()==13)
			url=NetApi.BASE_URL + "/DeliverOrder/org.html";
		Request.Builder r=new Request.Builder().url(url).context(context);
		r.addUrlParam("userId",SDApp.getUserId_2());
		r.addUrlParam("companyId",SDApp.getCompanyId());
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 获取欠款详情列表
	 */
	public static RequestTask getQingQianList(Context context, String shopId, String id , RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleQingqian/detail.html";
		Request.Builder r=new Request.Builder().addUrlParam("orderId",id).addUrlParam("userId",SDApp.getUserId_2()).addUrlParam("shopId",shopId).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 客户欠款提交
	 */
	public static RequestTask submitQingQian(Context context, String qktype, String shopid, String id , String realPrice, String mark,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleQingqian/pay.html";
		Request.Builder r=new Request.Builder().addUrlParam("orderId",id).addUrlParam("shopId",shopid)
				.addUrlParam("userId",SDApp.getUserId_2()).addUrlParam("price",realPrice)
				.addUrlParam("remark",mark).addUrlParam("qkType",qktype).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 获取陈列付费列表
	 */
	public static RequestTask getChenlieDisplay(Context context, String shopId, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/HdDisplay/list";
		Request.Builder r=new Request.Builder().addUrlParam("org_parent_id",SDApp.getCompanyId()).addUrlParam("shop_id",shopId)
				.url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 添加陈列付费活动
	 */
	public static RequestTask addChenlieActive(Context context, String shopId, String actId, String typeId , String startTime, String endTime, String remark, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/PayDisplays/addShopDisplay";
		Request.Builder r=new Request.Builder().addUrlParam("acti_id",actId).addUrlParam("disp_id",typeId)
				.addUrlParam("uid",SDApp.getUserId_2()).addUrlParam("shop_id",shopId).addUrlParam("org_parent_id",SDApp.getCompanyId())
				.addUrlParam("start_time",startTime).addUrlParam("end_time",endTime).addUrlParam("remark",remark).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
	/**
	 * 编辑陈列付费活动
	 */
	public static RequestTask editChenlieActive(Context context, String shopId, String actId, String typeId , String startTime, String endTime,String id,String remark, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/PayDisplays/editShopDisplay";
		Request.Builder r=new Request.Builder().addUrlParam("acti_id",actId).addUrlParam("disp_id",typeId)
				.addUrlParam("uid",SDApp.getUserId_2()).addUrlParam("shop_id",shopId).addUrlParam("org_parent_id",SDApp.getCompanyId())
				.addUrlParam("start_time",startTime).addUrlParam("end_time",endTime).addUrlParam("id",id).addUrlParam("remark",remark).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 提交陈列付费照片
	 */
	public static RequestTask submitChenliePay(Context context, String shopId, String aId, String dId, String remark,
											   String typeId, ArrayList<File> files, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/PayDisplays/addPic";
		Request.Builder r=new Request.Builder().url(url).context(context);

		r.addUrlParam("shop_id", shopId)
				.addUrlParam("uid", SDApp.getUserId_2())
				.addUrlParam("acti_id", aId)
				.addUrlParam("disp_id", dId)
				.addUrlParam("pictype", typeId)
				.addUrlParam("remark", remark==null?"":remark);
		int i=0;

		for(File file:files)
		{
			r.addFile("picture["+i+"]",file);
			i++;
		}
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 提交陈列照片
	 */
	public static RequestTask AddDisPhoto(Context context, String display_id, String name, String shopId, ArrayList<File> files,ArrayList<String> idnames, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/HdDisplay/addPic";
		Request.Builder r=new Request.Builder().url(url).context(context);

		r.addUrlParam("dm_id", display_id)
				.addUrlParam("shop_id", shopId)
				.addUrlParam("staff_id", SDApp.getUserId_2())
				.addUrlParam("remark", name)
				.addUrlParam("org_parent_id", SDApp.getCompanyId());
		int i=0;

		for(File file:files)
		{
			r.addFile("picture["+i+"]",file);
			i++;
		}
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 *  提交订单小票接口
	 */
	public static RequestTask AddOrderPhoto(Context context, String orderid, ArrayList<File> files,ArrayList<String> idnames, RequestCallBack<String> callBack)
	{
		String url=null;
		if (SDApp.getUser_2().getRole()==13)
			url=NetApi.BASE_URL + "/DeliverOrder/ticket.html";
		else if (SDApp.getUser_2().getRole()==23)
			url=NetApi.BASE_URL + "/CarsaleOrder/ticket.html";
		Request.Builder r=new Request.Builder().url(url).context(context);

		r.addUrlParam("orderId", orderid)
				.addFile("picture",files.get(0));
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 *  获取当前的消息数量
	 */
	public static RequestTask getMsgCount(Context context,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/Message/getNoReadCount";
		Request request =new Request.Builder().url(url).context(context)
				.addUrlParam("receive_id", SDApp.getUserId_2())
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 *  获取活动详情
	 */
	public static RequestTask getChenlieActiveData(Context context,String id,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/PayDisplays/getShopDisplayDetial";
		Request.Builder r=new Request.Builder().addUrlParam("id",id).url(url).context(context);
		r.setMot(HttpMethod.GET);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 获取陈列信息列表
	 */
	public static RequestTask getPclInfList(Context context, String companyId, String shopId, int page, String userId, RequestCallBack<String> callBack)
	{
		String url =  NetApi.BASE_URL+"/BossDisplay/pclInfo";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("companyId",companyId)
				.addUrlParam("page",page)
				.build();
		RequestTask task = ZPFHttpClient.send(request, callBack);
		return task;
	}
	/**
	 * 获取老板list
	 */
	public static RequestTask getBossShopList(Context context, String companyId, RequestCallBack<String> callBack)
	{
		String url = NetApi.BASE_URL+"/BossShop/shopList";
		Request request = new Request.Builder().url(url).context(context).addUrlParam("companyId",companyId).build();
		RequestTask task = ZPFHttpClient.send(request, callBack);
		return task;
	}


	/**
	 * 获取老板员工列表
	 */
	public static RequestTask getStaffList(Context context,String companyId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/BossStaff/staffList";
		Request.Builder r=new Request.Builder().url(url).context(context).addUrlParam("companyId",companyId);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 获取老板员工轨迹
	 */
	public static RequestTask getStaffAction(Context context,String companyId,String date,String staffId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/Boss/userActionList";
		Request.Builder r=new Request.Builder().url(url).context(context).addUrlParam("companyId",companyId).
				addUrlParam("date",date).addUrlParam("staffId",staffId);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	public static RequestTask getYujingInfo(Context context,int type,String staff,RequestCallBack<String> callBack)
	{
		String u="";
		if (type==1)
			u= "/Warn/visitShop";
		else if (type==2)
			u="/BossAlarm/unpaiddisplay";
		else if (type==4)
			u="/Warn/sheQian";
		String url=NetApi.BASE_URL +u;
		Request.Builder r=new Request.Builder().addUrlParam("companyId", SDApp.getCompanyId()).url(url).context(context);
		if (type==1)
			r.addUrlParam("userId", staff);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
//预警库存
	public static RequestTask getYujingInfoStock(Context context,RequestCallBack<String> callBack)
	{

		String url=NetApi.BASE_URL +"/Warn/depot";
		Request.Builder r=new Request.Builder().addUrlParam("companyId", SDApp.getCompanyId()).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	public static RequestTask getVistList(Context context,String shopId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/Warn/visitShopUser";
		Request.Builder r=new Request.Builder().addUrlParam("companyId", SDApp.getCompanyId()).addUrlParam("shopId", shopId).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 老板获取仓库
	 */
	public static RequestTask getBossStockList(Context context,String companyId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossStock/getDepotStock";
		Request.Builder r=new Request.Builder().addUrlParam("companyId", companyId).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 老板客户主页数据
	 */
	public static RequestTask getOrderList(Context context,String companyId,int page,String mode,String shopId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossCommon/getShopOrder";
		Request.Builder r=new Request.Builder().addUrlParam("companyId", companyId).addUrlParam("page",page).addUrlParam("shopId",shopId).addUrlParam("type",mode).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}



	/**
	 * 老板退货详情
	 */
	public static RequestTask getReturnDetail(Context context,String return_id,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossSummary/tuiHuoGoodsList";
		Request.Builder r=new Request.Builder().addUrlParam("return_id", return_id).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	public static RequestTask getBossStaffPerformance(Context context,String companyId,String staffId,String type,String start,String end,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossSummary/jiXiao";
		Request.Builder r=new Request.Builder().addUrlParam("companyId", companyId).addUrlParam("userId", staffId).addUrlParam("timeWith", type).addUrlParam("start", start).addUrlParam("end", end).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}



	/**
	 *老板退货dialog
	 */
	public static RequestTask getBossRankReturnlist(Context context,String companyId,String staffId,String type,String start,String end,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossSummary/YwTuiHuo";
		Request.Builder r=new Request.Builder().addUrlParam("companyId", companyId).addUrlParam("userId", staffId).addUrlParam("timeWith", type).addUrlParam("start", start).addUrlParam("end", end).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}





	/**
	 *老板月供概况
	但是没有分页
	 */
	public static RequestTask getBossSaleMonthgk(Context context,String start_time,String end_time,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/Financial/xiaoshou";
		Request.Builder r=new Request.Builder().addUrlParam("pid", SDApp.getCompanyId()).addUrlParam("start_time", start_time).addUrlParam("end_time", end_time).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**老板获取客户数据
	 */
	public static RequestTask getBossShopValue(Context context,String companyId,String shopId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossCommon/getShopData";
		Request.Builder r=new Request.Builder().addUrlParam("companyId", companyId).addUrlParam("shopId", shopId).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}




	/**
	 * 老板今日销售的列表
	 */
	public static RequestTask getBossSaleInfoToday(Context context,String companyId,String staff_id,String timetype,String start,String end,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossSummary/YwSaleCount";
		Request.Builder r=new Request.Builder().addUrlParam("companyId", companyId).addUrlParam("userId", staff_id)
				.addUrlParam("timeWith",timetype)
				.addUrlParam("start",start)
				.addUrlParam("end",end)
				.url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 老板员工排行（新）
	 */
	public static RequestTask getBossRankRolenew(Context context,String starttime, String endtime, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossStaff/staffsort";
		Request.Builder r=new Request.Builder().addUrlParam("companyId", SDApp.getCompanyId()).addUrlParam("starttime", starttime).addUrlParam("endtime", endtime).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 老板商品排行
	 */
	public static RequestTask getBossGoodsSort(Context context,String starttime, String endtime,String staff, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossStaff/salessort";
		Request.Builder r=new Request.Builder().addUrlParam("companyId", SDApp.getCompanyId()).addUrlParam("starttime", starttime).addUrlParam("endtime", endtime).addUrlParam("userId", staff).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 老板客户的维护频次list
	 */
	public static RequestTask getBossMaintainList(Context context,String userId,String timeWith,String start,String end,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossShop/serviceList.html";
		Request.Builder r=new Request.Builder().addUrlParam("companyId", SDApp.getUser_2().getCompanyId()).addUrlParam("timeWith", timeWith)
				.addUrlParam("start", start).addUrlParam("end", end).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 老板客户的维护员工信息
	 */
	public static RequestTask getBossMaintainPeople(Context context,String staffId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/ShopService/servicePart";
		Request.Builder r=new Request.Builder().addUrlParam("staff_id",staffId).addUrlParam("org_parent_id",SDApp.getCompanyId()).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 老板客户的维护员工对应客户明细
	 */
	public static RequestTask getBossMaintainShop(Context context,String staffId,String timeWith,String start,String end, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossShop/weihuShopList.html";
		Request.Builder r=new Request.Builder().addUrlParam("userId",staffId).addUrlParam("companyId",SDApp.getCompanyId())
				.addUrlParam("timeWith",timeWith).addUrlParam("start",start).addUrlParam("end",end).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 老板客户的维护员工维护内容
	 */
	public static RequestTask getBossMaintainDetail(Context context,String staffId,int page, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/ShopService/activitypic";
		Request.Builder r=new Request.Builder().addUrlParam("staffId",staffId).addUrlParam("page",page).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}



	/**
	 * 老板成交客户的员工列表
	 */

	public static RequestTask getBossDealList(Context context,String timeWith,String start,String end, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossOrder/salesmanList.html";
		Request.Builder r=new Request.Builder().addUrlParam("companyId",SDApp.getCompanyId())
				.addUrlParam("timeWith",timeWith).addUrlParam("start",start).addUrlParam("end",end).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 老板成交客户详细列表
	 */

	public static RequestTask getBossDealDetail(Context context,String staffId,String timeWith,String start,String end,int type, RequestCallBack<String> callBack)
	{
		String url="";
		if (type==1)
			url=NetApi.BASE_URL +"/BossOrder/salesOrderList.html";
		else if (type==4)
			url=NetApi.BASE_URL +"/BossOrder/sheQianOrderList.html";
		else if (type==2)
			url=NetApi.BASE_URL +"/BossOrder/returnOrderList.html";
		else if (type==3)
			url=NetApi.BASE_URL +"/BossOrder/changeOrderList.html";
		Request.Builder r=new Request.Builder().addUrlParam("userId",staffId)
				.addUrlParam("timeWith",timeWith).addUrlParam("start", start).addUrlParam("end",end).addUrlParam("companyId",SDApp.getCompanyId()).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 *今日数据上面的点开赊欠列表
	 */

	public static RequestTask getBossTodaySheqianList(Context context,int time,String timeWith,String start,String end , RequestCallBack<String> callBack)
	{
		String url="";
		if (time==4)
			url=NetApi.BASE_URL +"/BossOrder/sheQiansalesmanList.html";
		else if (time==2)
			url=NetApi.BASE_URL +"/BossOrder/returnStaffList.html";
		else if (time==3)
			url=NetApi.BASE_URL +"/BossOrder/changeStaffList.html";
		Request request =new Request.Builder().url(url).context(context).addUrlParam("companyId", SDApp.getCompanyId())
				.addUrlParam("timeWith",timeWith).addUrlParam("start",start).addUrlParam("end",end)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 今日 欠前现付 单子详情列表
	 */
	public static RequestTask getBossTodaySheqianDetailList(Context context,String time,String staffId,String shopid,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossSheQian/sheQianDetailsListA";
		Request.Builder r=new Request.Builder().url(url).context(context).addUrlParam("pid", SDApp.getCompanyId())
				.addUrlParam("time",time).addUrlParam("userId", staffId);
		if (!TextUtils.isEmpty(shopid)) r.addUrlParam("shopid", shopid);
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 今日 欠前 单子详情列表（新）
	 *
	 */
	public static RequestTask getBossTodaySheqianDetaillist(Context context,String time,String start,String end,String staffId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossSummary/sheQianDetailsList";
		Request request =new Request.Builder().url(url).context(context)
				.addUrlParam("companyId", SDApp.getCompanyId())
				.addUrlParam("timeWith",time)
				.addUrlParam("start", start)
				.addUrlParam("end",end)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 *  今日 欠前现付 单子详情
	 */
	public static RequestTask getBossTodaySheqianOrderDetail(Context context,String id,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossSheQian/sheQiansingleOrder";
		Request request =new Request.Builder().url(url).context(context)
				.addUrlParam("orderId", id)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}




	/**
	 * 老板成交列表的 今日销售列表
	 */
	public static RequestTask getBossTodaySaleOrder(Context context, String shopId, String time, String start, String end, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossSummary/salesmanSalesList";
		Request request =new Request.Builder().url(url).context(context)
				.addUrlParam("companyId", SDApp.getCompanyId())
				.addUrlParam("shopId", shopId)
				.addUrlParam("timeWith",time)
				.addUrlParam("start", start)
				.addUrlParam("end",end)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 老板成交列表的 今日商品销售列表
	 */
	public static RequestTask getBossTodaySalePro(Context context, String shopId, String time, String start, String end, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossSummary/goodsList";
		Request request =new Request.Builder().url(url).context(context)
				.addUrlParam("companyId", SDApp.getCompanyId())
				.addUrlParam("shopId", shopId)
				.addUrlParam("timeWith",time)
				.addUrlParam("start", start)
				.addUrlParam("end",end)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 老板今日销售的销售促销列表
	 */
	public static RequestTask getBossTodaySaleCxp(Context context,String time, String start, String end, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossTodaySales/goodsPromotion";
		Request request =new Request.Builder().url(url).context(context)
				.addUrlParam("pid", SDApp.getCompanyId())
				.addUrlParam("timeWith",time)
				.addUrlParam("start", start)
				.addUrlParam("end",end)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 老板退货列表
	 */
	public static RequestTask getBossTodayReturnList(Context context, String shopId, String time, String start, String end, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossSummary/tuiHuoList";
		Request request =new Request.Builder().url(url).context(context)
				.addUrlParam("companyId", SDApp.getCompanyId())
				.addUrlParam("shopId",shopId)
				.addUrlParam("timeWith",time)
				.addUrlParam("start", start)
				.addUrlParam("end",end)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 *
	 * 先经营促销成本(流水)
	 */
	public static RequestTask getBossCWsaleCostList(Context context, String startTime, String endTime, RequestCallBack<String> callBack)
	{
		String action=NetApi.BASE_URL+"/Financial/cuxiao";
		Request request=new Request.Builder().url(action).context(context)
				.addUrlParam("pid", SDApp.getCompanyId())
				.addUrlParam("starttime",startTime)
				.addUrlParam("endtime",endTime)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
	/**
	 *
	 * 先经营账欠款列表(流水)
	 */
	public static RequestTask getBossCWqianKuanList(Context context, String shopId, String time, RequestCallBack<String> callBack)
	{
		String action=NetApi.BASE_URL+"/Financial/qiankuan";
		Request request=new Request.Builder().url(action).context(context)
				.addUrlParam("pid", SDApp.getCompanyId())
				.addUrlParam("shopId",shopId)
				.addUrlParam("time",time)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 *
	 * 老板主页今日销售数据
	 */
	public static RequestTask getBossmaindata(Context context, RequestCallBack<String> callBack)
	{
		String action=NetApi.BASE_URL+"/BossHome/todaysells";
		Request request=new Request.Builder().url(action).context(context)
				.addUrlParam("companyId", SDApp.getCompanyId())
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 *  获取流水界面的促销成本
	 */
	public static RequestTask getBossCxCostData(Context context,String time,String start,String end, RequestCallBack<String> callBack)
	{
		String action=NetApi.BASE_URL+"/BossPromotion/promotionCost.html";
		Request request=new Request.Builder().url(action).context(context)
				.addUrlParam("companyId", SDApp.getCompanyId())
				.addUrlParam("timeWith", time)
				.addUrlParam("start", start)
				.addUrlParam("end", end)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 *  获取先经营的分数概况
	 */
	public static RequestTask getBossScoreData(Context context,String startTime,String end, RequestCallBack<String> callBack)
	{
		String action=NetApi.BASE_URL+"/BossFinance/gaikuang.html";
		Request request=new Request.Builder().url(action).context(context)
				.addUrlParam("companyId", SDApp.getCompanyId())
				.addUrlParam("start_time", startTime)
				.addUrlParam("end_time", end)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	//先经营库存通兵数据
	public static RequestTask getBossTBData(Context context,int type, RequestCallBack<String> callBack)
	{
		String action=NetApi.BASE_URL+"/BossFinance/salesStatus.html";
		Request request=new Request.Builder().url(action).context(context)
				.addUrlParam("companyId", SDApp.getCompanyId()).addUrlParam("type",type)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}




	//先经营主页格子
	public static RequestTask getBosshomeGrid(Context context, RequestCallBack<String> callBack)
	{
		String action=NetApi.BASE_URL+"/BossHome/getNum";
		Request.Builder r= new Request.Builder().addUrlParam("companyId", SDApp.getCompanyId()).url(action).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	//利润概况
	public static RequestTask getBosslirun(Context context,String start_time,String end_time, RequestCallBack<String> callBack)
	{
		String action=NetApi.BASE_URL+"/Financial/lirun";
		Request.Builder r= new Request.Builder().addUrlParam("pid", SDApp.getCompanyId()).addUrlParam("start_time",start_time).addUrlParam("end_time",end_time).url(action).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	//利润排名
	public static RequestTask getBosslirunpm(Context context,String start_time,String end_time, RequestCallBack<String> callBack)
	{
		String action=NetApi.BASE_URL+"/Financial/lirunpm";
		Request.Builder r= new Request.Builder().addUrlParam("pid", SDApp.getCompanyId()).addUrlParam("start_time",start_time).addUrlParam("end_time",end_time).url(action).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	//利润排名详情
	public static RequestTask getBosslirunpmDetail(Context context, String brand_id, String start_time, String end_time, RequestCallBack<String> callBack)
	{
		String action=NetApi.BASE_URL+"/Financial/lirunpmxx";
		Request.Builder r= new Request.Builder().addUrlParam("pid", SDApp.getCompanyId()).addUrlParam("start_time",start_time).addUrlParam("end_time",end_time).addUrlParam("brand_id",brand_id).url(action).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

//客户维护
	public static RequestTask getBossShopLog(Context context, String staff_id, String org_parent_id, int page,RequestCallBack<String> callBack)
	{
		String action=NetApi.BASE_URL+"/ShopService/servicePartInfo";
		Request request=new Request.Builder().url(action).context(context)
				.addUrlParam("staff_id", staff_id)
				.addUrlParam("org_parent_id", org_parent_id)
				.addUrlParam("type", page)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}



	//老板员工主页前三数据
	public static RequestTask getBossStaffSalesList(Context context, String companyId, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossStaff/YwSaleRank";
		Request.Builder r=new Request.Builder().url(url).context(context).addUrlParam("companyId",companyId);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
	public static RequestTask getBossStaffVistList(Context context, String companyId, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossStaff/baiFangRank";
		Request.Builder r=new Request.Builder().url(url).context(context).addUrlParam("companyId",companyId);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	public static RequestTask getBossWorkTime(Context context, String companyId, String startday, String endday, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossStaff/worktime.html";
		Request.Builder r=new Request.Builder().url(url).context(context).addUrlParam("companyId",companyId).addUrlParam("startday",startday).addUrlParam("endday",endday);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	public static RequestTask getBossVisit(Context context, String companyId, String userId, String startTime, String endTime, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossStaff/visitinfo";
		Request.Builder r=new Request.Builder().url(url).context(context).addUrlParam("companyId",companyId).addUrlParam("userId",userId).addUrlParam("starttime",startTime).addUrlParam("endtime",endTime);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 老板客户页面客户下单分布
	 */
	public static RequestTask getBossSalesListByShops(Context context, String companyId, String startTime, String endTime, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL +"/BossShop/salesListByshops.html";
		Request.Builder r=new Request.Builder().url(url).context(context).addUrlParam("companyId",companyId)
				.addUrlParam("start_time",startTime).addUrlParam("end_time",endTime);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 获取预售主页数据
	 */
	public static RequestTask getSaleYuHomeData(Context context,String userId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/PresaleHome/index.html";
		Request.Builder request= new Request.Builder().url(url).context(context)
				.addUrlParam("staffId",userId);
		if (SDApp.getUser_2().getRole()==12)
			request.addUrlParam("orderFrom",1);
		else if (SDApp.getUser_2().getRole()==23)
			request.addUrlParam("orderFrom",2);

		Request request1 = request.build();
		RequestTask task= ZPFHttpClient.send(request1 ,callBack);
		return task;
	}

	/**
	 * 获取客户列表
	 * param 1 跟进x天未跟进， 2 拜访x天未拜访，3 欠款x元
	 */
	public static RequestTask getShopListYu(Context context,String userId,int flag,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/PresaleShop/index.html";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("flag",flag).addUrlParam("userId",userId);
		if (SDApp.getUser_2().getRole()==12)
			r.addUrlParam("orderFrom",1);
		else if (SDApp.getUser_2().getRole()==23)
			r.addUrlParam("orderFrom",2);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}
	/**
	 * 获取上家信息
	 */
	public static RequestTask getShopLastInfoYu(Context context,String shopId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL+"/PresaleShop/detail.html";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("orderFrom", 1)
				.addUrlParam("shopId", shopId);
		if (SDApp.getUser_2().getRole()==12)
			r.addUrlParam("orderFrom",1);
		else if (SDApp.getUser_2().getRole()==23)
			r.addUrlParam("orderFrom",2);
		Request request=r.build();
		RequestTask task=ZPFHttpClient.send(request,callBack);
		return task;
	}
	/**
	 * 获取所在仓库存品牌
	 */
	public static RequestTask getCurStockBrandListYu(Context context,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL+"/PresaleGoods/brand.html";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2());
		if (SDApp.getUser_2().getRole()==12)
			r.addUrlParam("orderFrom",1);
		else if (SDApp.getUser_2().getRole()==23)
			r.addUrlParam("orderFrom",2);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 * 获取所在仓某品牌下的商品列表
	 */
	public static RequestTask getCurStockByBrandIdYu(Context context,String BrandId,String shopId,String shopType,String lastPrice,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL+"/PresaleGoods/goods.html";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2()).addUrlParam("shopId",shopId)
				.addUrlParam("shopType",shopType).addUrlParam("lastPrice",lastPrice)
				.addUrlParam("brandId",BrandId);
		if (SDApp.getUser_2().getRole()==12)
			r.addUrlParam("orderFrom",1);
		else if (SDApp.getUser_2().getRole()==23)
			r.addUrlParam("orderFrom",2);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 * 预售提交订单
	 */
	public static RequestTask submitOrderYckYu(Context context, String shopId, String orderWay, String remark, ArrayList<ProductUp> goodsList,ArrayList<ProductUp> cuxiaoList,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/PresaleOrder/add.html";
		Request.Builder r= new Request.Builder().url(url).context(context)
				.addUrlParam("goodsList",""+ JsonUtil.toJson(goodsList))
				.addUrlParam("cuxiaoList",""+JsonUtil.toJson(cuxiaoList))
				.addUrlParam("shopId", shopId)
				.addUrlParam("userId", SDApp.getUserId_2())
				.addUrlParam("orderWay", orderWay)
				.addUrlParam("remark",remark);
		if (SDApp.getUser_2().getRole()==12)
			r.addUrlParam("orderFrom",1);
		else if (SDApp.getUser_2().getRole()==23)
			r.addUrlParam("orderFrom",2);
		r.setMot(HttpMethod.POST);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	//获取活动商品
	public static RequestTask getAcGoods(Context context,String shopType,String goodsList ,String goodsnum,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL+"/PresaleOrder/getActivity.html";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("depot_id",SDApp.getUser_2().getDepotId()).addUrlParam("goods_id",goodsList)
				.addUrlParam("goods_num",goodsnum).addUrlParam("cust_type",shopType);
		if (SDApp.getUser_2().getRole()==12)
			r.addUrlParam("orderFrom",1);
		else if (SDApp.getUser_2().getRole()==23)
			r.addUrlParam("orderFrom",2);
		r.setMot(HttpMethod.POST);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 * 退货
	 */

	public static RequestTask returnGoodsYu(Context context,String shopId,int orderId, String remark,ArrayList<ProductUp> goodsList,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL+"/PresaleOrder/return.html";
		Request.Builder r= new Request.Builder().url(url).context(context)
				.addUrlParam("shopId", shopId)
				.addUrlParam("userId", SDApp.getUserId_2())
				.addUrlParam("remark", remark)
				.addUrlParam("orderWay", orderId)
				.addUrlParam("goodsList",""+JsonUtil.toJson(goodsList));
		if (SDApp.getUser_2().getRole()==12)
			r.addUrlParam("orderFrom",1);
		else if (SDApp.getUser_2().getRole()==23)
			r.addUrlParam("orderFrom",2);
		Request request=r.build();
		RequestTask task=ZPFHttpClient.send(request,callBack);
		return task;
	}
	/**
	 * 换货
	 */
	public static RequestTask replaceGoodsYu(Context context,String shopId,int orderWary,String remark,ArrayList<ProductUp> goods_out,ArrayList<ProductUp> goods_in,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL+"/PresaleOrder/change.html";
		Request.Builder r= new Request.Builder().url(url).context(context)
				.addUrlParam("shopId", shopId)
				.addUrlParam("userId", SDApp.getUserId_2())
				.addUrlParam("orderWay", orderWary)
				.addUrlParam("remark", remark)
				.addUrlParam("goods_out",""+JsonUtil.toJson(goods_out))
				.addUrlParam("goods_in",""+JsonUtil.toJson(goods_in));
		if (SDApp.getUser_2().getRole()==12)
			r.addUrlParam("orderFrom",1);
		else if (SDApp.getUser_2().getRole()==23)
			r.addUrlParam("orderFrom",2);
		Request request=r.build();
		RequestTask task=ZPFHttpClient.send(request,callBack);
		return task;
	}


	/**
	 * 获取售前单子
	 */

	public static RequestTask getYuOrderDetail(Context context, int type, String orderId, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL;
		String u="";
		if (type == 1)
			u = "/PresaleOrder/detail";
		else if (type == 2)
			u="/PresaleSummary/returnDetail.html";
		else if (type == 3)
			u="/PresaleSummary/changeDetail.html";
		url = url + u;
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("userId", SDApp.getUserId_2())
				.addUrlParam("orderId", orderId);
		if (SDApp.getUser_2().getRole()==12)
			r.addUrlParam("orderFrom",1);
		else if (SDApp.getUser_2().getRole()==23)
			r.addUrlParam("orderFrom",2);
		Request request= r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	//用户取消单子
	public static RequestTask CancleOrderYu(Context context,String order_id,int type,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL;
		String u="";
		if (type==1)
			u="/PresaleOrder/cancel.html";
		else if (type==2)
			u="/PresaleOrder/cancelReturn.html";
		else if (type==3)
			u="/PresaleOrder/cancelChange.html";
		url=url+u;
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("orderId",order_id).addUrlParam("userId",SDApp.getUserId_2());
		if (SDApp.getUser_2().getRole()==12)
			r.addUrlParam("orderFrom",1);
		else if (SDApp.getUser_2().getRole()==23)
			r.addUrlParam("orderFrom",2);
		Request request=r.build();
		RequestTask task=ZPFHttpClient.send(request,callBack);
		return task;
	}


	//获取配送主页数据
	public static RequestTask getSaleHomePeiData(Context context, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/DeliverHome/index.html";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2()).addUrlParam("depot_id",SDApp.getUser_2().getDepotId()).build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 售前取消请求
	 */
	public static RequestTask cancelSaleYuOrder(Context context, String orderId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsalePreOrder/cancel";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("orderId", orderId)
				.addUrlParam("userId", SDApp.getUserId_2())
				.addUrlParam("companyId", SDApp.getCompanyId()).build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 获取客户列表配送
	 */
	public static RequestTask getShopListPei(Context context,String userId,RequestCallBack<String> callBack)
	{

		String url=NetApi.BASE_URL + "/DeliverShop/index.html";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("userId",userId).build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	public static RequestTask getReOrderDetailPei(Context context, String orderId, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/DeliverReturn/detail";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("orderId",orderId).build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
	//取消退货
	public static RequestTask cancelOrder(Context context, String orderId,RequestCallBack<String> callBack)
	{
		String url = NetApi.BASE_URL + "/DeliverReturn/cancel";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("order_id",orderId).addUrlParam("user_id",SDApp.getUserId_2()).build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	//送货员确认送货
	public static RequestTask sureOrder(Context context, String orderId,RequestCallBack<String> callBack)
	{
		String url = NetApi.BASE_URL + "/DeliverReturn/pay";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("order_id",orderId).addUrlParam("userId",SDApp.getUserId_2()).build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 提交订单配送
	 */

	public static RequestTask submitOrderYckPei(Context context, String shopId, String orderWay, String orderId, String money, String remark,ArrayList<ProductUp> goodsList,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/PresaleOrder/add.html";
		Request.Builder r= new Request.Builder().url(url).context(context)
				.addUrlParam("goodsList",""+JsonUtil.toJson(goodsList))
				.addUrlParam("shopId", shopId)
				.addUrlParam("userId", SDApp.getUserId_2())
				.addUrlParam("orgId",SDApp.getUser_2().getCompanyId())
				.addUrlParam("orderId", orderId)
				.addUrlParam("money", money)
				.addUrlParam("orderWay", orderWay)
				.addUrlParam("remark",remark);

		r.setMot(HttpMethod.POST);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 * 售前提交订单配送
	 */

	public static RequestTask submitSaleYuOrder(Context context, String shopId, String orderWay, String remark, ArrayList<ProductUp> goodsList,ArrayList<ProductUp> cuxiaoList,ArrayList<ProductUp> duijiangList,ArrayList<ProductUp> chenlieList,int type,RequestCallBack<String> callBack)
	{
		String url="";
		if (type==3)
			url=NetApi.BASE_URL + "/CarsalePreOrder/add";
		else
			url=NetApi.BASE_URL + "/PresaleOrder/orgStaffAdd";

		Request.Builder r= new Request.Builder().url(url).context(context)
				.addUrlParam("goodsList",""+JsonUtil.toJson(goodsList))
				.addUrlParam("cuxiaoList",""+JsonUtil.toJson(cuxiaoList))
				.addUrlParam("duijiangList",""+JsonUtil.toJson(duijiangList))
				.addUrlParam("chenlieList",""+JsonUtil.toJson(chenlieList))
				.addUrlParam("shopId",shopId)
				.addUrlParam("userId", SDApp.getUserId_2())
				.addUrlParam("companyId",SDApp.getCompanyId())
				.addUrlParam("orderWay",orderWay)
				.addUrlParam("orderFrom","2")
				.addUrlParam("remark",remark);

		r.setMot(HttpMethod.POST);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	//获取配送 循环下单 退货 单子详情
	public static RequestTask getPeiOrderDetail(Context context,int type,String orderId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL;
		String u="";
		if (type==1)
			u="/DeliverOrder/preDetail";
		else if (type==2)
			u="/carOrder/detail.html";
		else if (type==3)
			u="/DeliverOrder/changeDetail.html";
		else if (type==4)
			u="/DeliverOrder/detail";
		else if (type==5)
			u="/DeliverReturn/detail";
		else if (type==6)
			u="/CarChange/detail";
		else if (type==7)
			u="/DeliverReturn/detail";
		url=url+u;
		Request.Builder r=new Request.Builder().url(url).context(context);
		if (type==1){
			r.addUrlParam("orderId", orderId).addUrlParam("userId", SDApp.getUserId_2());
		}else if (type==2 || type==7)
			r.addUrlParam("orderId", orderId);
		else if (type==3)
			r.addUrlParam("orderId", orderId).addUrlParam("userId", SDApp.getUserId_2());
		else if (type==4)
			r.addUrlParam("orderId", orderId);
		else if (type==5)
			r.addUrlParam("return_id", orderId);
		else if (type==6)
			r.addUrlParam("change_id", orderId);

		Request request =r.build();
		RequestTask task=ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 * 获取客户详情
	 */
	public static RequestTask getShopData(Context context,String shopId ,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/DeliverShop/detail.html";
		Request.Builder r=new Request.Builder().url(url).context(context).addUrlParam("shopId", shopId)
				.addUrlParam("userId", SDApp.getUserId_2());
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 配送获取订类型判断列表 预售单
	 */
	public static RequestTask getOrderLists(Context context, String shopId, int type, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL;
		String u="";
		if (type==1)
			u="/DeliverOrder/preList.html";
		else if (type==2)
			u="/carOrder/carOrder.html";
		else if (type==3)
			u="/DeliverOrder/changeList.html";
		url=url+u;
		Request.Builder r=new Request.Builder().addUrlParam("shopId", shopId)
				.addUrlParam("userId", SDApp.getUserId_2())
				.url(url).context(context);

		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 配送获取订单列表 售前下单
	 */
	public static RequestTask getSaleYuOrderLists(Context context, String shopId, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsalePreOrder/list";
		Request.Builder r=new Request.Builder().addUrlParam("shopId", shopId)
				.addUrlParam("userId", SDApp.getUserId_2())
				.addUrlParam("companyId", SDApp.getCompanyId())
				.url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
	/**
	 * 配送用户取消订单
	 */
	public static RequestTask CancleOrderPei(Context context,String shopId,String order_id,int type,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL;
		String u="";
		if (type==1)
			u="/DeliverOrder/cancel.html";
		else if (type==2)
			u="/PresaleOrder/deliverCancelReturn.html";
		else if (type==3)
			u="/PresaleOrder/deliverCancelChange.html";
		url=url+u;
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("orderId",order_id).addUrlParam("shopId",shopId).addUrlParam("userId",SDApp.getUserId_2());
		Request request=r.build();
		RequestTask task=ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 * 配送用户获取取消订单
	 */
	public static RequestTask getCancleOrderPei(Context context,String shopId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/DeliverReturn/list";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("shopId",shopId).addUrlParam("userId",SDApp.getUserId_2());
		Request request= r.build();
		RequestTask task=ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 * 售后提交
	 */
	public static RequestTask UpGoodsOrder(Context context,String is_th, int type,String shopId,
										   String orderId,String orgId, String orderWay, String money, String remoney,
										   String remark, ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> goodsList, ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> goods_in,
										   ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> goods_out,String orderFrom , RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL;
		String u="";
		if (type==1)
			u="/DeliverOrder/add.html";
		else if (type==2)
			u="/carReturn/add.html";
		else if (type==3)
			u="/DeliverOrder/change.html";
		url=url+u;

		Request.Builder r=new Request.Builder().url(url).context(context);
		if (type==1){
			r.addUrlParam("goodsList",""+JsonUtil.toJson(goodsList))
					.addUrlParam("orderId",orderId)
					.addUrlParam("orderWay",orderWay)
					.addUrlParam("shopId", shopId)
					.addUrlParam("userId", SDApp.getUserId_2())
					.addUrlParam("orgId",orgId)
					.addUrlParam("remark",remark)
					.addUrlParam("orderFrom",orderFrom)
					.addUrlParam("is_tk",is_th)
					.addUrlParam("money",money)
			;
		}else if (type==2){
			r.addUrlParam("goodsList",""+JsonUtil.toJson(goodsList))
					.addUrlParam("staff_id",SDApp.getUserId_2())
					.addUrlParam("cust_id", shopId)
					.addUrlParam("total_money",money)
					.addUrlParam("pay_money","0")
					.addUrlParam("return_remark",remark)
					.addUrlParam("order_id",orderId)
					.addUrlParam("return_way",orderWay)
			;
		}else if (type ==3){
			r.addUrlParam("goods_in",""+JsonUtil.toJson(goods_in))
					.addUrlParam("goods_out",""+JsonUtil.toJson(goods_out))
					.addUrlParam("orderId",orderId)
					.addUrlParam("shopId", shopId)
					.addUrlParam("userId",SDApp.getUserId_2())
					.addUrlParam("orgId",orgId)
					.addUrlParam("remark",remark)
					.addUrlParam("orderWay",orderWay);
		}
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}


	/**
	 * 退货
	 */
	public static RequestTask upGoodsList(Context context, String shopId, String money
			, String remark,int orderWay,ArrayList<ProductUp> goodsList,
									  RequestCallBack<String> callBack){

		String url=NetApi.BASE_URL + "/DeliverReturn/add.html";
		Request.Builder r= new Request.Builder().url(url).context(context)
				.addUrlParam("goodsList",""+JsonUtil.toJson(goodsList))
				.addUrlParam("staff_id", SDApp.getUserId_2())
				.addUrlParam("cust_id",shopId)
				.addUrlParam("total_money",money)
				.addUrlParam("pay_money","0")
				.addUrlParam("return_remark",remark)
				.addUrlParam("return_way",orderWay)
				;
		Request request=r.build();
		RequestTask task=ZPFHttpClient.send(request,callBack);
		return task;
	}
	/**
	 * 售前退货
	 */
	public static RequestTask upGoodsListSale(Context context, String shopId, String money
			, String remark,int orderWay,ArrayList<ProductUp> goodsList,
									  RequestCallBack<String> callBack){

		String url=NetApi.BASE_URL + "/DeliverReturn/orgStaffAdd";
		Request.Builder r= new Request.Builder().url(url).context(context)
				.addUrlParam("goodsList",""+JsonUtil.toJson(goodsList))
				.addUrlParam("staff_id", SDApp.getUserId_2())
				.addUrlParam("cust_id",shopId)
				.addUrlParam("total_money",money)
				.addUrlParam("pay_money","0")
				.addUrlParam("return_remark",remark)
				.addUrlParam("return_way",orderWay)
				;
		Request request=r.build();
		RequestTask task=ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 *  获取客户的欠款列表数据  配送
	 */
	public static RequestTask getShopSheqianListPei(Context context ,String shopId, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/DeliverQingqian/order.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("shopId", shopId)
				.addUrlParam("userId", SDApp.getUserId_2())
				.build();
		RequestTask task=ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 客户欠款提交 配送
	 */
	public static RequestTask submitQingQianPei(Context context, String qktype, String shopid, String id , String realPrice, String mark,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/DeliverQingqian/pay.html";
		Request.Builder r=new Request.Builder().addUrlParam("orderId",id).addUrlParam("shopId",shopid)
				.addUrlParam("userId",SDApp.getUserId_2()).addUrlParam("price",realPrice)
				.addUrlParam("remark",mark).addUrlParam("qkType",qktype).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 获取欠款详情列表 配送
	 */
	public static RequestTask getQingQianListPei(Context context,String shopId,String id , RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/DeliverQingqian/detail.html";
		Request.Builder r=new Request.Builder().addUrlParam("orderId",id).addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("shopId",shopId).url(url).context(context);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/*
	获取当周 今日欠前数据
	 */

	public static RequestTask getSaleTodays(Context context,int type, String timeWith,String starttime, String endtime, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL ;
		String u;
		if (type==1)
			u="/PresaleSummary/today.html";
		else
			u="/DeliverSummary/today.html";
		url = url + u;
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("start", starttime)
				.addUrlParam("end", endtime)
				.addUrlParam("userId",SDApp.getUserId_2());
		if (type==1){
			if (SDApp.getUser_2().getRole()==12){
				r.addUrlParam("orderFrom",1).addUrlParam("timeWith", timeWith);
			}else if (SDApp.getUser_2().getRole()==23){
				r.addUrlParam("orderFrom","2,3").addUrlParam("timeWith", timeWith);
			}
		}
		else {
			if (SDApp.getUser_2().getRole()==13){
				r.addUrlParam("timeWith", timeWith);
			}
		}
		Request request= r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 *修改客户编辑客户
	 */
	public static RequestTask editShopYu(final Context context, String userId, Shop shop, int editType,String path,String ct_id, RequestCallBack<String> callBack)
	{
		String url="";
		if (editType==2)
			url=NetApi.BASE_URL + "/PresaleShop/addShop.html";
		else
			url=NetApi.BASE_URL+"/CarsaleShop/addShop.html";

		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("userId", userId)
				.addUrlParam("tel", shop.getTel())
				.addUrlParam("name", shop.getName())
				.addUrlParam("boss", shop.getBoss())
				.addUrlParam("longitude", shop.getLongitude())
				.addUrlParam("latitude", shop.getLatitude())
				.addUrlParam("province", shop.getProvince())
				.addUrlParam("city", shop.getCity())
				.addUrlParam("address", shop.getAddress())
				.addUrlParam("creditcode",shop.getCreditcode())
				.addUrlParam("turnover",shop.getTurnover())
				.addUrlParam("id_card",shop.getShenfen())
				.addUrlParam("district",shop.getDistrict());
		if (editType==2){
			if (SDApp.getUser_2().getRole()== 12){
				r.addUrlParam("orderFrom", 1);
			}
			else if (SDApp.getUser_2().getRole()== 23){
				r.addUrlParam("orderFrom", 2);
			}
		}else {
			if (SDApp.getUser_2().getRole()==23){
				r.addUrlParam("commpanyId", SDApp.getUser_2().getCompanyId());
				r.addUrlParam("ct_id",ct_id);
			}
		}

		if(!StringUtils.isEmpty(path))
		{
			r.addFile("picture", new File(path));
		}
		Request request =r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 获取待收货的库存申请
	 */
	public static RequestTask getStockSureListpei(Context context,String companyId,String userId,RequestCallBack<String> callBack)
	{
		String url ="";
		if (SDApp.getUser_2().getRole()== 23)
			url=NetApi.BASE_URL + "/CarsaleApply/getNotReceiving.html";
		else if (SDApp.getUser_2().getRole()== 13)
			url=NetApi.BASE_URL + "/DeliverApply/getNotReceiving.html";

		Request.Builder r=new Request.Builder().addUrlParam("userId", userId).url(url).context(context);

		if (SDApp.getUser_2().getRole()== 23)
			r.addUrlParam("companyId", companyId);

		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 获取当前车库库存
	 */
	public static RequestTask getCurStockpei(Context context, String companyId, String userId, int type, RequestCallBack<String> callBack)
	{
		String url ="";
		if (SDApp.getUser_2().getRole()== 23)
			url=NetApi.BASE_URL + "/CarsaleApply/getCarportInfo.html";
		else if(SDApp.getUser_2().getRole()== 13 && type == 1)
		{
			url=NetApi.BASE_URL + "/DeliverApply/getCarportInfo.html";
		}
		else if (SDApp.getUser_2().getRole()== 13 && type == 3)
		{
			url = NetApi.BASE_URL + "/DeliverApply/getReturnStock.html";
		}

		Request.Builder r=new Request.Builder().url(url).context(context).addUrlParam("userId", userId);

		if (SDApp.getUser_2().getRole()== 23)
			r.addUrlParam("companyId", companyId);

		Request request = r.build();

		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 业务员获取当前库存
	 */
	public static RequestTask getStaffCurStock(Context context,String companyId,String userId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/BossStock/getCarStock";
		Request.Builder r = new Request.Builder().url(url).context(context).addUrlParam("userId",userId)
				.addUrlParam("companyId", companyId);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}



	/**
	 *  获取已提交待公司审核库存  详情
	 */
	public static RequestTask getStockSureDetialListpei(Context context, String companyId, String id, RequestCallBack<String> callBack)
	{
		String url ="";
		if (SDApp.getUser_2().getRole() == 23)
			url=NetApi.BASE_URL + "/CarsaleApply/getApplyDetail.html";
		else if (SDApp.getUser_2().getRole() == 13)
			url =NetApi.BASE_URL + "/DeliverApply/getApplyDetail.html";

		Request.Builder r=new Request.Builder().addUrlParam("orderId", id).url(url).context(context);

		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 库存审核提交接口
	 */
	public static RequestTask sendStockSurepei(Context context, String companyId, String userId, String id, String apply_id,RequestCallBack<String> callBack)
	{
		String url = "";
		if (SDApp.getUser_2().getRole()== 23)
			url = NetApi.BASE_URL + "/CarsaleApply/submitApplyGoods";
		else if (SDApp.getUser_2().getRole()== 13)
			url = NetApi.BASE_URL + "/DeliverApply/submitApplyGoods.html";

		Request.Builder r=new Request.Builder().addUrlParam("userId", userId).addUrlParam("depotOutId", id)
				.addUrlParam("applyId", apply_id).url(url).context(context);

		if (SDApp.getUser_2().getRole()== 23)
			r.addUrlParam("companyId", companyId);

		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	//获取业务员主页数据
	public static RequestTask getSaleHomeDataNew (Context context, String userId, String companyId, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleHome/index.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",userId).addUrlParam("companyId",companyId).build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	//获取用户配置
	public static RequestTask getUserConfig (Context context, String userId, String companyId, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleHome/userconfig.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",userId).addUrlParam("companyId",companyId).build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 获取客户列表
	 */
	public static RequestTask getShopList(Context context,String userId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleShop/shopList.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",userId)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 获取附近客户列表
	 */
	public static RequestTask getShopNearList(Context context, Double la, Double ln, RequestCallBack<String> callBack)
	{
		String url="";
		if(SDApp.getUser_2().getRole()== 23){
			url=NetApi.BASE_URL + "/CarsaleShop/shopSearch";
		}
		else if (SDApp.getUser_2().getRole()==12){
			url=NetApi.BASE_URL + "/PresaleShop/shopSearch";
		}
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId", SDApp.getUserId_2())
				.addUrlParam("companyId",SDApp.getCompanyId())
				.addUrlParam("wd","")
				.addUrlParam("longitude",ln)
				.addUrlParam("latitude",la).build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 获取客户列表 --搜索
	 */
	public static RequestTask getShopListForSearch(Context context,String key,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleLine/shopSearch.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("staff_id",SDApp.getUserId_2())
				.addUrlParam("org_id", SDApp.getCompanyId())
				.addUrlParam("keyword",key)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 配送获取客户列表 --搜索
	 */
	public static RequestTask getShopListPeiForSearch(Context context,String key,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/DeliverShop/shopSearch";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("keyword",key)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 获取产品列表 --搜索 预售下单用
	 */
	public static RequestTask getGoodsListForSearch1(Context context,String key,String shopId,String shoptype,
													 String lastPrice, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/PresaleGoods/search.html";
		Request.Builder build = new Request.Builder().url(url).context(context)
				.addUrlParam("keyword",key)
				.addUrlParam("lastPrice",lastPrice)
				.addUrlParam("shopType",shoptype)
				.addUrlParam("shopId",shopId);
		if(SDApp.getUser_2().getRole()==23){
			build.addUrlParam("companyId",SDApp.getCompanyId());
		}else if (SDApp.getUser_2().getRole()==12){
			build.addUrlParam("userId",SDApp.getUserId_2());
		}
		Request request = build.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}





	/**
	 * 获取产品列表 --搜索
	 */
	public static RequestTask getGoodsListForSearchSale(Context context,String key,String shopId,
														String lastPrice,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleGoods/search.html";
		Request.Builder build =new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("companyId",SDApp.getCompanyId())
				.addUrlParam("shopId",shopId)
				.addUrlParam("lastPrice",lastPrice)
				.addUrlParam("keyword",key);
		Request request = build.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}





	/**
	 * 获取下单产品列表 --搜索
	 */
	public static RequestTask getGoodsListForSearch(Context context, String cust_id,String key,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleOrder/orderSearch";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("org_parent_id", SDApp.getCompanyId())
				.addUrlParam("cust_id",cust_id)
				.addUrlParam("keyword", key)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 *  配送获取下单产品列表 --搜索
	 */
	public static RequestTask getGoodsListForSearchPei(Context context, String cust_id,String key,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/DeliverOrder/orderSearch";
		Request.Builder build = new Request.Builder().url(url).context(context)
				.addUrlParam("userId", SDApp.getUserId_2())
				.addUrlParam("shopId",cust_id)
				.addUrlParam("keyword", key);
		if(SDApp.getUser_2().getRole()==13){
			build.addUrlParam("orderFrom",1);
		}
		else if (SDApp.getUser_2().getRole()==23){
			build.addUrlParam("orderFrom",2);
		}
		Request request = build.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/*
	确认线路
	 */
	public static RequestTask sureShopLine(Context context,String index,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleLine/setVisitTime.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("staff_id", SDApp.getUserId_2())
				.addUrlParam("org_id",SDApp.getCompanyId())
				.addUrlParam("index",index)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}



	/**
	 * 获取上家信息
	 */
	public static RequestTask getShopLastInfo(Context context, String companyId, String shopId, RequestCallBack<String> callBack)
	{
		String url =  NetApi.BASE_URL+"/CarsaleShop/getShopData.html";
		Request.Builder r = new Request.Builder().url(url).context(context).addUrlParam("companyId",companyId)
				.addUrlParam("userId", SDApp.getUserId_2())
				.addUrlParam("shopId",shopId);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 更新门头照
	 */
	public static RequestTask updateShopPic(Context context,String shopId,String path ,RequestCallBack<String> callBack)
	{
		String url =  NetApi.BASE_URL+"/CarsaleShop/updateShopHead";
		Request.Builder r = new Request.Builder().url(url).context(context).addUrlParam("commpanyId",SDApp.getCompanyId())
				.addUrlParam("userId", SDApp.getUserId_2())
				.addFile("picture",new File(path))
				.addUrlParam("shopId",shopId);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	//更换预售门头照
	public static RequestTask updateShopPicYu(Context context,String shopId,String path ,RequestCallBack<String> callBack)
	{
		String url =  NetApi.BASE_URL+"/PresaleShop/updateShopHead";
		Request.Builder r = new Request.Builder().url(url).context(context)
				.addUrlParam("userId", SDApp.getUserId_2())
				.addFile("picture",new File(path))
				.addUrlParam("shopId",shopId);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 提交订单
	 */
	public static RequestTask submitOrderYck2(Context context, String money, String shopId, String orderWay, String remark, ArrayList<ProductUp> goodsList,ArrayList<ProductUp> cuxiaoList,ArrayList<ProductUp> duijiangList,ArrayList<ProductUp> chenlieList,String yfk,Double total,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleOrder/add.html";
		Request.Builder r= new Request.Builder().url(url).context(context).addUrlParam("goodsList",""+JsonUtil.toJson(goodsList))
				.addUrlParam("cuxiaoList",""+JsonUtil.toJson(cuxiaoList))
				.addUrlParam("duijiangList",""+JsonUtil.toJson(duijiangList))
				.addUrlParam("chenlieList",""+JsonUtil.toJson(chenlieList))
				.addUrlParam("shopId", shopId)
				.addUrlParam("userId", SDApp.getUserId_2())
				.addUrlParam("companyId", SDApp.getUser_2().getCompanyId())
				.addUrlParam("orderWay", orderWay)
				.addUrlParam("money",money)
				.addUrlParam("orderFrom", "1")
				.addUrlParam("moneyTotal",total+"")
				.addUrlParam("moneyYck",yfk)
				.addUrlParam("remark",remark);
		r.setMot(HttpMethod.POST);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}



	/**
	 * 预售下单
	 */
	public static RequestTask submitOrderYck3(Context context, String orderId,String money,String shopId, String orderWay, String remark, ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> goodsList,
											  ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> cuxiaoList, ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> duijiangList,
											  ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> chenlieList, Double ordertotal, Double goodsyufu, String dpyufu, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsaleOrder/add.html";
		Request.Builder r= new Request.Builder().url(url).context(context)
				.addUrlParam("goodsList",""+JsonUtil.toJson(goodsList))
				.addUrlParam("cuxiaoList",""+JsonUtil.toJson(cuxiaoList))
				.addUrlParam("duijiangList",""+JsonUtil.toJson(duijiangList))
				.addUrlParam("chenlieList",""+JsonUtil.toJson(chenlieList))
				.addUrlParam("preorderId", orderId)
				.addUrlParam("shopId", shopId)
				.addUrlParam("userId", SDApp.getUserId_2())
				.addUrlParam("companyId", SDApp.getUser_2().getCompanyId())
				.addUrlParam("orderWay", orderWay)
				.addUrlParam("money",money)
				.addUrlParam("orderFrom", "2")
				.addUrlParam("moneyTotal",ordertotal+"")
				.addUrlParam("moneyYfk",goodsyufu+"")
				.addUrlParam("moneyYck",dpyufu)
				.addUrlParam("remark",remark);
		r.setMot(HttpMethod.POST);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 * 今日欠前页面搜索
	 */
	public static RequestTask getSaleTodayQing(Context context, int flag,int type, String pid, String time, String start, String end, RequestCallBack<String> callBack)
	{
		String url="";
		if (SDApp.getUser_2().getRole()==23 && type==3)
			url=NetApi.BASE_URL + "/CarsaleQingqian/orderList.html";
		else if (SDApp.getUser_2().getRole()==23 && type==1)
			url=NetApi.BASE_URL + "/CarsaleQingqian/qingqianList.html";
		else if (SDApp.getUser_2().getRole()==13)
			url=NetApi.BASE_URL + "/DeliverQingqian/orderList.html";

		Request.Builder request = new Request.Builder().url(url).context(context)
				.addUrlParam("start", start)
				.addUrlParam("end", end)
				.addUrlParam("userId",SDApp.getUserId_2());
		if (flag==2)
			request.addUrlParam("shopId",pid);

		if (SDApp.getUser_2().getRole()==23 && type==1){
			request.addUrlParam("timeWith",time);
		}

		Request request1=request.build();
		RequestTask task= ZPFHttpClient.send(request1 ,callBack);
		return task;
	}



	/**
	 * 获取当周 今日欠前数据
	 */
	public static RequestTask getSaleTodayQingQian(Context context, int flag, String pid,RequestCallBack<String> callBack )
	{
		String url=NetApi.BASE_URL + "/CarsaleQingqian/order.html";
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("shopId", pid)
				.addUrlParam("userId", SDApp.getUserId_2());
		Request request= r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	public static RequestTask getOrderDetail(Context context, int type, String orderId, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL ;
		String u= "";
		if (type==1)
			u="/CarsaleSummary/orderDetail.html";
		else if (type==2)
			u="/CarsaleSummary/returnDetail.html";
		else if (type ==3)
			u="/CarsaleSummary/changeDetail.html";
		else if (type==4)
			u="/DeliverOrder/detail.html";
		url=url+u;
		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("userId", SDApp.getUserId_2())
				.addUrlParam("orderId", orderId);
		if (type ==4)
			r.addUrlParam("companyId", SDApp.getCompanyId());
		Request request= r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 * 采购客户列表获取
	 */
	public static RequestTask getSaleCaiShopList(Context context,String userId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/PurchaseOrder/index";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",userId).build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 配送获取采购单详情
	 */
	public static RequestTask getCaiOrderInfo(Context context,String order_id,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/PurchaseOrder/detail";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("order_id",order_id).build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 配送获取售前下单订单详情
	 */
	public static RequestTask getYuOrderInfo(Context context,String order_id, String shopId,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/CarsalePreOrder/detail";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("orderId",order_id)
				.addUrlParam("shopId", shopId)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("companyId", SDApp.getCompanyId()).build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 老板现售前申请单列表
	 */
	public static RequestTask getApplyList(Context context,String timeWith,String start,String end,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/BossOrder/applyList";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("companyId",SDApp.getCompanyId())
				.addUrlParam("timeWith",timeWith)
				.addUrlParam("start",start)
				.addUrlParam("end",end)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 配送 老板获取列表
	 */
	public static RequestTask getPeiOrderList(Context context,String timeWith,String start,String end,int type, RequestCallBack<String> callBack){
		String url=null;

		if (type==1)
			url=NetApi.BASE_URL + "/BossSummary/carOrderList";
		else if (type==2)
			url=NetApi.BASE_URL + "/BossSummary/carReturnList";
		else if (type==3)
			url=NetApi.BASE_URL + "/BossSummary/depotInList";
		else if (type==4)
			url=NetApi.BASE_URL + "/BossSummary/depotOutList";

		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("companyId",SDApp.getCompanyId())
				.addUrlParam("timeWith",timeWith)
				.addUrlParam("start",start)
				.addUrlParam("end",end)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	public static RequestTask getPreOrderList(Context context,String timeWith,String start,String end, RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/BossSummary/preOrderList";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("companyId",SDApp.getCompanyId())
				.addUrlParam("timeWith",timeWith)
				.addUrlParam("start",start)
				.addUrlParam("end",end)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 老板现售前申请单详情
	 */
	public static RequestTask getApplyListInfo(Context context,String orderId,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/BossOrder/applyOrder";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("orderId",orderId)
				.addUrlParam("companyId",SDApp.getCompanyId())
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	public static RequestTask getPeiOrderInfo(Context context,String orderId,int type,RequestCallBack<String> callBack){

		String url=null;

		if (type==1)
			url=NetApi.BASE_URL + "/BossOrder/carOrder";
		else if (type==2)
			url=NetApi.BASE_URL + "/BossOrder/carReturn";
		else if (type==3)
			url=NetApi.BASE_URL + "/BossOrder/depotIn";
		else if (type==4)
			url=NetApi.BASE_URL + "/BossOrder/depotOut";

		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("orderId",orderId)
				.addUrlParam("companyId",SDApp.getCompanyId())
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	public static RequestTask getPreOrderInfo(Context context,String orderId, RequestCallBack<String> callBack){

		String url=NetApi.BASE_URL + "/BossOrder/preOrder";

		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("orderId",orderId)
				.addUrlParam("companyId",SDApp.getCompanyId())
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}



	/**
	 * 老板现售前申请退库列表
	 */
	public static RequestTask getReturnListInfo(Context context,String orderId,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/BossOrder/returnStockOrder";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("orderId",orderId)
				.addUrlParam("companyId",SDApp.getCompanyId())
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}



	/**
	 * 老板提交审核申请
	 */
	public static RequestTask auditApply(Context context,String orderId, ArrayList<BossStockApplySureActivity.OrderInfo.DataBean.GoodsListBean> mList,RequestCallBack<String> callBack ){
		String url=NetApi.BASE_URL + "/BossOrder/applyAudit";
		Request request=new Request.Builder().url(url).context(context)
				.addUrlParam("orderId",orderId)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("goodsList",""+JsonUtil.toJson(mList))
				.addUrlParam("companyId",SDApp.getCompanyId())
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 老板提交审核预售申请
	 */
	public static RequestTask auditPreSale(Context context, String orderId, ArrayList<BossPreOrderInfoActivity.GoodsListBean> mList, RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/BossOrder/preOrderAudit";
		Request request=new Request.Builder().url(url).context(context)
				.addUrlParam("orderId",orderId)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("goodsList",""+JsonUtil.toJson(mList))
				.addUrlParam("companyId",SDApp.getCompanyId())
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 老板取消申请
	 */
	public static RequestTask applyCancel(Context context,String orderId,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/BossOrder/applyCancel";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("orderId",orderId)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("companyId",SDApp.getCompanyId())
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 老板取消预售
	 */
	public static RequestTask preSaleCancel(Context context, String orderId, RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/BossOrder/preOrderCancel";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("orderId",orderId)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("companyId",SDApp.getCompanyId())
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
	/**
	 * 老板取消退库申请
	 */
	public static RequestTask applyReturnCancel(Context context,String orderId,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/BossOrder/returnStockCancel";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("orderId",orderId)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("companyId",SDApp.getCompanyId())
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 老板审核退库
	 */
	public static RequestTask auditReturn(Context context,String orderId, ArrayList<BossStockReturnSureActivity.OrderInfo.DataBean.GoodsListBean> mList,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/BossOrder/returnStockAudit";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("orderId",orderId)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("goodsList",""+JsonUtil.toJson(mList))
				.addUrlParam("companyId",SDApp.getCompanyId())
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 老板获取退库申请
	 */
	public static RequestTask getReturnStockList(Context context,String timeWith,String start,String end,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/BossOrder/returnStockList";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("companyId",SDApp.getCompanyId())
				.addUrlParam("timeWith",timeWith)
				.addUrlParam("start",start)
				.addUrlParam("end",end)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	public static RequestTask getShopMoney(Context context,String shopId,String startTime,String endTime,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/BossPreDeposit/list.html";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("org_parent_id",SDApp.getCompanyId())
				.addUrlParam("shop_id",shopId)
				.addUrlParam("start",startTime)
				.addUrlParam("end",endTime)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
	public static RequestTask getShopYfk(Context context,String shopId,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/Hd/list.html";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("org_parent_id",SDApp.getCompanyId())
				.addUrlParam("shop_id",shopId)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
	public static RequestTask addYFK(Context context,String money,String ymf_id,String ym_id,String shopId,String remark,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/Hd/add";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("money",money)
				.addUrlParam("ymf_id",ymf_id)
				.addUrlParam("ym_id",ym_id)
				.addUrlParam("shop_id",shopId)
				.addUrlParam("staff_id",SDApp.getUserId_2())
				.addUrlParam("yf_remark",remark)
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
	public static RequestTask addYFKTwice(Context context,String money,String ymf_id,String ym_id,String shopId,String remark,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/Hd/pay";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("pay_realMoney",money)
				.addUrlParam("pay_ymf_id",ymf_id)
				.addUrlParam("ym_id",ym_id)
				.addUrlParam("shop_id",shopId)
				.addUrlParam("remark",remark)
				.addUrlParam("userId",SDApp.getUserId_2())
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
	public static RequestTask getYFKLog(Context context,String ym_id,String shopId,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/Hd/payLog";
		Request request= new Request.Builder().url(url).context(context)
				.addUrlParam("ym_id",ym_id)
				.addUrlParam("shop_id",shopId)
				.addUrlParam("staff_id",SDApp.getUserId_2())
				.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 常规提交
	 */
	public static RequestTask submitYckOrder(Context context, String ym_id,String money, String shopId, String remark, ArrayList<ProductUp> goodsList,Double ordertotal, Double goodsyufu,RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/Hd/addOrder";
		Request.Builder r= new Request.Builder().url(url).context(context)
				.addUrlParam("ym_id",ym_id)
				.addUrlParam("goods_list",""+JsonUtil.toJson(goodsList))
				.addUrlParam("shop_id",shopId)
				.addUrlParam("user_id", SDApp.getUserId_2())
				.addUrlParam("org_parent_id",SDApp.getUser_2().getCompanyId())
				.addUrlParam("money",money)
				.addUrlParam("moneyTotal",ordertotal+"")
				.addUrlParam("moneyYfk",goodsyufu+"")
				.addUrlParam("moneyYck","0")
				.addUrlParam("remark",remark);
		r.setMot(HttpMethod.POST);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}


	/**
	 * 陈列付款
	 */
	public static RequestTask joinIn(Context context,String dm_id,String dis_des,String shopId,String starttime,String endtime,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL+"/HdDisplay/add";
		Request.Builder r= new Request.Builder().url(url).context(context)
				.addUrlParam("dm_id",dm_id)
				.addUrlParam("shop_id",shopId)
				.addUrlParam("staff_id",SDApp.getUserId_2())
				.addUrlParam("org_id",SDApp.getCompanyId())
				.addUrlParam("des",dis_des)
				.addUrlParam("start_time",starttime)
				.addUrlParam("end_time",endtime);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 * 获取已上传的列表
	 */
	public static RequestTask getPic(Context context,String dm_id,String shopId,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL+"/HdDisplay/getPicList";
		Request.Builder r= new Request.Builder().url(url).context(context)
				.addUrlParam("dm_id",dm_id)
				.addUrlParam("org_parent_id",SDApp.getCompanyId())
				.addUrlParam("shop_id",shopId);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 * 获取陈列详情
	 */
	public static RequestTask getDisDetail(Context context,String dm_id,String shopId,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL+"/HdDisplay/detail";
		Request.Builder r= new Request.Builder().url(url).context(context)
				.addUrlParam("dm_id",dm_id)
				.addUrlParam("staff_id",SDApp.getUserId_2())
				.addUrlParam("org_parent_id",SDApp.getCompanyId())
				.addUrlParam("shop_id",shopId);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 * 提交陈列订单
	 */
	public static RequestTask submitChenlie(Context context,String dm_id,String shopId,String money,String remark, ArrayList<ProductUp> goodsList,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL+"/HdDisplay/addOrder";
		Request.Builder r= new Request.Builder().url(url).context(context)
				.addUrlParam("dm_id", dm_id)
				.addUrlParam("staff_id", SDApp.getUserId_2())
				.addUrlParam("org_parent_id",SDApp.getCompanyId())
				.addUrlParam("money",money)
				.addUrlParam("remark", remark)
				.addUrlParam("goods_list",""+JsonUtil.toJson(goodsList))
				.addUrlParam("shop_id",shopId);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 * 获取申请单列表
	 */
	public static RequestTask getUserApplyList(Context context,String timeWith,String start,String end,int type, RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL;
		if (SDApp.getUser_2().getRole()==23 && type==1)
			url +="/CarsaleApply/applyList";
		else if (SDApp.getUser_2().getRole()==23 && type==2) //退货
			url +="/CarsaleApply/returnStockList";
		else if (SDApp.getUser_2().getRole()==13 && type==2)
			url +="/DeliverApply/returnStockList";

		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("timeWith",timeWith)
				.addUrlParam("start",start)
				.addUrlParam("end",end)
				.addUrlParam("companyId",SDApp.getCompanyId())
				.addUrlParam("userId",SDApp.getUserId_2());

		Request request= r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 获取申请单列表详情
	 */
	public static RequestTask getUserApplyDetail(Context context,String orderId,int type, RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL;
		if (SDApp.getUser_2().getRole()==23 && type==1)
			url +="/CarsaleApply/applyDetail";
		else if (SDApp.getUser_2().getRole()==23 && type==2) //退货
			url +="/CarsaleApply/returnStockDetail";
		else if (SDApp.getUser_2().getRole()==13 && type==2)
			url +="/DeliverApply/returnStockDetail";

		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("orderId",orderId)
				.addUrlParam("companyId",SDApp.getCompanyId())
				.addUrlParam("userId",SDApp.getUserId_2());

		Request request= r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}
	public static RequestTask cancelStock(Context context,String orderId,int type, RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL;
		if (SDApp.getUser_2().getRole()==23 && type==1)
			url +="/CarsaleApply/applyCancel";
		else if (SDApp.getUser_2().getRole()==23 && type==2) //退货
			url +="/CarsaleApply/returnStockCancel";
		else if (SDApp.getUser_2().getRole()==13 && type==2)
			url +="/DeliverApply/returnStockCancel";

		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("orderId",orderId)
				.addUrlParam("companyId",SDApp.getCompanyId())
				.addUrlParam("userId",SDApp.getUserId_2());

		Request request= r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 获取批次
	 */
	public static RequestTask getBatch(Context context,String goods_id,RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL+"/CarsaleGoods/getBatch";

		Request.Builder r=new Request.Builder().url(url).context(context)
				.addUrlParam("depot_id", SDApp.getUser_2().getDepotId())
				.addUrlParam("org_parent_id",SDApp.getCompanyId())
				.addUrlParam("staff_id",SDApp.getUserId_2())
				.addUrlParam("goods_id",goods_id);

		Request request= r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 修正客户位置
	 */
	public static RequestTask updataShopPos(Context context, String shopId, String longitude, String latitude,
											String address, RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL + "/CarsaleShop/updateShopPos";
		Request.Builder r = new Request.Builder().url(url).context(context)
				.addUrlParam("depot_id",SDApp.getUser_2().getDepotId())
				.addUrlParam("commpanyId",SDApp.getCompanyId())
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("latitude",latitude)
				.addUrlParam("longitude",longitude)
				.addUrlParam("address",address)
				.addUrlParam("shopId",shopId);

		Request request= r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	/**
	 * 业务员一键盘点
	 */
	public static RequestTask addAllCarToDepot(Context context,RequestCallBack<String> callBack)
	{
		String url ;
		if(SDApp.getUser_2().getRole()== 23)
			url = NetApi.BASE_URL+"/CarsaleApply/addAllCarToDepot";
		else
			url = NetApi.BASE_URL+"/DeliverApply/addAllCarToDepot";
		Request.Builder r = new Request.Builder().url(url).context(context)
				.addUrlParam("companyId",SDApp.getCompanyId())
				.addUrlParam("userId",SDApp.getUserId_2());
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}

	//查询用户
	public static RequestTask queryShop(Context context,String telphone,String creditcode,RequestCallBack<String> callBack){
		String url ;
		if(SDApp.getUser_2().getRole()== 23)
			url = NetApi.BASE_URL+"/CarsaleShop/existsShop";
		else
			url = NetApi.BASE_URL+"/PresaleShop/existsShop";
		Request.Builder r = new Request.Builder().url(url).context(context)
				.addUrlParam("commpanyId",SDApp.getCompanyId())
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("telphone",telphone)
				.addUrlParam("creditcode",creditcode);
		Request request = r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	public static RequestTask getWifiType(Context context, String shopId, String longitude, String latitude,
										  String address, RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL + "/CarsaleShop/updateShopPos";
		Request.Builder r = new Request.Builder().url(url).context(context)
				.addUrlParam("depot_id",SDApp.getUser_2().getDepotId())
				.addUrlParam("commpanyId",SDApp.getCompanyId())
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("latitude",latitude)
				.addUrlParam("longitude",longitude)
				.addUrlParam("address",address)
				.addUrlParam("shopId",shopId);
		Request request= r.build();
		RequestTask task= ZPFHttpClient.send(request ,callBack);
		return task;
	}


	/**
	 * 获取申请提货列表
	 */
	public static RequestTask getSupplyList(Context context,String id,String depotid,
											int page, RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/DeliverOrder/preList.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("shopId",id)
				.addUrlParam("type","supply")
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("depot_id",depotid)
				.addUrlParam("page",page)
				.build();
		RequestTask task = ZPFHttpClient.send(request,callBack);
		return task;
	}


	/**
	 * 获取提货详情
	 */
	public static RequestTask getSupplyInfo(Context context,String id,String depot_id,
											RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/DeliverOrder/preDetail";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("id",id)
				.addUrlParam("type","supply")
				.addUrlParam("depot_id",depot_id)
				.build();
		RequestTask task = ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 * 申请提货确定
	 */
	public static RequestTask subscribeConfirm(Context context,String id,
											   RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/Supply/subscribeConfirm";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("id",id)
				.addUrlParam("staff_id",SDApp.getUserId_2())
				.build();
		RequestTask task = ZPFHttpClient.send(request,callBack);
		return task;
	}


	/**
	 * 申请提货取消
	 */
	public static RequestTask subscribeCancel(Context context,String id,
											  RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/Supply/subscribeCancel";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("id",id)
				.addUrlParam("staff_id",SDApp.getUserId_2())
				.build();
		RequestTask task = ZPFHttpClient.send(request,callBack);
		return task;
	}

	/**
	 * 确认提货
	 */
	public static RequestTask submitSupply(Context context,String id,String remark,String deliver_num,
										   RequestCallBack<String> callBack)
	{
		String url=NetApi.BASE_URL + "/supply/deliverConfirm";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("id",id)
				.addUrlParam("staff_id",SDApp.getUserId_2())
				.addUrlParam("deliver_num",deliver_num)
				.addUrlParam("deliver_remark",remark)
				.build();
		RequestTask task = ZPFHttpClient.send(request,callBack);
		return task;
	}
	/**
	 * 附近搜索，客户搜索
	 */
	public static RequestTask shop4Search(Context context, String wd,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/CarsaleShop/shopSearch";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("companyId",SDApp.getCompanyId())
				.addUrlParam("wd", wd)
				.build();
		RequestTask task = ZPFHttpClient.send(request,callBack);
		return task;
	}
	//预售客户搜索
	public static RequestTask shop4Searchyu(Context context, String wd,RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/PresaleShop/shopSearch";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("wd", wd)
				.build();
		RequestTask task = ZPFHttpClient.send(request,callBack);
		return task;
	}
	/**
	 * 获取有库存的产品id
	 */
	public static RequestTask goodsIds(Context context, RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/CarsaleGoods/goodsHaveStock";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("companyId",SDApp.getCompanyId())
				.build();
		RequestTask task = ZPFHttpClient.send(request,callBack);
		return task;
	}
	/**
	 * 获取欠款信息
	 */
	public static RequestTask sheqianmoney(Context context,String shopId, RequestCallBack<String> callBack){
		String url=NetApi.BASE_URL + "/CarsaleQingqian/summary";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("shopId",shopId)
				.addUrlParam("companyId",SDApp.getCompanyId())
				.build();
		RequestTask task = ZPFHttpClient.send(request,callBack);
		return task;
	}
	/**
	 *预售获取有库存的产品id（所在仓）
	 */
	public static RequestTask goodsIdsYu(Context context, int rola, RequestCallBack<String> callBack){
		String url;
		if (rola==1){
			url=NetApi.BASE_URL + "/CarsaleGoods/goodsHaveStock";
		}else{
			url=NetApi.BASE_URL + "/PresaleGoods/goodsHaveStock";
		}
		Request.Builder r = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2());
		if (rola==1){
			r.addUrlParam("companyId",SDApp.getCompanyId());
		}else{
			r.addUrlParam("depotId",SDApp.getUser_2().getDepotId());
		}

		Request request = r.build();
		RequestTask task = ZPFHttpClient.send(request,callBack);
		return task;
	}


	//采购 获取 组织架构,产品,类别,客户类型
	public static RequestTask getCash(Context context,int rola,String depotId,String companyId,String userId, RequestCallBack<String> callBack)
	{
		String url;
		if (rola==1){
			url = NetApi.BASE_URL+"/OrgSync/index";
		}else{
			url = NetApi.BASE_URL+"/DepotSync/index";
		}
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("depotId",depotId)
				.addUrlParam("companyId",companyId)
				.addUrlParam("userId",userId)
				.build();
		RequestTask task = ZPFHttpClient.send(request,callBack);
		return task;
	}

	//采购获取产品
	public static RequestTask getCashProduct(Context context,int rola, String depotId, String companyId, String userId,int page,RequestCallBack<String> callBack)
	{
		String url;
		if (rola==1){
			url = NetApi.BASE_URL+"/OrgSync/goodsList";
		}else{
			url = NetApi.BASE_URL+"/DepotSync/goodsList";
		}
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("depotId",depotId)
				.addUrlParam("companyId",companyId)
				.addUrlParam("userId",userId)
				.addUrlParam("page",page)
				.build();
		RequestTask task = ZPFHttpClient.send(request,callBack);
		return task;
	}


	//采购 获取自动下单线路
	public static RequestTask getCashLine(Context context,int role, String depotId, String companyId,String userId,RequestCallBack<String> callBack)
	{
		String url;
		if (role==1){
			url = NetApi.BASE_URL+"/OrgSync/lineList";
		}else{
			url = NetApi.BASE_URL+"/DepotSync/lineList";
		}
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("depotId",depotId)
				.addUrlParam("companyId",companyId)
				.addUrlParam("userId",userId)
				.addUrlParam("page",1)
				.build();
		RequestTask task = ZPFHttpClient.send(request,callBack);
		return task;
	}


	//采购 获取客户
	public static RequestTask getCashShop(Context context, int role,String depotId, String companyId,String userId,int page,RequestCallBack<String> callBack)
	{
		String url;
		if (role==1){
			url = NetApi.BASE_URL+"/OrgSync/custList";
		}else{
			url = NetApi.BASE_URL+"/DepotSync/custList";
		}
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("depotId",depotId)
				.addUrlParam("companyId",companyId)
				.addUrlParam("userId",userId)
				.addUrlParam("page",page)
				.build();
		RequestTask task = ZPFHttpClient.send(request,callBack);
		return task;
	}


	//重新获取产品的上家信息
	public static RequestTask getGoodsPrice(Context context,int rola,String goodsId,String shopId, String shopType,int lastPrice,RequestCallBack<String> callBack)
	{
		String url;
		if (rola==1){
			url = NetApi.BASE_URL+"/CarsaleGoods/goodsPrice";
		}else{
			url = NetApi.BASE_URL+"/PresaleGoods/goodsPrice";
		}
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("depotId",SDApp.getUser_2().getDepotId())
				.addUrlParam("companyId",SDApp.getCompanyId())
				.addUrlParam("goodsId",goodsId)
				.addUrlParam("shopId",shopId)
				.addUrlParam("shopType",shopType)
				.addUrlParam("lastPrice",lastPrice)
				.build();

		RequestTask task = ZPFHttpClient.send(request,callBack);
		return task;

	}


	/**
	 *获取用户信息
	 */
	public static RequestTask getShopMsg(Context context,int rola,String ids, RequestCallBack<String> callBack){
		String url;
		if (rola==1){
			url = NetApi.BASE_URL+"/CarsaleLine/shopState";
		}else{
			url = NetApi.BASE_URL+"/PresaleGoods/goodsPrice";
		}
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("staff_id",SDApp.getUserId_2())
				.addUrlParam("org_id",SDApp.getCompanyId())
				.addUrlParam("cust_ids",ids)
				.build();

		RequestTask task = ZPFHttpClient.send(request,callBack);
		return task;
	}


	/**
	 * 提交快递包裹
	 */
	public static RequestTask commitExPress(Context context, String shopId,String order_code,
											String order_weight,String order_money,String type_id,
											RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL+"/Express/upPackage.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("shopId",shopId)
				.addUrlParam("order_code",order_code)
				.addUrlParam("order_weight",order_weight)
				.addUrlParam("order_money",order_money)
				.addUrlParam("type_id",type_id)
				.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}


	//获取签收列表
	public static RequestTask getConsigee(Context context,String shopid, RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL+"/Express/upAcceptList.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("shopId",shopid)
				.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}
	//获取退货的列表
	public static RequestTask getConsigeeDown(Context context,String shopid,RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL+"/Express/downList.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("shopId",shopid)
				.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}


	//获取送货员确认 列表
	public static RequestTask getConsigeeSure(Context context,RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL+"/Express/upDeliverList.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2())
				.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}




	//提交签收
	public static RequestTask receive(Context context,String shopid, String orderId,String all, RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL+"/Express/upAcceptSubmit.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("shopId",shopid)
				.addUrlParam("orderId",orderId)
				.addUrlParam("all",all)
				.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}


	//退货的签收（获取完后由业务员签收）
	public static RequestTask receiveDown(Context context,String shopid, String orderId,String all, RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL+"/Express/downDeliver.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("shopId",shopid)
				.addUrlParam("orderId",orderId)
				.addUrlParam("all",all)
				.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}


	//送货员同意  签收
	public static RequestTask receiveSure(Context context, String orderId,String all, RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL+"/Express/upDeliver.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("orderId",orderId)
				.addUrlParam("all",all)
				.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}


	//获取物流公司
	public static RequestTask getExpressCompany(Context context,String keyword,RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL+"/Express/typeList.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("keyword",keyword)
				.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}


	//退货签收  业务员再次签收
	public static RequestTask getExpressSureList(Context context,RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL+"/Express/downAcceptList.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2())
				.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}
	//退货签收 列表详情
	public static RequestTask getExpressInfoList(Context context,String applyId,RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL+"/Express/downAcceptDetail.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("applyId",applyId)
				.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}




	//退货 业务员签收成功接口
	public static RequestTask downAcceptSubmit(Context context,String applyId, RequestCallBack<String> callBack){
		String url = NetApi.BASE_URL+"/Express/downAcceptSubmit.html";
		Request request = new Request.Builder().url(url).context(context)
				.addUrlParam("userId",SDApp.getUserId_2())
				.addUrlParam("applyId",applyId)
				.build();
		RequestTask task= ZPFHttpClient.send(request,callBack);
		return task;
	}
}
