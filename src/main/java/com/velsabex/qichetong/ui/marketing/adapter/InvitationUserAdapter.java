/*
 * Shows invited users in one list with two row layouts, chosen by each bean's item type. The
 * constructor maps type 1 to the registered-user layout and type 2 to the shop-user layout.
 * BaseMultiItemQuickAdapter inflates the layout for the type, and convert hands the holder to
 * getRegister or getShop, each of which looks up only the view ids of its own layout. Both rows
 * show a round avatar loaded from the bean's picture URL, a name and a date; shop rows also show a
 * phone number.
 */
package com.velsabex.qichetong.ui.marketing.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.marketing.InvitationUserBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InvitationUserAdapter extends BaseMultiItemQuickAdapter<InvitationUserBean> {
    public InvitationUserAdapter(List<InvitationUserBean> data) {
        super(data);
        // item type 1: registered user, 2: shop user
        addItemType(1, R.layout.item_invitation_register_user);
        addItemType(2, R.layout.item_invitation_shop_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationUserBean item) {
        // These branches must agree with the addItemType pairs in the constructor. Each method
        // reads view ids that exist only in its own layout, so sending a holder to the other
        // method would look up views its layout does not have.
        switch (item.getItemType()) {
            case 1:
                getRegister(helper, item);
                break;
            case 2:
                getShop(helper, item);
                break;
        }
    }

    /**
     * Fills a row of item_invitation_register_user. Its date view uses the overload that takes no
     * int arrays, so only its size, text size and colour are set.
     */
    private void getRegister(BaseViewHolder helper, InvitationUserBean item){
        LinearLayout mLinearLayout = helper.getView(R.id.ll_item_invitation_register);
        ViewSizeUtil.configViewInLinearLayout(mLinearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 20}, null);

        CircleImageView mCIVAvatar = helper.getView(R.id.iv_item_invitation_register_user);
        ViewSizeUtil.configViewInLinearLayout(mCIVAvatar, 88, 88, new int[]{40, 0, 20, 0}, null);
        // The picture URL passes through MyStringUtil.checkUrl before the head-image loader gets
        // it, the same as in the shop row.
        ImageLoaderUtils.headViewDisplayImage(MyStringUtil.checkUrl(item.getPicUrl()), mCIVAvatar);

        TextView mTVName = helper.getView(R.id.tv_item_invitation_register_name);
        ViewSizeUtil.configViewInLinearLayout(mTVName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10}, null, 22, R.color.color_ff484848);
        mTVName.setText(item.getName());

        TextView mTVDate = helper.getView(R.id.tv_item_invitation_register_date);
        ViewSizeUtil.configViewInLinearLayout(mTVDate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 22, R.color.color_FF969696);
        mTVDate.setText(item.getDate());
    }

    /**
     * Fills a row of item_invitation_shop_user with the same avatar and name handling as the
     * registered row, plus a phone field.
     */
    private void getShop(BaseViewHolder helper, InvitationUserBean item){
        LinearLayout mLinearLayout = helper.getView(R.id.ll_item_invitation_shop);
        ViewSizeUtil.configViewInLinearLayout(mLinearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 20}, null);

        CircleImageView mCIVAvatar = helper.getView(R.id.iv_item_invitation_shop_user);
        ViewSizeUtil.configViewInLinearLayout(mCIVAvatar, 88, 88, new int[]{40, 0, 20, 0}, null);
        ImageLoaderUtils.headViewDisplayImage(MyStringUtil.checkUrl(item.getPicUrl()), mCIVAvatar);

        TextView mTVName = helper.getView(R.id.tv_item_invitation_shop_name);
        ViewSizeUtil.configViewInLinearLayout(mTVName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 40, 10}, null, 22, R.color.color_ff484848);
        mTVName.setText(item.getName());


        TextView mTVPhone = helper.getView(R.id.tv_item_invitation_shop_phone);
        // A width of 0 with a weight of 1.0f makes the phone view take the space its siblings
        // leave in their LinearLayout, so the row's width is spread without a fixed size.
        ViewSizeUtil.configViewInLinearLayout(mTVPhone, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 0, 10, 0}, null, 22, R.color.color_ff484848);
        mTVPhone.setText(item.getPhone());

        TextView mTVDate = helper.getView(R.id.tv_item_invitation_shop_date);
        ViewSizeUtil.configViewInLinearLayout(mTVDate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 40, 0}, null, 22, R.color.color_FF969696);
        mTVDate.setText(item.getDate());
    }
}
