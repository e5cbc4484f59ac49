/*
 * Shows a two-column picker: the left list holds certificate classes and the right list holds the
 * options of the selected class, both built from the first InsuredBasicsBean in the supplied list.
 * configView converts each source entry into an InsuredXiaLaBean, placing its name in value and
 * its value in key, with type 1 for classes and type 2 for options. Picking a class refills the
 * right list in place. Picking an option reports it through whichever of the two listeners the
 * constructor set, and the constructor calls show once configView has wired everything.
 */
package com.velsabex.qichetong.ui.homepage.view.insured;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insured.InsuredBasicsBean;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.ui.homepage.adapter.insured.XiaLaTwoPopAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class InsuredXiaLaTwoPopupWindow extends BasePopupWindow {

    private Context mContext;
    /**
     * Only element 0 is read, so the list must hold at least one element whose certificate type
     * lists are non-null, or configView throws.
     */
    private List<InsuredBasicsBean> mList;
    private XiaLaTwoPopAdapter mXiaLaTwoClassPopAdapter;
    private XiaLaTwoPopAdapter mXiaLaTwoContentPopAdapter;
    /**
     * Left-column rows, built once from getCertificateTypeList.
     */
    private List<InsuredXiaLaBean> mListClass;
    /**
     * Right-column rows. This one list object is cleared and refilled when a class is picked, and
     * it is the list given to the content adapter.
     */
    private List<InsuredXiaLaBean> mListContent;
    private OnViewClickListener mListener;
    /**
     * Only one of mListener and mItemListener is set per window, depending on the constructor
     * used.
     */
    private OnViewItemClickListener mItemListener;

    public InsuredXiaLaTwoPopupWindow(Context mContext, List<InsuredBasicsBean> list,OnViewClickListener listener) {
        this.mContext = mContext;
        mList = list;
        mListener = listener;
        configView();
        show();
    }

    public InsuredXiaLaTwoPopupWindow(Context mContext, List<InsuredBasicsBean> list,OnViewItemClickListener listener) {
        this.mContext = mContext;
        mList = list;
        mItemListener = listener;
        configView();
        show();
    }

    private void configView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.popup_xiala_two, null);

        RecyclerView rvClass = view.findViewById(R.id.rv_pop_xiala_two_class);
        rvClass.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        mListClass = new ArrayList<>();
        // Every class row gets type 1. Its key is the source value, which the class click handler
        // compares against "100", "200" and "300".
        for (int i = 0; i <mList.get(0).getCertificateTypeList().size();i++){
            InsuredXiaLaBean bean = new InsuredXiaLaBean();
            InsuredBasicsBean.CertificateTypeListBean certificateTypeListBean = mList.get(0).getCertificateTypeList().get(i);
            bean.setValue(certificateTypeListBean.getName());
            bean.setKey(certificateTypeListBean.getValue());
            bean.setType(1);
            mListClass.add(bean);
        }


        mXiaLaTwoClassPopAdapter = new XiaLaTwoPopAdapter(mListClass);
        rvClass.setAdapter(mXiaLaTwoClassPopAdapter);
        mXiaLaTwoClassPopAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // This handler reads mListContent and mXiaLaTwoContentPopAdapter, which are
                // assigned further down in configView. That works because a click can only arrive
                // after configView has returned.
                mListContent.clear();
                // The key chooses the option source: "100" uses the first option list, "200" the
                // second and "300" the third. Any other key matches no case, so the right column
                // stays empty after the clear.
                switch (mListClass.get(i).getKey()){
                    case "100":
                        for (int n = 0; n <mList.get(0).getCertificateTypeListOne().size();n++){
                            InsuredXiaLaBean bean = new InsuredXiaLaBean();
                            InsuredBasicsBean.CertificateTypeListOneBean certificateTypeListOneBean = mList.get(0).getCertificateTypeListOne().get(n);
                            bean.setValue(certificateTypeListOneBean.getName());
                            bean.setKey(certificateTypeListOneBean.getValue());
                            bean.setType(2);
                            mListContent.add(bean);
                        }
                    break;
                    case "200":
                        for (int n = 0; n <mList.get(0).getCertificateTypeListTwo().size();n++){
                            InsuredXiaLaBean bean = new InsuredXiaLaBean();
                            InsuredBasicsBean.CertificateTypeListTwoBean certificateTypeListTwoBean = mList.get(0).getCertificateTypeListTwo().get(n);
                            bean.setValue(certificateTypeListTwoBean.getName());
                            bean.setKey(certificateTypeListTwoBean.getValue());
                            bean.setType(2);
                            mListContent.add(bean);
                        }
                    break;
                    case "300":
                        for (int n = 0; n <mList.get(0).getCertificateTypeListThree().size();n++){
                            InsuredXiaLaBean bean = new InsuredXiaLaBean();
                            InsuredBasicsBean.CertificateTypeListThreeBean certificateTypeListThreeBean = mList.get(0).getCertificateTypeListThree().get(n);
                            bean.setValue(certificateTypeListThreeBean.getName());
                            bean.setKey(certificateTypeListThreeBean.getValue());
                            bean.setType(2);
                            mListContent.add(bean);
                        }
                    break;
                }
                // The list was changed in place rather than replaced, so the adapter is told to
                // redraw from it.
                mXiaLaTwoContentPopAdapter.notifyDataSetChanged();
            }
        });

        // Before any class is picked, the right column is filled from the first option list,
        // matching the "100" case of the class handler.
        mListContent = new ArrayList<>();
        for (int i = 0; i <mList.get(0).getCertificateTypeListOne().size();i++){
            InsuredXiaLaBean bean = new InsuredXiaLaBean();
            InsuredBasicsBean.CertificateTypeListOneBean certificateTypeListOneBean = mList.get(0).getCertificateTypeListOne().get(i);
            bean.setValue(certificateTypeListOneBean.getName());
            bean.setKey(certificateTypeListOneBean.getValue());
            bean.setType(2);
            mListContent.add(bean);
        }
        RecyclerView rvContent = view.findViewById(R.id.rv_pop_xiala_two_content);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        mXiaLaTwoContentPopAdapter = new XiaLaTwoPopAdapter(mListContent);
        rvContent.setAdapter(mXiaLaTwoContentPopAdapter);
        mXiaLaTwoContentPopAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The position refers to the right column as currently filled, so after picking
                // class "200", position 0 means the first entry of the second option list.
                // OnViewItemClickListener gets the converted bean at that position.
                if (mListener != null){
                    mListener.onItemClick(InsuredXiaLaTwoPopupWindow.this,i);
                }
                if (mItemListener != null) {
                    mItemListener.onItemClick(InsuredXiaLaTwoPopupWindow.this,mListContent.get(i));
                }
            }
        });


        setView(mContext, view);
    }


    public interface OnViewClickListener {
        void onItemClick(PopupWindow window,int type);
    }

    public interface OnViewItemClickListener {
        void onItemClick(PopupWindow window,InsuredXiaLaBean bean);
    }
}
