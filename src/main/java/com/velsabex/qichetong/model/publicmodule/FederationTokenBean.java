/*
 * Holds a set of temporary credentials and judges from their expiry text whether they have run
 * out.
 */
package com.velsabex.qichetong.model.publicmodule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class FederationTokenBean {

    private String accessKeyId;
    private String accessKeySecret;
    private String expiration;
    private String securityToken;

    /**
     * Expiration is the UTC time the server gives, e.g. 2024-01-01T08:00:00Z. A token without one,
     * or with one that cannot be read, counts as late.
     */
    public boolean isLate() {
        if (expiration == null) {
            return true;
        }
        // The formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // quoted 'Z' is plain text, so text with fractional seconds or an offset such as +08:00
        // fails to parse and counts as late.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        // This line is needed because the quoted Z sets no zone. Without it the digits would be
        // read in the device zone, which is eight hours off on a UTC+8 device.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // The test uses <=, so an expiry equal to now already counts as late.
            return format.parse(expiration).getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return true;
        }
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
