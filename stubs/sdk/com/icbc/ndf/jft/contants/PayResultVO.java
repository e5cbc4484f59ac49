/*
 * Stand-in for the ICBC e-wallet pay SDK (com.icbc.ndf.jft), not served by any registry:
 * the result a payment reports back to the app.
 */
package com.icbc.ndf.jft.contants;

public class PayResultVO {
    public String tranCode;
    public String tranMsg;
    public String payMethod;
    public String walletRCode;
    public String wxMiniprogramExtraData;
}
