/*
 * Shows one promotion entry: a type tag, the promotion name, an optional vertical list of gift
 * items and a right-aligned button image. The constructors build nothing. setBean binds the data
 * and creates or refreshes the child views. setSingleLine only stores a flag that setBean later
 * applies to the name and to the gift adapter. So setSingleLine must be called before setBean, and
 * setBtnPic after it, because btn is looked up there.
 */
package com.velsabex.qichetong.ui.homepage.view.mall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsPromoteBean;
import com.velsabex.qichetong.ui.homepage.adapter.mall.PromoteGiftQuickAdapter;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

public class GoodsPromoteView extends LinearLayout {

    private Context mContext;
    private TextView tag,info;
    private GoodsPromoteBean bean;
    private RecyclerView recyclerView;
    private PromoteGiftQuickAdapter adapter;
    private ImageView btn;
    private boolean isSingleLine;

    public GoodsPromoteView(Context context) {
        this(context,null);
    }

    public GoodsPromoteView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GoodsPromoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * May be called again with a new bean: the layout is inflated only once, and later calls
     * rebind the existing children.
     */
    public void setBean(GoodsPromoteBean bean){
        this.bean = bean;
        initView();
    }

    private void initView() {
        // The first call inflates goods_promote_layout into this view. Once children exist, the
        // ids are looked up on this view itself, so repeated calls do not add a second copy.
        View view = getChildCount() == 0
                ? LayoutInflater.from(mContext).inflate(R.layout.goods_promote_layout,this) : this;

        tag = view.findViewById(R.id.tag);
        info = view.findViewById(R.id.info);
        btn = view.findViewById(R.id.btn);
        recyclerView = view.findViewById(R.id.recycler_view);

        ScreenSizeUtil.configViewAuto(tag,mContext,new int[]{10, 20, 0, 20},new int[]{15, 5, 15, 3},20,R.color.color_ed2100);
        tag.setText(bean.getPromoteTypeName());

        ScreenSizeUtil.configView(info,mContext,new int[]{10, 20, 90, 20},new int[]{0, 5, 0, 3},26,R.color.color_3b3b3b);
        info.setText(bean.getPromoteName());
        info.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        info.setSingleLine(isSingleLine);

        // A new layout manager and adapter are created on each bind that has gifts. Without gifts
        // the list is only hidden, and any earlier adapter stays attached.
        if (bean.isHasGift()){
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
            adapter = new PromoteGiftQuickAdapter(bean.getPromoteGiftBeanList());
            adapter.setSingleLine(isSingleLine);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(VISIBLE);
        }else {
            recyclerView.setVisibility(GONE);
        }

        ScreenSizeUtil.configView(btn,mContext,35,15,new int[]{0,0,30,0},null,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.CENTER_VERTICAL});
    }

    /**
     * Requires setBean to have run, since btn stays null until initView looks it up.
     */
    public void setBtnPic(int resId){
        btn.setImageResource(resId);
    }

    /**
     * Takes effect only on the next setBean call; views that are already bound are not updated.
     */
    public void setSingleLine(boolean singleLine) {
        isSingleLine = singleLine;
    }
}
