/*
 * Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk), not served by any registry: opens
 * the customer-service chat. No customer-service chat is available here, so it only says so in a
 * short notice.
 */
package com.m7.imkfsdk;

import android.app.Activity;
import android.widget.Toast;

public class KfStartHelper {

    public KfStartHelper(Activity activity) {
        Toast.makeText(activity, "Customer service chat is not available", Toast.LENGTH_SHORT).show();
    }
}
