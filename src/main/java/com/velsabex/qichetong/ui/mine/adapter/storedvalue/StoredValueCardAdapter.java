/*
 * Draws each stored-value card as a styled panel with its version, vehicle, a large headline
 * amount, card name, stored and bonus amounts, plate and VIN. Every text is first filled as if for
 * a money card, then the switch on cardType overrides the headline and hides or reuses the
 * secondary lines for other card kinds. An empty plate number then shows two unbound-card labels.
 * Because rows are recycled, each branch sets visibility on every view it controls.
 */
package com.velsabex.qichetong.ui.mine.adapter.storedvalue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.storedvalue.StoredValueCardBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class StoredValueCardAdapter extends BaseQuickAdapter<StoredValueCardBean> {


    public StoredValueCardAdapter(List<StoredValueCardBean> data) {
        super(R.layout.item_stored_value_card,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, StoredValueCardBean item) {
        LinearLayout root_view = helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(root_view,ViewGroup.LayoutParams.MATCH_PARENT,404,new int[]{28,30,28,0},new int[]{20,18,0,60});
        root_view.setBackgroundResource(R.drawable.stored_value_card_bg);

        TextView name = helper.getView(R.id.name);
        ViewSizeUtil.configViewInLinearLayout(name,0,ViewGroup.LayoutParams.WRAP_CONTENT,1,new int[]{0,0,30,0},null,20,R.color.text_color_ffffff);
        // Appending "" turns the version number into text; a null value shows as "null", and the
        // same holds for the VIN and the brand and model names.
        name.setText(item.getVersionNumber()+"");

        TextView used_car = helper.getView(R.id.used_car);  //用车
        ViewSizeUtil.configViewInLinearLayout(used_car,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,20,0},null,20,R.color.text_color_ffffff);
        used_car.setText(item.getBrandName()+" "+item.getModelName());

        //绑定车辆显示
        TextView tv_stored_value_card_weibangding = helper.getView(R.id.tv_stored_value_card_weibangding);
        ViewSizeUtil.configViewInLinearLayout(tv_stored_value_card_weibangding,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{30,5,20,5},20,R.color.text_color_ffffff);

        TextView count_money = helper.getView(R.id.count_money);  //总金额  或者次数
        ViewSizeUtil.configViewInLinearLayout(count_money,0,ViewGroup.LayoutParams.WRAP_CONTENT,1,new int[]{0,88,10,0},null,46,R.color.text_color_ffffff);//金额，次数，无限
        // Money headline: a total of 100 gives "¥100元" with length 5, so the range passed with
        // size 24 is 4 to 5, covering only the trailing 元; the cardType switch below may replace
        // this text.
        String hourMoeny = "¥" + item.getTotalMoney() + "元";
        count_money.setText(MyStringUtil.getDifferentSizeString(hourMoeny, 24, hourMoeny.length() - 1, hourMoeny.length()));
        TextUtils.textBold(count_money); //字体加粗

        TextView type_name = helper.getView(R.id.type_name);  //卡类型
        ViewSizeUtil.configViewInLinearLayout(type_name,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,88,20,0},null,46,R.color.text_color_ffffff);
        type_name.setText(item.getCardName()+"");
        TextUtils.textBold(type_name); //字体加粗
        type_name.setSingleLine(false);

        TextView value_money = helper.getView(R.id.value_money);  //储值金额
        ViewSizeUtil.configViewInLinearLayout(value_money, 0,ViewGroup.LayoutParams.WRAP_CONTENT,1,new int[]{0,8,10,0},null,20,R.color.text_color_ffffff);
        // The stored, plate and bonus lines are blank when their value is empty, not a bare label;
        // they are reset on every bind, so text from a recycled row cannot leak.
        value_money.setText(MyStringUtil.isEmpty(item.getStoreMoney()) ? "" : "储值额度: "+item.getStoreMoney()+"元");

        TextView car_number = helper.getView(R.id.car_number); //适用车辆
        ViewSizeUtil.configViewInLinearLayout(car_number, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,8,20,0},null,20,R.color.text_color_ffffff);
        car_number.setText(MyStringUtil.isEmpty(item.getNumber()) ? "" : "适用于: "+item.getNumber());

        TextView give_money = helper.getView(R.id.give_money);   //赠送额度
        ViewSizeUtil.configViewInLinearLayout(give_money, 0,ViewGroup.LayoutParams.WRAP_CONTENT,1,new int[]{0,5,10,0},null,20,R.color.text_color_ffffff);
        give_money.setText(MyStringUtil.isEmpty(item.getGiveMoney()) ? "" : "赠送额度: "+item.getGiveMoney()+"元");

        TextView car_vin = helper.getView(R.id.car_vin);
        ViewSizeUtil.configViewInLinearLayout(car_vin, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,5,20,0},null,20,R.color.text_color_ffffff);
        car_vin.setText(item.getVin()+"");

        String cardType = item.getCardType();
        // cardType must not be null, since a switch on a null String throws NullPointerException.
        switch (cardType){
            // Count card: the headline becomes the total plus 次 with its last character as the
            // range, e.g. 10 gives "10次" and range 2 to 3; the stored and bonus lines turn
            // INVISIBLE and keep their space. With cardMoneyType "4" the display text replaces the
            // count.
            case "2":
                count_money.setVisibility(View.VISIBLE);
                String countMoeny2 = item.getTotalMoney()+"次";
                count_money.setText(MyStringUtil.getDifferentSizeString(countMoeny2, 24, countMoeny2.length() - 1, countMoeny2.length()));
                value_money.setVisibility(View.INVISIBLE);//储值额度
                give_money.setVisibility(View.INVISIBLE);  //赠送额度
                //判断如果是无限通用卡次数卡显示无限次数通用
                if("4".equals(item.getCardMoneyType())){
                    count_money.setText(item.getCardMoneyDisplay());
                }
                break;
            // Same as a count card, except the headline keeps the money text unless cardMoneyType
            // is "4".
            case "3":
                count_money.setVisibility(View.VISIBLE);
                if("4".equals(item.getCardMoneyType())){
                    count_money.setText(item.getCardMoneyDisplay());
                }
                value_money.setVisibility(View.INVISIBLE);//储值额度
                give_money.setVisibility(View.INVISIBLE);  //赠送额度
                break;
            // All three amount lines become GONE, collapsing their space.
            case "4":
                count_money.setVisibility(View.GONE);
                value_money.setVisibility(View.GONE);//储值额度
                give_money.setVisibility(View.GONE);  //赠送额度
                break;
            // The headline is INVISIBLE and both secondary lines are reused: one shows the
            // validity period as start 至 end, blank only when the start is empty, the other the
            // usage count read from giveMoney.
            case "5":
                count_money.setVisibility(View.INVISIBLE);
                value_money.setVisibility(View.VISIBLE);//储值额度
                give_money.setVisibility(View.VISIBLE);  //赠送额度
                value_money.setText(MyStringUtil.isEmpty(item.getValidStart())? "" : "有效时间: "+item.getValidStart()+"至"+item.getValidEnd());
                give_money.setText(MyStringUtil.isEmpty(item.getGiveMoney())? "" : "可用次数: "+item.getGiveMoney());
                break;
            // Any other type shows the headline and both amount lines as filled above.
            default:
                count_money.setVisibility(View.VISIBLE);
                value_money.setVisibility(View.VISIBLE);//储值额度
                give_money.setVisibility(View.VISIBLE);  //赠送额度
                break;
        }

        HavePicTextView hptv_stored_value_card_renzheng = helper.getView(R.id.hptv_stored_value_card_renzheng);
        // The warning label is aligned to the right and vertically centered within its
        // RelativeLayout parent.
        ViewSizeUtil.configViewInRelativeLayout(hptv_stored_value_card_renzheng,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{10,10,10,10},null,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL}); //右中
        hptv_stored_value_card_renzheng.setMarginSize(10);//设置距离
        hptv_stored_value_card_renzheng.setView(HavePicTextView.PicType.Left, 33, 33, 28, R.color.color_FFD16F);
        hptv_stored_value_card_renzheng.setImageResource(R.drawable.icon_yellow_tanhao);
        hptv_stored_value_card_renzheng.setText("绑定车辆后可使用");

        // Both branches are needed so a recycled row for a bound card does not keep the warning,
        // and vice versa.
        if(MyStringUtil.isEmpty(item.getNumber())){//车牌号码为空的时候标识未绑定车辆
            hptv_stored_value_card_renzheng.setVisibility(View.VISIBLE);
            tv_stored_value_card_weibangding.setVisibility(View.VISIBLE);
        }else{
            hptv_stored_value_card_renzheng.setVisibility(View.GONE);
            tv_stored_value_card_weibangding.setVisibility(View.GONE);
        }
    }
}
