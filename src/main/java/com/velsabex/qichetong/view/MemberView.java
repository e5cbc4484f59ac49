/*
 * Three paired callbacks (info, html, banner), each with a matching error method.
 */
package com.velsabex.qichetong.view;

public interface MemberView {
   void onGetInfo(String str);
   void onGetInfoError();
   void gethtml(String banner);
   void htmlerror();
   void onGetbanner(String banner);
   void onGetbannerError();
}
