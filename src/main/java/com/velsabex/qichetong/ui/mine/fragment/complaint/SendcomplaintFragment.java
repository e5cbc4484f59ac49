/*
 * Runs a complaint form. The user picks a shop through ShopChooseActivity, then a department and a
 * complaint type from lists that SendComplaintPresenter fetches and TextChooseActivity shows, and
 * then types a staff name, the issue and the wanted solution. Each pick comes back through
 * onActivityResult by request code (2 shop, 4 department, 5 type) and is kept as an erpkey field,
 * which sendComplaint packs into JSON. Picking a new shop clears the department, and picking a
 * department clears the staff name and type, so the picks must go shop, department, type. A
 * status-200 reply resets every field and clicks the radio button passed in through
 * setRadioButton.
 */
package com.velsabex.qichetong.ui.mine.fragment.complaint;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mylhyl.superdialog.SuperDialog;
import com.tencent.qcloud.im.utils.IMUtils;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.mine.complaint.ComplainTypeBean;
import com.velsabex.qichetong.model.mine.complaint.ShopDepartmentBean;
import com.velsabex.qichetong.presenter.mine.complaint.SendComplaintPresenter;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.mine.activity.complaint.TextChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.ShopChooseActivity;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.view.mine.complaint.SendComplaintView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//投诉发起
public class SendcomplaintFragment extends BaseMvpFragment<SendComplaintPresenter> implements SendComplaintView {

    @BindView(R.id.mendian_text)
    TextView mendianText;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are usable only
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.mendian_rel)
    RelativeLayout mendianRel;
    @BindView(R.id.bumen_text)
    TextView bumenText;
    @BindView(R.id.bumen_rel)
    RelativeLayout bumenRel;
    @BindView(R.id.fuwu_text)
    EditText fuwuText;
    @BindView(R.id.tousu_neirong_zishu)
    TextView tousu_neirong_zishu;
    @BindView(R.id.jiejuefangshi_zishu)
    TextView jiejuefangshi_zishu;
    @BindView(R.id.fuwu_rel)
    RelativeLayout fuwuRel;
    @BindView(R.id.tousu_neirong)
    EditText tousuNeirong;
    @BindView(R.id.jiejuefangshi)
    EditText jiejuefangshi;
    @BindView(R.id.comp_send_btn)
    LinearLayout compSendBtn;
    @BindView(R.id.comp_send_96767)
    LinearLayout compSend96767;
    @BindView(R.id.comp_zaixian)
    LinearLayout compZaixian;
    /**
     * Set from outside through setRadioButton, not by view binding; onSendInfoSuccess clicks it
     * after a successful submission.
     */
    RadioButton complaintRadio;
    //部门
    private List<ShopDepartmentBean> shopDeparTmentList;
    //部门名称
    private List<String> shopDeparTmentNameList;

    /**
     * Runs parallel to complainTypeList: index i in both holds the same entry, so a position
     * returned by the chooser can index the bean list.
     */
    private List<String> complainTypeNameList;

    private List<ComplainTypeBean> complainTypeList;

    //部门erpkey
    private String departmentErpkey="";
    //门店erpkey
    private String shopErpkey="";
    /**
     * Created in sendComplaint just before the request and closed by onSendInfoSuccess,
     * onSendInfoError or the not-logged-in branch of submit.
     */
    private Dialog loadDialogUtils;
    /**
     * Filled only when a submit finds a stored logicid; the login screens get whatever value the
     * last such read stored, or null if none did.
     */
    private String user_phone;
    private String user_logicid;
    @BindView(R.id.mendian_textcar)
    TextView mendianTextcar;
    @BindView(R.id.mendian_relcar)
    RelativeLayout mendianRelcar;

    private String rongtoken = "";

    private String ligicid = "";

    private String username = "";

    private String headimg = "";
    /**
     * Holds the type code, not the shown name; set by setShijianPosition and sent as "type".
     */
    private String complainTypeErpkey;
    private String employeeName = "";
    private String carerpkey="";
    /**
     * When non-empty, submit accepts an empty issue field; cleared after a successful submission.
     */
    private String audioName = "";

    /**
     * Entries for the chooser dialog; the chosen entry's text itself becomes carerpkey.
     */
    private List<String> carlist1 = new ArrayList<>();

    @BindView(R.id.fuwu_textstyle)
    TextView fuwuTextstyle;
    @BindView(R.id.fuwu_relstyle)
    RelativeLayout fuwuRelstyle;

    @Override
    protected void processLogic() {

    }

    @Override
    protected View loadViewLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.complaint_send_layout, null);
        // Keeps the soft keyboard closed when the form first shows, even though the layout holds
        // EditTexts.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return inflate;
    }
    @Override
    protected void bindViews(View root) {
        ViewInitUtil.getFocus(mendianRel);
        // Must run after the views are bound, since the watchers attach to the issue and solution
        // fields.
        setEdittextWordListener();
        // The lists are created here, before any presenter callback can clear and refill them.
        complainTypeList = new ArrayList<>();
        complainTypeNameList = new ArrayList<>();
        shopDeparTmentNameList = new ArrayList<>();
        shopDeparTmentList = new ArrayList<>();
    }
    @Override
    protected SendComplaintPresenter createPresenter() {
        return new SendComplaintPresenter(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has built the view; the returned Unbinder is kept for
        // onDestroyView.
        unbinder= ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, as set by the binding's unbind.
        unbinder.unbind();
    }
    //获得门店部门
    private void getShopDepartments() {
        // Rebuilds the presenter when its view reference is gone, so the reply reaches this
        // fragment again.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }

        try {
            JSONObject object=new JSONObject();
            // Sends e.g. {"shopErpkey":"..."}; the value is the empty string if no shop has been
            // picked yet.
            object.put("shopErpkey",shopErpkey);
            mvpPresenter.getShopDepartments(getActivity(), object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getComplainTypes() {
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }

        mvpPresenter.getComplainTypes(getActivity());
    }

    /**
     * Called with the shop chooser's result. The department is cleared only when the key differs:
     * re-picking the same shop keeps the chosen department.
     */
    public void setShopData(String shopErpkey, String shopName) {
        if (!TextUtils.equals(this.shopErpkey, shopErpkey)) {
            departmentErpkey = "";
            bumenText.setText("");
        }
        this.shopErpkey = shopErpkey;
        mendianText.setText(shopName);
    }

    /**
     * The position indexes shopDeparTmentList as filled by the last onShopDepartmentsSuccess.
     * Clearing the type text forces the type to be re-picked, because submit checks that text.
     * complainTypeErpkey keeps its old value until then.
     */
    public void setBumenPosition(int position) {
        this.departmentErpkey = shopDeparTmentList.get(position).getErpkey();
        bumenText.setText(shopDeparTmentList.get(position).getName());
        employeeName = "";
        fuwuText.setText("");
        fuwuTextstyle.setText("");
    }
    /**
     * The position indexes complainTypeList from the last onComplainTypesSuccess; the name is
     * shown and the code is stored.
     */
    public void setShijianPosition(int position) {
        this.complainTypeErpkey = complainTypeList.get(position).getType();
        fuwuTextstyle.setText(complainTypeList.get(position).getTypeName().toString());
    }
    @OnClick({R.id.mendian_rel, R.id.bumen_rel, R.id.comp_send_btn, R.id.comp_zaixian, R.id.fuwu_relstyle, R.id.comp_send_96767, R.id.mendian_relcar})
    public void onViewClicked(View view) {
        ViewInitUtil.getFocus(view);
        switch (view.getId()) {
            case R.id.mendian_rel:
                Intent intent = new Intent(getActivity(), ShopChooseActivity.class);
                // The shop chooser is opened with type "4". Its answer is used only when it
                // returns result code 2.
                intent.putExtra("type", "4");
                startActivityForResult(intent, 2);
                break;
            case R.id.fuwu_relstyle:
                // Types are fetched only after a department is set; otherwise a toast asks for
                // one.
                if (TextUtils.isEmpty(departmentErpkey)) {
                    ToastUtils.showToast("请选择部门");
                } else {
                    getComplainTypes();
                }
                break;
            case R.id.bumen_rel:
                getShopDepartments();
                break;
            case R.id.comp_zaixian:

                if (ViewInitUtil.checkVerification(getActivity(), 1)) {
                    IMUtils.startImChat(getActivity());
                }
                break;
            case R.id.comp_send_96767:
                ViewUtils.showCall96767(getActivity());
                break;
            case R.id.comp_send_btn:
                // Submit checks run in a fixed order, and the first failure shows its toast and
                // stops. For example, with a shop set but no department, only the department toast
                // appears and nothing is sent.
                if (!ViewInitUtil.checkVerification(getActivity(), 2)) {
                    return;
                }
                // The staff name is trimmed before the empty check, so a name made only of spaces
                // counts as missing.
                employeeName =fuwuText.getText().toString().trim();
                if (TextUtils.isEmpty(shopErpkey)) {
                    ToastUtils.showToast("请选择门店");
                    return;
                }
                if (TextUtils.isEmpty(departmentErpkey)) {
                    ToastUtils.showToast("请选择部门");
                    return;
                }
                if (TextUtils.isEmpty(employeeName)) {
                    ToastUtils.showToast("请输入服务人员");
                    return;
                }
                // Tests the shown type text rather than complainTypeErpkey, which setBumenPosition
                // leaves in place.
                if (TextUtils.isEmpty(fuwuTextstyle.getText().toString())) {
                    ToastUtils.showToast("请选择投诉事件");
                    return;
                }

                // The issue may be left empty only when audioName is non-empty. The solution field
                // below is always required.
                if (TextUtils.isEmpty(audioName) && TextUtils.isEmpty(tousuNeirong.getText().toString())) {
                    ToastUtils.showToast("请输入您遇到的问题");
                    return;
                }
                if (TextUtils.isEmpty(jiejuefangshi.getText().toString())) {
                    ToastUtils.showToast("请输入您希望的正确处理方式");
                    return;
                }
                // The user counts as logged in when the "userinfo" preferences hold a "logicid"
                // key. Otherwise no request is made, any open loading dialog is closed and
                // LoginActivity opens.
                if (SPUtil.contains(getActivity(), "userinfo", "logicid")) {
                    user_logicid = (String) SPUtil.get(getActivity(), "userinfo", "logicid", "");
                    user_phone = (String) SPUtil.get(getActivity(), "userinfo", "phone", "");

                    sendComplaint();
                } else {
                    if (loadDialogUtils != null && loadDialogUtils.isShowing())
                        LoadDialogUtils.closeDialog(loadDialogUtils);
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    intent1.putExtra("phone", user_phone);
                    startActivity(intent1);
                }
                break;
            case R.id.mendian_relcar:
                // Shows carlist1 in a centered dialog that does not close on an outside touch.
                // Picking an item stores and shows that item's text.
                new SuperDialog.Builder(getActivity())
                        .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false)
                        .setItems(carlist1, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                carerpkey = carlist1.get(position);
                                System.out.println("#######################################"+carerpkey);
                                mendianTextcar.setText(carlist1.get(position));
                            }
                        }).build();
                break;
        }
    }
    //发送投诉内容
    private void sendComplaint() {
        try {
            JSONObject object=new JSONObject();
            object.put("userLogicid",CommonUtil.CheckLogin(getActivity()));
            object.put("memberErpkey",CommonUtil.CheckMember(getActivity()));
            object.put("employeeName",employeeName);
            object.put("departmentErpkey",departmentErpkey);
            object.put("mobile", CommonUtil.getLoginMobile(getActivity()));
            object.put("shopErpkey",shopErpkey);
            object.put("issue",tousuNeirong.getText().toString());
            object.put("solution",jiejuefangshi.getText().toString());
            object.put("type",complainTypeErpkey);//投诉事件
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // The dialog is created before the request so that the success and error callbacks
            // have a dialog to close.
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在提交中...");
            mvpPresenter.sendComplaintInfo(getActivity(), object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Each counter shows the field's full current length over 500; typing 12 characters shows
     * "12/500". The whole text is re-read on every change, not just the changed range.
     */
    public void setEdittextWordListener() {
        //监听投诉内容框编辑状态
        tousuNeirong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s1 = tousuNeirong.getText().toString();
                tousu_neirong_zishu.setText(s1.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //监听处理方式框编辑状态
        jiejuefangshi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s1 = jiejuefangshi.getText().toString();
                jiejuefangshi_zishu.setText(s1.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    public void setRadioButton(RadioButton complaintRadio) {
        this.complaintRadio  = complaintRadio;
    }

    /**
     * Clears and refills both department lists in step, then opens the chooser with the names
     * under "bmList" and request code 4. An empty array opens nothing and shows no message.
     */
    @Override
    public void onShopDepartmentsSuccess(Object object) {
        try {
            shopDeparTmentNameList.clear();
            shopDeparTmentList.clear();
            JSONArray array = (JSONArray) object;
            for (int i = 0; i < array.length(); i++) {
                ShopDepartmentBean bean=new ShopDepartmentBean();
                JSONObject object1 = array.getJSONObject(i);
                bean.setErpkey(object1.optString("erpkey"));
                bean.setName(object1.optString("name"));
                shopDeparTmentList.add(bean);
                shopDeparTmentNameList.add(bean.getName());
            }
            if(shopDeparTmentNameList.size()>0){
                Intent intent=new Intent(getActivity(), TextChooseActivity.class);
                intent.putExtra("title","部门选择");
                Bundle bundle=new Bundle();
                bundle.putSerializable("bmList", (Serializable) shopDeparTmentNameList);
                intent.putExtras(bundle);
                startActivityForResult(intent, 4);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onShopDepartmentsError(Throwable throwable) {

    }

    /**
     * Same flow as the department lists, with "sjList" and request code 5. An empty array shows a
     * toast instead of opening the chooser.
     */
    @Override
    public void onComplainTypesSuccess(Object object) {
        try {
            complainTypeNameList.clear();
            complainTypeList.clear();
            JSONArray array = (JSONArray) object;
            for (int i = 0; i < array.length(); i++) {
                ComplainTypeBean bean = new ComplainTypeBean();
                JSONObject object1 = array.getJSONObject(i);
                bean.setTypeName(object1.optString("typeName"));
                bean.setType(object1.optString("type"));
                complainTypeList.add(bean);
                complainTypeNameList.add(bean.getTypeName());
            }
            if (complainTypeNameList.size() > 0) {
                Intent intent1 = new Intent(getActivity(), TextChooseActivity.class);
                intent1.putExtra("title", "投诉事件选择");
                Bundle bundle = new Bundle();
                bundle.putSerializable("sjList", (Serializable) complainTypeNameList);
                intent1.putExtras(bundle);
                startActivityForResult(intent1, 5);

            } else {
                ToastUtils.showToast("暂无投诉事件，请刷新");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplainTypesError(Throwable throwable) {

    }

    /**
     * The loading dialog is closed first, whatever the status. Status 200 resets the whole form,
     * 101 opens LoginActivity, and the server's "mes" text is shown for any reply that parses.
     */
    @Override
    public void onSendInfoSuccess(String object) {
        //停止加载框
        if (loadDialogUtils.isShowing())
            LoadDialogUtils.closeDialog(loadDialogUtils);
        try {
            JSONObject object1 = new JSONObject(object);
            if (object1.getInt("status") == 200) {
                shopErpkey="";
                departmentErpkey="";
                employeeName="";
                mendianText.setText("");
                carerpkey="";
                mendianTextcar.setText("");
                fuwuTextstyle.setText("");
                bumenText.setText("");
                fuwuText.setText("");
                tousuNeirong.setText("");
                jiejuefangshi.setText("");
                audioName="";
                // Clicks the radio button handed in from outside once the form has been cleared.
                complaintRadio.performClick();
            } else if (object1.getInt("status") == 101) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("phone", user_phone);
                startActivity(intent);
            }
            ToastUtils.showToast(object1.getString("mes"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSendInfoError() {
        ToastUtils.showToast("网络连接失败");
        if (loadDialogUtils.isShowing())
            LoadDialogUtils.closeDialog(loadDialogUtils);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * A result is applied only when its result code equals the request code: 2 shop, 5 type, 4
     * department. A missing "position" extra falls back to 0, the first list entry.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 2) {//门店
            setShopData(data.getStringExtra("shopErpkey"), data.getStringExtra("shopName"));
        }
        if (5 == requestCode && resultCode == 5 ) {//投诉事件
            setShijianPosition(data.getIntExtra("position",0));
        }
        if (4==requestCode &&resultCode==4){//部门选择
            setBumenPosition(data.getIntExtra("position",0));
        }
    }
}
