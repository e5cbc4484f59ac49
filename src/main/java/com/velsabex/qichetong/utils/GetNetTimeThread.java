/*
 * Measures how far a server clock is from the device clock. run() records the local time, connects
 * to the URL from NewCommonAclient.timeUrl(), reads the response Date header, and posts the
 * difference in milliseconds as a string. The Handler binds to the Looper of the thread that
 * builds this object, so it must be constructed on a Looper thread before start(). An I/O failure
 * posts nothing, so the callback is then not called.
 */
package com.velsabex.qichetong.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * 获取网络时间与本地时间的差值（毫秒）
 */
public class GetNetTimeThread extends Thread{
    private DoSomeThing doSomeThing;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String mTime = msg.getData().getString("time");
            doSomeThing.someThing(mTime);
        }
    };
    public GetNetTimeThread(DoSomeThing doSomeThing){
        this.doSomeThing = doSomeThing;
    }
    @Override
    public void run() {
        super.run();

        Message message = new Message();
        try {
            long timeStamp = System.currentTimeMillis();//获取当前时间戳
            URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());//取得资源对象
            URLConnection uc = url.openConnection();//生成连接对象
            uc.setUseCaches(false);
            uc.connect(); //发出连接
            long ld = uc.getDate(); //取得网站日期时间（时间戳）
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
            // A positive value means the server is ahead. The local stamp is taken before
            // connecting, so network latency adds to the result.
            long mNetTime = ld - timeStamp;
            String mTime = String.valueOf(mNetTime);
            Bundle bundle = new Bundle();
            bundle.putString("time", mTime);
            message.setData(bundle);
            handler.sendMessage(message);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public interface DoSomeThing{
        void someThing(String time);
    }
}
