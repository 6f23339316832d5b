/*
 * Static facade over one ORM database file, "zdb.db", at schema version 3. Every method uses
 * liteDb, so init must run first. It stores users, per-company goods and shop lists, user configs
 * with pictures, shops, logs, brands, products and staff. Several saves replace a whole table by
 * deleting every row and then saving the new list. The company-scoped saves keep other companies'
 * rows: they read those rows first, wipe the table, then save the merged list.
 */
package com.belraro.zdb.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.belraro.zdb.bean.Brand;
import com.belraro.zdb.bean.Goods;
import com.belraro.zdb.bean.GoodsInfo;
import com.belraro.zdb.bean.Product;
import com.belraro.zdb.bean.SaleMode;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.bean.ShopInfo;
import com.belraro.zdb.bean.ShopList;
import com.belraro.zdb.bean.ShopLog;
import com.belraro.zdb.bean.ShopPic;
import com.belraro.zdb.bean.User;
import com.belraro.zdb.bean.UserConfig;
import com.belraro.zdb.bean.boss.Staff;
import com.zpframe.orm.LiteOrm;
import com.zpframe.orm.db.DataBase;
import com.zpframe.orm.db.DataBaseConfig;
import com.zpframe.orm.db.assit.QueryBuilder;
import com.zpframe.orm.db.impl.SQLStatement;
import com.zpframe.orm.db.impl.SQLiteHelper;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class DBHelper {
	/**
	 * Null until init runs; the other methods dereference it without a check.
	 */
	private static DataBase liteDb;

	/**
	 * The synchronized null check creates the instance only once; later calls reuse it and ignore
	 * their context.
	 */
	public static synchronized void init(Context context) {
		if(liteDb==null){
			DataBaseConfig dbConfig = new DataBaseConfig(context,"zdb.db",3, new SQLiteHelper.OnUpdateListener() {
				@Override
				public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
					// Only an upgrade to version 3 drops the shopinfo and goodsinfo tables (for
					// example 2 to 3); any other target version does nothing here.
					if(newVersion==3){
						SQLStatement statement = new SQLStatement();
						statement.sql="DROP TABLE shopinfo";
						if(db != null) {
							statement.execute(db);
						}
						statement.sql="DROP TABLE goodsinfo";
						if(db != null) {
							statement.execute(db);
						}
					}
				}
			});
			liteDb = LiteOrm.newInstance(dbConfig);
		}
	}

	public static void saveUser(User user){
		liteDb.save(user);
	}

	public static User getUserById(String id) {
		return liteDb.queryById(id, User.class);
	}

	public static void delUser(User user) {
		liteDb.delete(user);
	}

	/**
	 * Order matters: other companies' GoodsInfo rows must be read before deleteAll wipes the
	 * table. The caller's goodslist is extended in place. For example, with 10 new items for A and
	 * 5 stored for B, the table ends with 15 rows and A's old rows are gone.
	 */
	public static void saveGoods(Goods goods,String companyid,ArrayList<GoodsInfo> goodslist) {//companyid 公司id
		liteDb.delete(getCompanyById(companyid));//先删除本公司记录
		ArrayList<GoodsInfo> goodsinfo=getGoodsByFCompanyId(companyid);//其他公司的商品
		goodslist.addAll(goodsinfo);
		liteDb.deleteAll(GoodsInfo.class);//删除全部商品
		liteDb.save(goodslist);//保存新登陆公司及其他公司的商品
		liteDb.save(goods);//保存公司信息
	}
	
	//保存门店与顾客id
	public static void saveShops(ShopList shop,String companyid,ArrayList<ShopInfo> shoplist) {//companyid 公司id
		liteDb.delete(getCompanyById1(companyid));//先删除本公司记录
		ArrayList<ShopInfo> shopinfo=getShopByFCompanyId(companyid);//其他公司的门店
		shoplist.addAll(shopinfo);
		liteDb.deleteAll(ShopInfo.class);//删除所有门店
		liteDb.save(shoplist);//保存新公司及其他公司的门店
		liteDb.save(shop);//保存新公司名
	}
	
	/**
	 * Deletes the header found by getGoodsById(String), which may be null when no header matches.
	 */
	public static void delGoodsById(String goodsid) {
		liteDb.delete(getGoodsById(goodsid));
	}
	
	/**
	 * Removes both the ShopList header and every ShopInfo row whose companyId equals this id.
	 */
	public static void delShopById(String customid) {
		liteDb.delete(getCompanyById1(customid));
		liteDb.delete(getShopByCompanyId(customid));
	}
	
	// 查询本公司中指定id的商品
	public static ArrayList<GoodsInfo> getGoodsById(String companyId,String f_companyid ) {
		// Bind arguments must follow placeholder order: companyId first, then one per id. For
		// example, "'a','b'" gives "goods_id IN (?,?)" with arguments [companyId, a, b].
		ArrayList<String> ids = splitIdList(f_companyid);
		ArrayList<String> args = new ArrayList<String>();
		args.add(companyId);
		args.addAll(ids);
		return liteDb.query(QueryBuilder.get(GoodsInfo.class).where("companyId = ? and goods_id IN (" + placeholders(ids.size()) + ")", args.toArray(new String[0])));
	}
	/**
	 * Arguments: companyId, then the same %key% pattern four times for the four LIKE columns, then
	 * the ids for the IN list.
	 */
	public static ArrayList<GoodsInfo> getGoodsByName1(String companyId,String key,String f_productid) {
		ArrayList<String> ids = splitIdList(f_productid);
		ArrayList<String> args = new ArrayList<String>();
		args.add(companyId);
		args.add("%"+key+"%");
		args.add("%"+key+"%");
		args.add("%"+key+"%");
		args.add("%"+key+"%");
		args.addAll(ids);
		return liteDb.query(QueryBuilder.get(GoodsInfo.class).where("companyId = ? and (goods_name like ? or goods_enname like ? or goods_code_s like ? or goods_code_b like ?) and goods_id IN (" + placeholders(ids.size()) + ")", args.toArray(new String[0])));
	}

	/**
	 * Splits on commas, trims each part, strips one matching pair of single or double quotes and
	 * drops empty parts. For example, " 'x', \"y\",, z" gives [x, y, z], and null gives an empty
	 * list.
	 */
	private static ArrayList<String> splitIdList(String list) {
		ArrayList<String> ids = new ArrayList<String>();
		if (list == null) {
			return ids;
		}
		for (String part : list.split(",")) {
			String id = part.trim();
			if (id.length() >= 2 && ((id.charAt(0) == '\'' && id.charAt(id.length() - 1) == '\'')
					|| (id.charAt(0) == '"' && id.charAt(id.length() - 1) == '"'))) {
				id = id.substring(1, id.length() - 1);
			}
			if (id.length() > 0) {
				ids.add(id);
			}
		}
		return ids;
	}

	/**
	 * Builds a comma-joined run of "?": a count of 3 gives "?,?,?" and 0 gives "".
	 */
	private static String placeholders(int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			sb.append(i == 0 ? "?" : ",?");
		}
		return sb.toString();
	}
	
	public static ArrayList<GoodsInfo> getGoodsByCompanyId(String companyId) {
		return liteDb.query(QueryBuilder.get(GoodsInfo.class).where("companyId = ?", new String[] { companyId }));
	}
	
	/**
	 * Rows with a NULL companyId match neither "<>" nor "=", so saveGoods does not carry them
	 * over.
	 */
	public static ArrayList<GoodsInfo> getGoodsByFCompanyId(String companyId) {
		return liteDb.query(QueryBuilder.get(GoodsInfo.class).where("companyId <> ?", new String[] { companyId }));
	}

	public static ArrayList<ShopInfo> getShopByCompanyId(String companyId) {
		return liteDb.query(QueryBuilder.get(ShopInfo.class).where("companyId = ?", new String[] { companyId }));
	}
	
	public static ArrayList<ShopInfo> getShopByFCompanyId(String companyId) {
		return liteDb.query(QueryBuilder.get(ShopInfo.class).where("companyId <> ?", new String[] { companyId }));
	}
	
	public static ArrayList<Goods> getCompanyById(String companyid ) {
		return liteDb.query(QueryBuilder.get(Goods.class).where("companyid =?", new String[] { companyid }));
	}
	
	public static ArrayList<ShopList> getCompanyById1(String companyid ) {
		return liteDb.query(QueryBuilder.get(ShopList.class).where("companyid =?", new String[] { companyid }));
	}
	// 查询本公司中指定id的门店
	public static ArrayList<ShopInfo> getShopById(String companyId,String ciidlist) {
		ArrayList<String> ids = splitIdList(ciidlist);
		ArrayList<String> args = new ArrayList<String>();
		args.add(companyId);
		args.addAll(ids);
		return liteDb.query(QueryBuilder.get(ShopInfo.class).where("companyId =? and cust_id IN(" + placeholders(ids.size()) + ")", args.toArray(new String[0])));
	}

	public static void updateShop(ShopInfo shopInfo) {
		liteDb.save(shopInfo);
	}

	/**
	 * The key is wrapped in % for a substring match on either name; any % or _ inside the key acts
	 * as a LIKE wildcard.
	 */
	public static ArrayList<ShopInfo> getShopByName(String companyId,String key) {
		return liteDb.query(QueryBuilder.get(ShopInfo.class).where("companyId =? and (cust_name like ? or cust_enname like ?) ", new String[] { companyId ,"%"+key+"%","%"+key+"%"}));
	}
	
	/**
	 * Loads every Goods and GoodsInfo row and links them with mapping. It returns the first header
	 * whose companyid is null or equal to the argument, so a null-company header matches any id;
	 * it returns null if none match.
	 */
	public static Goods getGoodsById(String companyId) {
		ArrayList<Goods> goodsList=liteDb.queryAll(Goods.class);
		ArrayList<GoodsInfo> goodsInfos=liteDb.queryAll(GoodsInfo.class);
		liteDb.mapping(goodsList, goodsInfos);
		for (Goods gd:goodsList) {
			if (gd.getCompanyid()==null || gd.getCompanyid().equals(companyId)) {
				return gd;
			}
		}
		return null;
	}

	/**
	 * The pictures are saved before the config row that refers to them.
	 */
	public static void saveUserConfig(UserConfig userConfig) {
		liteDb.save(userConfig.getShopPic());
		liteDb.save(userConfig);
	}

	public static UserConfig getUserConfigByUserId(String userId) {
		// Same pattern as getGoodsById(String): a full load, then mapping of ShopPic, then the
		// first config whose userId is null or equal.
		ArrayList<UserConfig> userConfig=liteDb.queryAll(UserConfig.class);
		ArrayList<ShopPic> shopPics=liteDb.queryAll(ShopPic.class);
		liteDb.mapping(userConfig, shopPics);
		for (UserConfig uc:userConfig) {
			if (uc.getUserId()==null || uc.getUserId().equals(userId)) {
				return uc;
			}
		}
		return null;
	}

	/**
	 * Clears only configs, pictures, brands, products and shops; users, goods, shop info, logs,
	 * staff and sale modes stay.
	 */
	public static void logOut() {
		liteDb.deleteAll(UserConfig.class);
		liteDb.deleteAll(ShopPic.class);
		liteDb.deleteAll(Brand.class);
		liteDb.deleteAll(Product.class);
		liteDb.deleteAll(Shop.class);
	}

	public static ArrayList<Shop> getShopList(String cid){
		return liteDb.query(QueryBuilder.get(Shop.class).where("companyId = ?", new String[] { cid }));
	}

	public static Shop getShopById(String id){
		return liteDb.queryById(id, Shop.class);
	}

	public static void saveShop(Shop shop){
		liteDb.save(shop);
	}

	public static void delAllShop(){
		liteDb.deleteAll(Shop.class);
	}

	/**
	 * Replaces the whole Shop table with the given list.
	 */
	public static void changeAllShop(ArrayList<Shop> shopList){
		delAllShop();
		liteDb.save(shopList);
	}

	public static ArrayList<Shop> getShopListAll(){
		return liteDb.queryAll(Shop.class);
	}

	public static ArrayList<Brand> getBrands(){
		return liteDb.queryAll(Brand.class);
	}

	public static ArrayList<Product> getProducts(){
		return liteDb.queryAll(Product.class);
	}

	public static void delShop(Shop shop) {
		liteDb.delete(shop);
	}

	public static void saveShopLog(ShopLog shopLog){
		liteDb.save(shopLog);
	}

	/**
	 * ShopLog rows are looked up by an int id, unlike the string keys used elsewhere.
	 */
	public static ShopLog getShopLogById(int id){
		return liteDb.queryById(id, ShopLog.class);
	}

	public static ArrayList<ShopLog> getShopLogByQuery(QueryBuilder queryBuilder){
		return liteDb.query(queryBuilder);
	}

	public static void delShopLog(ShopLog shopLog) {
		liteDb.delete(shopLog);
	}

	/**
	 * Replaces the whole table, like saveBrandList and saveStaffs.
	 */
	public static void saveProductList(ArrayList<Product> productList){
		liteDb.deleteAll(Product.class);
		liteDb.save(productList);
	}

	public static void saveBrandList(ArrayList<Brand> brandList){
		liteDb.deleteAll(Brand.class);
		liteDb.save(brandList);
	}
	public static Brand getBrandById(String brandId){
		return liteDb.queryById(brandId,Brand.class);
	}
	public static Product getProductById(String proId){
		return liteDb.queryById(proId, Product.class);
	}

	public static void saveStaffs(ArrayList<Staff> staffs) {
		liteDb.deleteAll(Staff.class);
		liteDb.save(staffs);
	}

	public static ArrayList<Staff> getStaffByCompanyId(String companyId) {
		return liteDb.queryAll(Staff.class);
	}

	public static long getStaffCount(String companyId) {
		// Counts only the Staff rows whose companyId equals the argument.
		return liteDb.queryCount(QueryBuilder.get(Staff.class).where("companyId = ?",new String[]{companyId}));
	}

	public static SaleMode getSaleMode(String modeId) {
		return liteDb.queryById(modeId, SaleMode.class);
	}
}
