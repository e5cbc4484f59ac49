package com.velsabex.qichetong.ui.homepage.activity.wuganoil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.Vehicles;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The oil page shows today's prices, preselects the first amount and shows the chosen card in groups of four, marked default in the card list, and orders a recharge for the card picked there; a signed-up user opens on the member card, and sign-up needs a name and a valid phone. */
@RunWith(RobolectricTestRunner.class)
public class OilDepositTest {

    @Test
    public void showsPricesAmountAndCard() throws Exception {
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OilDepositActivity.class).putExtra("title", "加油服务");
        Activity oil = Robolectric.buildActivity(OilDepositActivity.class, open).setup().get();
        TextView p92 = oil.findViewById(R.id.tv_oil_deposit_92);
        TextView price = oil.findViewById(R.id.tv_oil_deposit_price);
        TextView card = oil.findViewById(R.id.tv_oil_deposit_add_name);
        Backend.await(() -> p92.getText().toString().endsWith("7.50") && price.getText().length() > 0 && card.getText().toString().contains("1234"));
        assertEquals("92#¥7.50", p92.getText().toString());
        assertEquals("¥95", price.getText().toString());
        assertEquals("1234 5678 90", card.getText().toString());
        // switching cards: the chosen card is marked as the default one, the other is not
        oil.findViewById(R.id.tv_oil_deposit_add_qiehuan).performClick();
        MyOilCardActivity cards = Vehicles.next(oil, MyOilCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.rv_my_oil_card);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, Vehicles.row(list, 0).findViewById(R.id.tv_item_my_oil_card_moren).getVisibility());
        assertEquals(View.GONE, Vehicles.row(list, 1).findViewById(R.id.tv_item_my_oil_card_moren).getVisibility());
        // the card picked there is the one that a recharge is ordered for
        Vehicles.row(list, 1).findViewById(R.id.ll_item_my_oil_card_click).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(oil).receiveResult(new Intent(oil, MyOilCardActivity.class), shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        ((CheckBox) oil.findViewById(R.id.cb_oil_deposit_xieyi)).setChecked(true);
        oil.findViewById(R.id.ll_oil_deposit_chongzhi).performClick();
        assertEquals("c2", shadowOf(oil).getNextStartedActivity().getStringExtra("cardId"));
    }

    private static String submit(Activity oil) {
        oil.findViewById(R.id.tv_oil_deposit_tijiao).performClick();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    @Test
    public void signUpNeedsNameAndValidPhone() throws Exception {
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OilDepositActivity.class).putExtra("title", "加油服务");
        OilDepositActivity oil = Robolectric.buildActivity(OilDepositActivity.class, open).setup().get();
        TextView submit = oil.findViewById(R.id.tv_oil_deposit_tijiao);
        // the stand-in's user has signed up already, so the screen opens on the member card
        Backend.await(() -> submit.getText().toString().equals("出示会员卡"));
        // a user who has not signed up yet gets the form
        oil.onGetOilIsSignSuccess(new JSONObject("{\"data\":0}"));
        ((CheckBox) oil.findViewById(R.id.cb_oil_deposit_xieyi_baoming)).setChecked(true);
        assertEquals("请输入您的名字", submit(oil));
        ((EditText) oil.findViewById(R.id.et_oil_name)).setText("Zhang San");
        ((EditText) oil.findViewById(R.id.et_oil_phone)).setText("12800000000");
        assertEquals(oil.getString(R.string.phone_is_error), submit(oil));
        ((EditText) oil.findViewById(R.id.et_oil_phone)).setText("13800000000");
        oil.findViewById(R.id.tv_oil_deposit_tijiao).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> submit.getText().toString().equals("出示会员卡"));
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("saveGasRecord")
                && r.contains("\"name\":\"Zhang San\"") && r.contains("\"mobile\":\"13800000000\"")));
    }
}
