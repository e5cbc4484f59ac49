package com.velsabex.qichetong.ui.homepage.activity.wuganoil;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J29: the oil page shows today's prices, preselects the first amount and shows the chosen card in groups of four. */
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
    }
}
