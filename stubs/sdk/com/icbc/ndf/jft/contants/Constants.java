/*
 * Stand-in for the ICBC e-wallet pay SDK (com.icbc.ndf.jft), not served by any registry:
 * the result codes the pay screens put in PayResultVO.tranCode.
 */
package com.icbc.ndf.jft.contants;

public class Constants {
    public static final String JFT_PAY_SUCESS = "1";
    public static final String JFT_PAY_WX_MINIPROGRAM = "3";
}
