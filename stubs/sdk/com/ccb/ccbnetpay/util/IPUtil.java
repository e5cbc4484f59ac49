/*
 * Stand-in for the CCB pay SDK (com.ccb.ccbnetpay), not served by any registry: finds this
 * device's IP address (the first non-loopback IPv4 address) off the main thread and tells the
 * listener on the main thread.
 */
package com.ccb.ccbnetpay.util;

import android.os.Handler;
import android.os.Looper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class IPUtil {

    public interface GetPhoneIPListener {
        void success(String ip);

        void failed(String failedMsg);
    }

    public static void getIPAddress(final GetPhoneIPListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String found = null;
                String error = "no network address";
                try {
                    for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                            if (found == null && !address.isLoopbackAddress() && address instanceof Inet4Address) {
                                found = address.getHostAddress();
                            }
                        }
                    }
                } catch (Exception e) {
                    error = String.valueOf(e.getMessage());
                }
                final String ip = found;
                final String message = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ip != null) {
                            listener.success(ip);
                        } else {
                            listener.failed(message);
                        }
                    }
                });
            }
        }).start();
    }
}
