/*
 * Builds a full-screen popup keyboard and shows it as soon as it is constructed. The popup holds
 * two panels: an 8-column grid of province items and a number/word key panel. Tapping a province
 * reports its position to the caller's listener and swaps the grid for the key panel. Key, delete
 * and done presses from the key panel are forwarded to the same listener, and done also dismisses
 * the popup. Tapping the background or pressing back also dismisses it, while showWhich and
 * closeView let the caller switch panels or close it.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.city.CarNumberProvinceBean;
import com.velsabex.qichetong.ui.adapter.ProvinceKeyBoardQuickAdapter;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class ProvinceAndNumberWordKeyBoardView {
    /**
     * Created only by setPopupWindow at the end of initView; the back-key handler sets it to null
     * after dismissing.
     */
    private PopupWindow popupWindow;
    private Context context;
    /**
     * Items for the province grid; the position passed to onProvinceClick indexes into this list.
     */
    private List<CarNumberProvinceBean> list;
    /**
     * Receives every key event; it is called without a null check, so it must not be null.
     */
    private ProvinceAndNumberWordKeyBoardView.OnClickListener listener;
    private RecyclerView recyclerView;
    /**
     * Number/word panel that replaces the province grid after a province is picked.
     */
    private LinearLayout numberWordView;

    /**
     * Inflating the layout, wiring all handlers and showing the popup all happen here, so
     * constructing the object displays the keyboard.
     */
    public ProvinceAndNumberWordKeyBoardView(Context context, List<CarNumberProvinceBean> list, ProvinceAndNumberWordKeyBoardView.OnClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        initView();

    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.province_keyboard_layout, null, false);
        LinearLayout rootView = view.findViewById(R.id.root_view);
        // A view receives key events only while it holds focus, so the root must be focusable for
        // the back-key listener below to fire.
        rootView.setFocusableInTouchMode(true);
        // Taps on the background that no child consumes close the popup.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Back closes the popup and drops the reference, and returning true consumes the key;
        // other keys return false and pass on.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                } else {
                    return false;
                }
            }
        });
        rootView.setFocusable(true);
        recyclerView = view.findViewById(R.id.province_recyclerview);
        int[] internal = {15, 15, 15, 15};
        ScreenSizeUtil.configView(recyclerView, context, null, internal);
        ProvinceKeyBoardQuickAdapter provinceKeyBoardQuickAdapter = new ProvinceKeyBoardQuickAdapter(list);
        // Eight columns fill row by row, so for example 31 provinces give four rows: three of 8
        // and one of 7.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 8, GridLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(provinceKeyBoardQuickAdapter);

        // Only the adapter position is reported, not the bean; the caller looks it up in the same
        // list.
        provinceKeyBoardQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onProvinceClick(position);
                showWhich(2);
            }
        });
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int height = recyclerView.getHeight();
            }
        });
        numberWordView = view.findViewById(R.id.number_word_root_view);
        // An empty listener still makes this panel clickable, so taps on it are consumed here and
        // do not reach the root's dismiss handler.
        numberWordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The key panel is built from the same inflated view and forwards each callback; done also
        // closes the popup after notifying.
        NumberWordKeyBoardView numberWordKeyBoardView = new NumberWordKeyBoardView(context, view, new NumberWordKeyBoardView.OnClickListener() {
            @Override
            public void onKeyBoardClick(String value) {
                listener.onKeyBoardClick(value);
            }

            @Override
            public void onDelClick() {
                listener.onDelClick();
            }

            @Override
            public void onDoneClick() {
                listener.onDoneClick();
                popupWindow.dismiss();
            }
        });
        // The popup is created last, after every handler is wired; the handlers read popupWindow
        // only later, when an event fires.
        setPopupWindow(view);
    }

    /**
     * 1 shows the province grid and 2 shows the key panel; any other value changes nothing.
     * INVISIBLE keeps each panel's space in the layout, so the popup's size does not change on a
     * switch.
     */
    public void showWhich(int which) {
        switch (which) {
            case 1:
                recyclerView.setVisibility(View.VISIBLE);
                numberWordView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                numberWordView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    private void setPopupWindow(View view) {
        // Filling the whole window lets the root's background catch taps outside the panels.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // A background drawable together with focusability is commonly needed for a popup to
        // handle outside touches and the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    public interface OnClickListener {
        void onKeyBoardClick(String value);

        void onProvinceClick(int position);

        void onDelClick();

        void onDoneClick();


    }

    /**
     * Dismisses the popup the constructor showed.
     */
    public void closeView() {
        popupWindow.dismiss();

    }
}
