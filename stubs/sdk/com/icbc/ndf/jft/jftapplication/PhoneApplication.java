/*
 * Stand-in for the ICBC e-wallet pay SDK (com.icbc.ndf.jft), not served by any registry:
 * the SDK's shared state, holding the pay method of the payment under way.
 */
package com.icbc.ndf.jft.jftapplication;

public class PhoneApplication {

    private static final PhoneApplication INSTANCE = new PhoneApplication();

    public String payMethod;

    public static PhoneApplication getInstance() {
        return INSTANCE;
    }
}
