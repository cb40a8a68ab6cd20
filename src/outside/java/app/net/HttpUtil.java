/*
 * Static helpers around the OkHttp client library. getUserAgent finds its user agent string by
 * reflection and caches it. compareVersion compares the version after the agent's last slash with
 * a dotted version string. closeAll passes several Closeables to Util.closeQuietly, skipping
 * nulls.
 */
package app.net;

import java.io.Closeable;

import m7.Util;

public abstract class HttpUtil {
    /**
     * Cache for getUserAgent; it is null until the first lookup, and after that each call returns
     * it directly.
     */
    public static String userAgent;

    public static void closeAll(Closeable... closeableArr) {
        for (Closeable closeable : closeableArr) {
            if (closeable != null) {
                Util.closeQuietly(closeable);
            }
        }
    }

    // Reads OkHttp's user agent, trying the 4.x Util field first, then the older Version class
    public static String getUserAgent() {
        String str;
        String str2 = userAgent;
        if (str2 != null) {
            return str2;
        }
        try {
            // touching the class makes sure it is loaded and initialized
            byte[] bArr = Util.EMPTY_BYTE_ARRAY;
            // A missing field or refused access throws here, and the catch then tries the Version
            // class.
            str = (String) Util.class.getDeclaredField("userAgent").get(null);
        } catch (Throwable th) {
            try {
                Class<?> cls = Class.forName("okhttp3.internal.Version");
                try {
                    str2 = (String) cls.getDeclaredField("userAgent").get(null);
                } catch (Exception unused) {
                    // When Version has no usable userAgent field, its static no-argument userAgent
                    // method is invoked instead.
                    str2 = (String) cls.getDeclaredMethod("userAgent", new Class[0]).invoke(null, new Object[0]);
                }
                return userAgent = str2;
            } catch (Throwable th2) {
                th2.printStackTrace();
                // If every lookup fails, the fixed string okhttp/4.2.0 is cached and returned.
                userAgent = "okhttp/4.2.0";
                return "okhttp/4.2.0";
            }
        }
        return userAgent = str;
    }

    public static int compareVersion(String str) {
        String[] split = getUserAgent().split("/");
        // The agent okhttp/4.9.3 yields the components 4, 9 and 3 from the text after the last
        // slash.
        String[] split2 = split[split.length - 1].split("\\.");
        String[] split3 = str.split("\\.");
        int min = Math.min(split2.length, split3.length);
        int i = 0;
        for (int i2 = 0; i2 < min; i2++) {
            String str2 = split2[i2];
            String str3 = split3[i2];
            // Components are compared by length before text, so digits order numerically: 10 beats
            // 9 because it is longer, while 12 against 19 falls back to compareTo.
            i = str2.length() - str3.length();
            if (i == 0) {
                i = str2.compareTo(str3);
            }
            if (i != 0) {
                break;
            }
        }
        // If all shared components match, the version with more parts is larger: agent 4.9.3
        // against 4.9 returns 1. A positive result means the agent's version is higher.
        return i == 0 ? split2.length - split3.length : i;
    }
}
