/*
 * Shows the member's selected car and, when asked, the temporary-car order for that car, using a
 * presenter that fetches data and calls back into the view methods below. initUi runs on bind, on
 * lazy load and each time the fragment becomes visible. Without a member key it shows the refuse
 * tip; otherwise it asks the presenter for the default car, whose callback fills carBean and the
 * car card. Tapping the card opens the member car list for a result, and the car it returns
 * replaces carBean. The query button sends carBean's erpkey for an order, onOrderReturn switches
 * the order panels, and the apply button passes the shown order number and shop erpkey to a child
 * fragment.
 */
package com.velsabex.qichetong.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.ApprCarBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.shop.Shops;
import com.velsabex.qichetong.presenter.ZulinPresenter;
import com.velsabex.qichetong.ui.homepage.fragment.scootercar.TempcarApplyFragment;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.ZulinView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TempcarFragment extends BaseMvpFragment<ZulinPresenter> implements ZulinView {
	private static final String TAG = "TempcarFragment";
	Unbinder unbinder;
	@BindView(R.id.car_root_view)
	RelativeLayout carRootView;
	@BindView(R.id.car_pic)
	ImageView carPic;//车辆图片
	@BindView(R.id.car_info)
	TextView carInfo;//车型
	@BindView(R.id.car_number)
	TextView carNumber;//车牌号
	@BindView(R.id.car_mileage)
	TextView carMileage;//公里数
	@BindView(R.id.more_car)
	ImageView moreCar;//设置更多车辆
	@BindView(R.id.zulin_button)
	Button button;

	/**
	 * 订单信息
	 */
	@BindView(R.id.linear_get_order)
	LinearLayout linearGetOrder;
	@BindView(R.id.linear_order_nodata)
	LinearLayout linearNoData;
	@BindView(R.id.linear_order_result)
	LinearLayout linearResult;
	@BindView(R.id.txtOrderShop)
	TextView txtOrderShop;//门店
	@BindView(R.id.txtOrderNum)
	TextView txtOrderNum;//订单号
	@BindView(R.id.txtOrderStart)
	TextView txtOrderStart;//开始时间
	@BindView(R.id.txtOrderEnd)
	TextView txtOrderEnd;//送回时间

	@BindView(R.id.apply_button)
	Button applyButton;
	/**
	 * 暂无数据
	 */
	@BindView(R.id.txt_no_data)
	TextView txtNodata;
	/**
	 * 拒绝提示
	 */
	@BindView(R.id.linear_refuse)
	LinearLayout linearRefuse;

	/**
	 * Its size decides whether populateCarsWithTempcar hides or shows the tip, and whether initUi
	 * reads a plate from list when offline.
	 */
	private ArrayList<String> carlist = new ArrayList<>();
	private ArrayList<Map<String, String>> list = new ArrayList<>(); // 存放条目
	private List<ApprCarBean> apprCarBeanList = new ArrayList<>();
	private String memberkey = "";

	/**
	 * Created by refreshOrder. Every presenter callback closes it only if it exists and is still
	 * showing, so the first reply to find it open dismisses it.
	 */
	private Dialog loadDialogUtils;
	/**
	 * Filled from the order reply, and the shop erpkey is handed to the apply fragment. Only
	 * order_shop_erpkey starts as an empty string; the two times start as null.
	 */
	private String start_time,end_time,order_shop_erpkey="";

	/**
	 * fragment数据缓存文件
	 */
	private DBManager dbManager;

	private List<String> list1 = new ArrayList<String>();

	private List<Shops> shopsList=new ArrayList<Shops>();
	private List<String> shopNameList=new ArrayList<>();

	/**
	 * 选择的车辆bean
	 */
	private MemberCarBean carBean;
	/**
	 * Set to the plate of carBean by setCarInfo, or in offline initUi to the number of list's
	 * first entry.
	 */
	private String selectedNumber=null;
	private String selectedShop=null;

	/**
	 * 规则说明
	 */
	@BindView(R.id.tempcar_tv)
	TextView tempcar_tv;
	/**
	 * 规则说明标题
	 */
	@BindView(R.id.tempcar_title)
	TextView tempcar_title_tv;
	/**
	 * 温馨提示
	 */
	@BindView(R.id.tempcar_reminder)
	TextView tempcar_reminder_tv;

	@Override
	protected ZulinPresenter createPresenter() {
		return new ZulinPresenter(this);
	}

	@Override
	protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
		// The view is bound here and bound again in onCreateView. The DBManager opens velsabex.db
		// at version 19 for ApprCarBean rows, which initUi reads when there is no network.
		View view = inflater.inflate(R.layout.tempcar_layout, null);
		ButterKnife.bind(this, view);
		dbManager = new DBManager(getActivity(), "velsabex.db", 19,
				ApprCarBean.class);
		return view;
	}

	public static TempcarFragment newInstance() {
		return new TempcarFragment();
	}

	@Override
	protected void bindViews(View view) {
		System.out.println("bind views====================");
		// initUi also runs on lazy load and on every onVisible, so its default-car request can be
		// sent several times in one session.
		initUi();
		setView();
	}

	@Override
	protected void processLogic() {
		// A presenter whose mvpView is null is replaced with a new one before use; refreshOrder
		// and initUi make the same check.
		if (mvpPresenter.mvpView == null) {
			mvpPresenter = createPresenter();
		}
		// Requests content with params ("40","1") for the rule title and body and ("41","1") for
		// the reminder. refreshOrder sends the "41" params again through getAnnotation, and both
		// replies write the same reminder view.
		mvpPresenter.getRule(getActivity(), MyJsonUtils.getContentParams("40",
				"1"));

		mvpPresenter.getReminder(getActivity(),
				MyJsonUtils.getContentParams("41", "1"));

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void lazyLoad() {
		System.out.println("lazy load=======================");
		super.lazyLoad();
		initUi();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Keeps the Unbinder that onDestroyView releases. memberkey is read once here, while
		// initUi checks the member key again on each call.
		unbinder = ButterKnife.bind(this, rootView);
		this.memberkey= CommonUtil.CheckMember(getActivity());
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}



	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Sets the bound view fields to null and removes the click listeners. The binding throws
		// if it is unbound a second time.
		unbinder.unbind();
	}


	@OnClick({ R.id.car_root_view,R.id.apply_button,R.id.zulin_button})
	public void onViewClicked(View view) {
		switch (view.getId()) {

			case R.id.car_root_view:
				Intent carIntent = new Intent(getActivity(),
						MemberCarListActivity.class);
				// Request code 1 pairs with onActivityResult, which handles only result code 1 and
				// reads the memberCarBean extra.
				carIntent.putExtra("isResule", true);
				startActivityForResult(carIntent, 1);

				break;

			case R.id.zulin_button:
				refreshOrder();
				break;

			case R.id.apply_button:
				// Takes whatever order number the txtOrderNum view currently shows and puts the
				// new fragment into zulin_container through this fragment's child manager.
				TempcarApplyFragment f = TempcarApplyFragment
						.newInstance(txtOrderNum.getText().toString());
				f.setShopErpkey(order_shop_erpkey);
				getChildFragmentManager().beginTransaction()
						.replace(R.id.zulin_container, f).commit();
				break;

			default:
				break;
		}
	}

	private void refreshOrder(){
		// 未选择车辆时无法查询订单
		if (carBean == null)
			return;
		if (mvpPresenter.mvpView==null)
			mvpPresenter=createPresenter();
		// The loading dialog is closed by whichever of the order or annotation callbacks first
		// finds it showing.
		mvpPresenter.getOrder(getActivity(), carBean.getCarErpkey());
		loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(),
				"数据正在加载中...");

		mvpPresenter.getAnnotation(getActivity(), MyJsonUtils.getContentParams("41", "1"));
	}




	/**
	 * 显示温馨提示
	 */
	private void showTip() {
		System.out.println("show tip-----------------------------");
		// showTip and hideTip both show the order area and hide the result panel, the apply button
		// and the no-data panel. They differ only in whether the refuse panel is visible.
		linearRefuse.setVisibility(View.VISIBLE);
		linearResult.setVisibility(View.GONE);
		applyButton.setVisibility(View.GONE);
		linearNoData.setVisibility(View.GONE);
		linearGetOrder.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏温馨提示
	 */
	private void hideTip() {
		System.out.println("hide tip-----------------------------");
		linearRefuse.setVisibility(View.GONE);
		linearResult.setVisibility(View.GONE);
		applyButton.setVisibility(View.GONE);
		linearNoData.setVisibility(View.GONE);
		linearGetOrder.setVisibility(View.VISIBLE);
	}

	private void populateCarsWithTempcar() {
		list1.clear();

		if (carlist != null && carlist.size() > 0) {
			hideTip();
		}else{
			Log.d("tag" ,"------------carList---------------------");
			showTip();
		}
	}

	/**
	 * Parses both strings as yyyy-MM-dd, so each bound is midnight of its day, then tests start <=
	 * now <= end, where now keeps its time of day. A string that fails to parse gives false.
	 */
	private boolean compareDateFromString(String start,String end){
		try{
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			Date currDate=new Date();
			Date startDate=sdf.parse(start);
			Date endDate=sdf.parse(end);
			if ((currDate.after(startDate)||currDate.equals(startDate))&&(currDate.before(endDate)||currDate.equals(endDate))){
				return true;
			}else{
				return false;
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		return false;
	}

	private void setCarInfo() {
		// Does nothing when no car is selected. Otherwise it fills the card from carBean and
		// records the plate in selectedNumber.
		if (carBean != null) {
			carMileage.setText(carBean.getMileage());
			carNumber.setText(carBean.getNumber());
			carInfo.setText(carBean.getBrand() + " " + carBean.getModel());
			ImageLoaderUtils.displayImage(carBean.getBrandUrl(), carPic);
			selectedNumber = carBean.getNumber();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hides the order panels so an order from the previous car stays off screen. data must
		// carry a memberCarBean extra for the new car to be shown.
		if (requestCode == 1 && resultCode == 1) {
			linearResult.setVisibility(View.GONE);
			applyButton.setVisibility(View.GONE);
			linearNoData.setVisibility(View.GONE);
			carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
			setCarInfo();
		}
	}

	/**
	 * 可见时重新初始化界面
	 */
	@Override
	public void onVisible() {
		super.onVisible();
		initUi();
	}

	/**
	 * 根据fragment布局中的内容初始化数据
	 */
	private void initUi() {

		if ("".equals(CommonUtil.CheckMember(getActivity()))) {
			// 未登录，按照未登录初始化布局
			showTip();
		} else {
			hideTip();

			// With a network, the default car arrives through onDefaultCarSuccess. Without one, an
			// open loading dialog is closed and the cached ApprCarBean rows are loaded from the
			// database.
			if (CommonUtil.isNetworkAvailable(getActivity())) {
				if (mvpPresenter.mvpView==null)
					mvpPresenter=createPresenter();
				mvpPresenter.getDefaultCarInfo(getActivity(),MyJsonUtils.getDefaultCar(getActivity()));

			}else{
				if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
					LoadDialogUtils.closeDialog(loadDialogUtils);
				}
				apprCarBeanList = dbManager.findAll(ApprCarBean.class);

				populateCarsWithTempcar();
				if (carlist != null && carlist.size() > 0) {
					selectedNumber = list.get(0).get("number");
				} else {
					showTip();
				}
			}

		}
	}

	/**
	 * 门店
	 *
	 * @param response
	 */
	@Override
	public void OnGetTypeSuccess(String response) {
		// On status 200, appends each shop's erpkey and name to shopsList and shopNameList. The
		// lists are not cleared first, so a repeated reply adds the same shops again. If a JSON
		// error occurs partway through, the shops added before it are kept.
		if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
			LoadDialogUtils.closeDialog(loadDialogUtils);
		}
		System.out.println("###########################" + response);
		try {
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.getInt("status") == 200) {
				JSONArray jsonArray = jsonObject.getJSONArray("shops");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject js = jsonArray.getJSONObject(i);
					Shops shops = new Shops();
					shops.setErpkey(js.getString("erpkey"));
					shops.setName(js.getString("name"));
					shopsList.add(shops);
					shopNameList.add(shops.getName());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void OnGetTypeError() {
		ToastUtils.showToast("网络连接失败");
		if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
			LoadDialogUtils.closeDialog(loadDialogUtils);
		}

	}



	@Override
	public void onOrderReturn(String response) {
		if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
			LoadDialogUtils.closeDialog(loadDialogUtils);
		}
		// A null or blank reply leaves all panels as they were.
		if (response != null && response.trim().length() != 0) {
			try {
				JSONObject returnObj = new JSONObject(response);
				// Status 100 or a missing orderinfo object means no order. A missing status
				// defaults to 0 and is handled as an order being present.
				if (returnObj.optInt("status", 0) == 100 || returnObj.optJSONObject("orderinfo") == null) {
					linearGetOrder.setVisibility(View.VISIBLE);
					linearResult.setVisibility(View.GONE);
					applyButton.setVisibility(View.GONE);
					linearNoData.setVisibility(View.VISIBLE);
					linearRefuse.setVisibility(View.GONE);
				} else{
					linearGetOrder.setVisibility(View.VISIBLE);
					linearResult.setVisibility(View.VISIBLE);
					applyButton.setVisibility(View.VISIBLE);
					linearNoData.setVisibility(View.GONE);
					linearRefuse.setVisibility(View.GONE);
					// 显示详细信息
					JSONObject orderInfo = returnObj.optJSONObject("orderinfo");
					// optString returns an empty string for a missing key. The two times are also
					// saved through SPUtil under "0" with the keys start_time and end_time.
					start_time=orderInfo.optString("order_start");
					end_time=orderInfo.optString("order_estimated");
					SPUtil.putAndApply(getActivity(), "0", "start_time", start_time);
					SPUtil.putAndApply(getActivity(), "0", "end_time", end_time);
					txtOrderShop.setText(orderInfo.optString("order_shop"));
					txtOrderNum.setText(orderInfo.optString("order_num"));
					order_shop_erpkey=orderInfo.optString("order_shop_erpkey");
					txtOrderStart.setText(start_time);
					txtOrderEnd.setText(end_time);

				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onSuccessRule(Object response) {
		if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
			LoadDialogUtils.closeDialog(loadDialogUtils);
		}
		// The presenter must pass a JSONObject, because any other type throws ClassCastException
		// here; a missing title or content shows as empty text.
		JSONObject data = (JSONObject) response;
		tempcar_title_tv.setText(data.optString("title"));
		tempcar_tv.setText(data.optString("content"));
	}

	@Override
	public void onErrorRule() {
		if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
			LoadDialogUtils.closeDialog(loadDialogUtils);
		}

	}

	@Override
	public void onSuccessReminder(Object response) {
		if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
			LoadDialogUtils.closeDialog(loadDialogUtils);
		}
		JSONObject data = (JSONObject) response;
		tempcar_reminder_tv.setText(data.optString("content"));
	}

	@Override
	public void onErrorReminder() {
		if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
			LoadDialogUtils.closeDialog(loadDialogUtils);
		}
	}

	@Override
	public void onSuccessAnnotation(Object response) {
		if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
			LoadDialogUtils.closeDialog(loadDialogUtils);
		}
		JSONObject data = (JSONObject) response;
		// Writes the same reminder view as onSuccessReminder, so whichever of the two replies
		// arrives last sets the text.
		tempcar_reminder_tv.setText(data.optString("content"));
	}

	@Override
	public void onErrorAnnotation() {
		if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
			LoadDialogUtils.closeDialog(loadDialogUtils);
		}
	}

	@Override
	public void onDefaultCarSuccess(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			// A reply without defaultCar hides the card and shows the tip. carBean keeps any car
			// chosen earlier, so the query button still uses that car.
			if(jsonObject.has("defaultCar")){
				carBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
				setCarInfo();
				carRootView.setVisibility(View.VISIBLE);
				hideTip();
			}else{
				carRootView.setVisibility(View.GONE);
				showTip();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDefaultCarError(Throwable e) {

	}

	private void setView(){
		// The arrow icon is set after ViewInitUtil runs, so it is the image moreCar ends with.
		ViewInitUtil.setCarInfoView(getActivity(),carRootView,carPic,carInfo,carNumber,carMileage,moreCar);

		moreCar.setImageResource(R.mipmap.icon_right_gray);

	}
}
