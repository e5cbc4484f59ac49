/*
 * Callback contract: attention results arrive as strings, with a separate error signal.
 */
package com.velsabex.qichetong.view;

//互动论坛的标签返回
public interface FaBiaoView2 {
//  关注文章的取消和加入
     void onAttentionArticleReturn(String str);
   // 错误返回
       void Error();
     void onAttentionToggle(String str);

}
