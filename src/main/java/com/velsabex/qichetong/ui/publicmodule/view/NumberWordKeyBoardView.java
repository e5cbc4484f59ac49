/*
 * Wires up an on-screen keyboard of ten digits and 26 letters inside a view the caller has already
 * inflated; it is not itself a View. The constructor finds every key by id, sizes and styles each
 * through ScreenSizeUtil and attaches click handlers that report to the given listener. A letter
 * or digit tap sends that key's label text, and delete and done fire their own callbacks. The
 * empty key absorbs taps.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

public class NumberWordKeyBoardView {

    private Context context;
    private TextView empty, done;
    private ImageView del;
    private TextView number0, number1, number2, number3, number4,
    number5, number6, number7, number8, number9;
    private TextView wordQ, wordW, wordE, wordR, wordT, wordY, wordU, wordI,
    wordO, wordP, wordA, wordS, wordD, wordF, wordG, wordH, wordJ,
    wordK, wordL, wordZ, wordX, wordC, wordV, wordB, wordN, wordM;

    /**
     * All 36 letter and digit keys, gathered in bandView; the styling and click loop works over
     * this array only.
     */
    private TextView[] boardViews;
    private OnClickListener listener;


    public NumberWordKeyBoardView(Context context, View view, OnClickListener listener) {
        this.context = context;
        this.listener = listener;

        initView(view);
    }

    private void initView(View view){
        // Must run first: it fills every key field and boardViews, which all later steps
        // dereference. A layout missing any key id leaves a null field, and the calls below then
        // throw a NullPointerException.
        bandView(view);

        // Done gets margins and the same 32 and colour resource as the letter keys but no fixed
        // width or height, and its text is right-aligned.
        ScreenSizeUtil.configView(done, context, null, new int[]{0, 20, 20, 10}, 32, R.color.bg_color_1296db);
        done.setGravity(Gravity.RIGHT);

        // Delete and the empty key are wider than the letter keys: 100 by 70 against 65 by 70,
        // with the same {5, 10, 5, 10} margins.
        ScreenSizeUtil.configView(del, context, 100, 70, new int[]{5, 10, 5, 10}, null);
        ScreenSizeUtil.configView(empty, context, 100, 70, new int[]{5, 10, 5, 10}, null, 32, R.color.text_color_4D4D4D);

        del.setBackground(context.getResources().getDrawable(R.drawable.bg_color_e9e9e9_line_d4d4d4_round));
        empty.setBackground(context.getResources().getDrawable(R.drawable.bg_color_e9e9e9_line_d4d4d4_round));

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDoneClick();
            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelClick();
            }
        });

        for (int i = 0; i < boardViews.length; i++) {
            ScreenSizeUtil.configView(boardViews[i], context, 65, 70, new int[]{5, 10, 5, 10}, null, 32, R.color.text_color_4D4D4D);
            boardViews[i].setBackground(context.getResources().getDrawable(R.drawable.bg_color_ffffff_line_d4d4d4_round));

            // A copy of i for the anonymous listener, which can capture only final locals.
            final int index = i;
            boardViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the label at tap time, so what is sent is the key's displayed text,
                    // not its position in boardViews.
                    listener.onKeyBoardClick(boardViews[index].getText().toString());
                }
            });
        }

        // 点击空白拦截事件,取消事件响应
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void bandView(View view){
        empty = (TextView) view.findViewById(R.id.key_board_empty);
        done = (TextView) view.findViewById(R.id.key_board_done);
        del = (ImageView) view.findViewById(R.id.key_board_del);

        number0 = (TextView) view.findViewById(R.id.key_board_0);
        number1 = (TextView) view.findViewById(R.id.key_board_1);
        number2 = (TextView) view.findViewById(R.id.key_board_2);
        number3 = (TextView) view.findViewById(R.id.key_board_3);
        number4 = (TextView) view.findViewById(R.id.key_board_4);
        number5 = (TextView) view.findViewById(R.id.key_board_5);
        number6 = (TextView) view.findViewById(R.id.key_board_6);
        number7 = (TextView) view.findViewById(R.id.key_board_7);
        number8 = (TextView) view.findViewById(R.id.key_board_8);
        number9 = (TextView) view.findViewById(R.id.key_board_9);

        wordQ = (TextView) view.findViewById(R.id.key_board_q);
        wordW = (TextView) view.findViewById(R.id.key_board_w);
        wordE = (TextView) view.findViewById(R.id.key_board_e);
        wordR = (TextView) view.findViewById(R.id.key_board_r);
        wordT = (TextView) view.findViewById(R.id.key_board_t);
        wordY = (TextView) view.findViewById(R.id.key_board_y);
        wordU = (TextView) view.findViewById(R.id.key_board_u);
        wordI = (TextView) view.findViewById(R.id.key_board_i);
        wordO = (TextView) view.findViewById(R.id.key_board_o);
        wordP = (TextView) view.findViewById(R.id.key_board_p);

        wordA = (TextView) view.findViewById(R.id.key_board_a);
        wordS = (TextView) view.findViewById(R.id.key_board_s);
        wordD = (TextView) view.findViewById(R.id.key_board_d);
        wordF = (TextView) view.findViewById(R.id.key_board_f);
        wordG = (TextView) view.findViewById(R.id.key_board_g);
        wordH = (TextView) view.findViewById(R.id.key_board_h);
        wordJ = (TextView) view.findViewById(R.id.key_board_j);
        wordK = (TextView) view.findViewById(R.id.key_board_k);
        wordL = (TextView) view.findViewById(R.id.key_board_l);

        wordZ = (TextView) view.findViewById(R.id.key_board_z);
        wordX = (TextView) view.findViewById(R.id.key_board_x);
        wordC = (TextView) view.findViewById(R.id.key_board_c);
        wordV = (TextView) view.findViewById(R.id.key_board_v);
        wordB = (TextView) view.findViewById(R.id.key_board_b);
        wordN = (TextView) view.findViewById(R.id.key_board_n);
        wordM = (TextView) view.findViewById(R.id.key_board_m);

        // This order only fixes each key's index in the click loop; it has no effect on the
        // layout.
        boardViews = new TextView[]{
                number0, number1, number2, number3, number4,
                number5, number6, number7, number8, number9,

                wordQ, wordW, wordE, wordR, wordT, wordY, wordU, wordI, wordO, wordP,
                wordA, wordS, wordD, wordF, wordG, wordH, wordJ, wordK, wordL,
                wordZ, wordX, wordC, wordV, wordB, wordN, wordM
        };
    }

    /**
     * Package-private, so only classes in this package, such as NumberWordKeyBoardPopupWindow, can
     * supply it.
     */
    interface OnClickListener{
        void onKeyBoardClick(String boardView);
        void onDelClick();
        void onDoneClick();
    }

}
