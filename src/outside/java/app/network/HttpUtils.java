/*
 * Static helpers, most of them for posting data to a server and for reading an animation transform
 * from JSON. The HTTP path runs postString → postBytes → doPost → parseResponse. postBytes gzips
 * large bodies and can swap in an encrypted body. doPost sends the request, reads and un-gzips the
 * reply, and uses closeQuietly and readBytes for its streams. Every HTTP outcome, including thrown
 * errors, comes back as an ApiResult. The other helpers stand alone: radix and progression-step
 * arithmetic, null-aware comparison, char matching, resolving "${...}" expressions against JSON,
 * building a TLS context, launching a web view and exiting the app.
 */
package app.network;

import format.NumberFormatter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Pair;

import result.ApiResult;

import cn.elmetro.zlddb.ui.activity.WebViewActivity;

import com.blankj.utilcode.util.x_2;
import com.bumptech.glide.e;
import com.bytedance.adsdk.lottie.h0_2;
import com.bytedance.embedapplog.util.TTEncryptUtils;

import animatable.AnimatableFloatValue;
import animatable.AnimatablePointValue;
import animatable.AnimatablePosition;
import animatable.AnimatableTransform;
import animatable.AnimatableValue;
import animatable.SplitAnimatablePosition;

import keyframe.Keyframe;
import keyframe.ScaleXY;

import locator.ServiceLocator;
import expression.ExpressionValue;
import parser.ExpressionParser;

import ssl.SslConfig;

import cache.DiskCacheFactory;

import holder.AppHolder;
import ranges.IntProgression;
import localize.Localizer;
import easing.Easing;
import contract.UtilityContract;

import kotlin.collections.a_2;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpUtils implements UtilityContract {
    public static boolean enabled;

    /**
     * Accepts radixes 2 to 36 inclusive, so 37 or 1 throws. The message carries the rejected value
     * followed by the progression 2..36.
     */
    public static void checkRadix(int i10) {
        if (2 > i10 || i10 >= 37) {
            StringBuilder s10 = NumberFormatter.format(i10, "radix ", " was not in valid range ");
            s10.append(new IntProgression(2, 36, 1));
            throw new IllegalArgumentException(s10.toString());
        }
    }

    /**
     * Null sorts before any value. The identity check returns 0 when both are null, before either
     * null branch can answer. For example (null, "a") gives -1 and ("a", null) gives 1.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Returns status 201 when either the URL or the params are empty. Anything thrown further
     * down, including postBytes' IOException, is turned into an ApiResult holding the throwable
     * instead of propagating.
     */
    public static ApiResult postString(String url, String params, boolean encrypted) {
        try {
            if (!TextUtils.isEmpty(params) && !TextUtils.isEmpty(url)) {
                return postBytes(url, params.getBytes(), encrypted);
            }
            return new ApiResult(201);
        } catch (Throwable th2) {
            Context context = AppHolder.context;
            return new ApiResult(th2);
        }
    }

    /**
     * Callers must pass a non-null data array, which postBytes guarantees. A null here would throw
     * on data.length and come back as a throwable result. Any status other than 200, even another
     * 2xx, yields 206 without reading the body.
     */
    public static ApiResult doPost(String url, byte[] data, String mediaType, String encoding, boolean encrypt) {
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        try {
            List<Pair<String, String>> encryptedHeaders = new LinkedList<>();

            if (encrypt) {
                TextUtils.isEmpty(url);
                httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            } else {
                httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            }
            if (encrypt && !encryptedHeaders.isEmpty()) {
                for (Pair<String, String> pair : encryptedHeaders) {
                    if (pair != null) {
                        httpURLConnection.setRequestProperty((String) pair.first, (String) pair.second);
                    }
                }
            }
            // The output flag, the headers and the method must all be set before getOutputStream
            // or getResponseCode, because those calls connect and later changes are rejected.
            httpURLConnection.setDoOutput(true);
            if (mediaType != null) {
                httpURLConnection.setRequestProperty("Content-Type", mediaType);
            }
            if (encoding != null) {
                httpURLConnection.setRequestProperty("Content-Encoding", encoding);
            }
            // Since this header is set explicitly, the connection does not unzip the reply itself,
            // which is why a gzip response is unwrapped by hand below.
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            httpURLConnection.setRequestMethod("POST");
            // With an empty body no output stream is opened, so the request goes out with no
            // payload.
            if (data.length > 0) {
                DataOutputStream dataOutputStream = null;
                try {
                    dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                    dataOutputStream.write(data);
                    dataOutputStream.flush();
                } finally {
                    closeQuietly(dataOutputStream);
                }
            }
            if (httpURLConnection.getResponseCode() != 200) {
                ApiResult apiResult = new ApiResult(206, 0);
                try {
                    httpURLConnection.disconnect();
                } catch (Exception ignored) {
                }
                return apiResult;
            }
            inputStream = httpURLConnection.getInputStream();
            byte[] bArr;
            // getContentEncoding returns null when the header is absent, and
            // equalsIgnoreCase(null) is false, so the plain read is taken.
            if (!"gzip".equalsIgnoreCase(httpURLConnection.getContentEncoding())) {
                bArr = readBytes(inputStream);
            } else {
                GZIPInputStream gZIPInputStream = null;
                try {
                    gZIPInputStream = new GZIPInputStream(inputStream);
                    // readBytes closes the gzip stream, which also closes the underlying stream.
                    // The later close calls then have no effect, per the Closeable contract.
                    bArr = readBytes(gZIPInputStream);
                } finally {
                    closeQuietly(gZIPInputStream);
                }
            }
            ApiResult parseResponse = parseResponse(bArr);
            try {
                httpURLConnection.disconnect();
            } catch (Exception ignored) {
            }
            closeQuietly(inputStream);
            return parseResponse;
        } catch (Throwable th2) {
            try {
                Context context = AppHolder.context;
                return new ApiResult(th2);
            } finally {
                if (httpURLConnection != null) {
                    try {
                        httpURLConnection.disconnect();
                    } catch (Exception ignored) {
                    }
                }
                closeQuietly(inputStream);
            }
        }
    }

    /**
     * A null URL gives 201 and a null body is sent as empty. Gzip failure gives 202. The throws
     * clause covers a malformed URL and an error when closing the gzip stream.
     */
    public static ApiResult postBytes(String url, byte[] bArr, boolean z10) throws IOException {
        if (url == null) {
            return new ApiResult(201);
        }
        if (bArr == null) {
            bArr = new byte[0];
        }
        String str = null;
        // A body of 128 bytes goes out raw, while 129 bytes is compressed and marked with
        // Content-Encoding gzip.
        if (bArr.length > 128) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(8192);
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            boolean written;
            try {
                gZIPOutputStream.write(bArr);
                written = true;
            } catch (Throwable th2) {
                Context context = AppHolder.context;
                written = false;
            }
            // close writes the gzip trailer, so the array has to be taken after it. Taken before,
            // the compressed data would be truncated.
            gZIPOutputStream.close();
            bArr = written ? byteArrayOutputStream.toByteArray() : null;
            str = "gzip";
        }
        if (bArr == null) {
            return new ApiResult(202);
        }
        String str2 = "application/json; charset=utf-8";
        if (z10) {
            byte[] a10 = TTEncryptUtils.a(bArr, bArr.length);
            // If the call returns null, the URL, body and JSON content type stay unchanged, but
            // doPost still receives z10 as true.
            if (a10 != null) {
                // Append the flag as a new query parameter
                if (TextUtils.isEmpty(new URL(url).getQuery())) {
                    // For example "/path" becomes "/path?encrypt=true" and "/path?a=1" becomes
                    // "/path?a=1&encrypt=true". A separator already present at the end is not
                    // doubled.
                    if (!url.endsWith("?")) {
                        url = url.concat("?");
                    }
                } else if (!url.endsWith("&")) {
                    url = url.concat("&");
                }
                url = NumberFormatter.concat(url, "encrypt=true");
                bArr = a10;
                str2 = "application/octet-stream;tt-data=a";
            }
            // str is still null for bodies of 128 bytes or fewer, so doPost adds no
            // Content-Encoding header.
            return doPost(url, bArr, str2, str, z10);
        }
        return doPost(url, bArr, "application/json; charset=utf-8", str, z10);
    }

    /**
     * Works whether or not the reader is positioned at the opening brace. If it is not, the names
     * are read from an object the caller has already entered, and that object is left open on
     * return. Each key fills one local, later keys overwrite earlier ones, and unknown keys are
     * skipped.
     */
    public static AnimatableTransform parseLayer(JsonReader reader, h0_2 h0_2Var) throws IOException {
        boolean z10 = reader.peek() == JsonToken.BEGIN_OBJECT;
        if (z10) {
            reader.beginObject();
        }
        AnimatableFloatValue animatableFloatValue = null;
        AnimatableFloatValue animatableFloatValue2 = null;
        AnimatableFloatValue animatableFloatValue3 = null;
        AnimatableValue animatableValue = null;
        AnimatablePointValue animatablePointValue = null;
        AnimatablePosition animatablePosition = null;
        AnimatableValue animatableValue2 = null;
        AnimatableFloatValue animatableFloatValue4 = null;
        AnimatableFloatValue animatableFloatValue5 = null;
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            // 65535 marks "no match". The hash switch only narrows the choice and equals confirms
            // it, because distinct strings can share a hash. Any unmatched key falls to default
            // and is skipped.
            char c7 = 65535;
            switch (nextName.hashCode()) {
                case 97:
                    if (nextName.equals("a")) {
                        c7 = 0;
                        break;
                    }
                    break;
                case 111:
                    if (nextName.equals("o")) {
                        c7 = 1;
                        break;
                    }
                    break;
                case 112:
                    if (nextName.equals("p")) {
                        c7 = 2;
                        break;
                    }
                    break;
                case 114:
                    if (nextName.equals("r")) {
                        c7 = 3;
                        break;
                    }
                    break;
                case 115:
                    if (nextName.equals("s")) {
                        c7 = 4;
                        break;
                    }
                    break;
                case 3242:
                    if (nextName.equals("eo")) {
                        c7 = 5;
                        break;
                    }
                    break;
                case 3656:
                    if (nextName.equals("rz")) {
                        c7 = 6;
                        break;
                    }
                    break;
                case 3662:
                    if (nextName.equals("sa")) {
                        c7 = 7;
                        break;
                    }
                    break;
                case 3672:
                    if (nextName.equals("sk")) {
                        c7 = '\b';
                        break;
                    }
                    break;
                case 3676:
                    if (nextName.equals("so")) {
                        c7 = '\t';
                        break;
                    }
                    break;
            }
            switch (c7) {
                case 0:
                    // "a" is an object in which only the "k" field is kept. Without "k" the value
                    // stays null and is dropped later.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String nextName2 = reader.nextName();
                        if (nextName2.equals("k")) {
                            animatablePointValue = e.b(reader, h0_2Var);
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    animatableValue2 = a_2.J(reader, h0_2Var);
                    break;
                case 2:
                    animatablePosition = e.n(reader, h0_2Var);
                    break;
                // Control continues into the "r" case after the message is passed, so "rz" and "r"
                // fill the same variable and the later key in the JSON wins.
                case 6:
                    h0_2Var.b("Lottie doesn't support 3D layers.");
                    // falls through: 3D rotation is read as plain rotation
                case 3:
                    animatableFloatValue3 = a_2.j(reader, h0_2Var, false);
                    // Patching an empty list, or a null first start value, with a 0-to-0 keyframe
                    // ensures keyframes.get(0).startValue is non-null for the static check after
                    // the loop.
                    if (((List) animatableFloatValue3.keyframes).isEmpty()) {
                        ((List) animatableFloatValue3.keyframes).add(new Keyframe(h0_2Var, Float.valueOf((float) 0), Float.valueOf((float) 0), null, 0.0f, Float.valueOf(h0_2Var.l)));
                        break;
                    } else if (((Keyframe) ((List) animatableFloatValue3.keyframes).get(0)).startValue == null) {
                        ((List) animatableFloatValue3.keyframes).set(0, new Keyframe(h0_2Var, Float.valueOf((float) 0), Float.valueOf((float) 0), null, 0.0f, Float.valueOf(h0_2Var.l)));
                        break;
                    } else {
                        break;
                    }
                case 4:
                    animatableValue = new AnimatableValue(com.bumptech.glide.d_2.g(reader, h0_2Var, 1.0f, Easing.scaleParser, false), 6);
                    break;
                case 5:
                    animatableFloatValue4 = a_2.j(reader, h0_2Var, false);
                    break;
                case 7:
                    animatableFloatValue = a_2.j(reader, h0_2Var, false);
                    break;
                case '\b':
                    animatableFloatValue2 = a_2.j(reader, h0_2Var, false);
                    break;
                case '\t':
                    animatableFloatValue5 = a_2.j(reader, h0_2Var, false);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        // The object is closed only when this method opened it, which keeps the reader balanced
        // for the caller.
        if (z10) {
            reader.endObject();
        }
        // Drop values that are static and equal to their defaults
        AnimatablePointValue animatablePointValue2 = animatablePointValue != null && (!animatablePointValue.isStatic() || !((PointF) ((Keyframe) animatablePointValue.keyframes.get(0)).startValue).equals(0.0f, 0.0f)) ? animatablePointValue : null;
        // Split positions are always kept. Other positions follow the same (0,0) rule as the value
        // above.
        AnimatablePosition animatablePosition2 = animatablePosition != null && (animatablePosition instanceof SplitAnimatablePosition || !animatablePosition.isStatic() || !((PointF) ((Keyframe) animatablePosition.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f)) ? animatablePosition : null;
        // Dropped when absent or when static at 0.0, which covers the placeholder keyframe
        // inserted during parsing.
        if (animatableFloatValue3 == null || animatableFloatValue3.isStatic() && ((Float) ((Keyframe) ((List) animatableFloatValue3.keyframes).get(0)).startValue).floatValue() == 0.0f) {
            animatableFloatValue3 = null;
        }
        // Dropped only when static at exactly 1.0 on both axes. A static scale of (1, 2) is kept.
        if (animatableValue != null && animatableValue.isStatic()) {
            ScaleXY scaleXY = (ScaleXY) ((Keyframe) ((List) animatableValue.keyframes).get(0)).startValue;
            if (scaleXY.scaleX == 1.0f && scaleXY.scaleY == 1.0f) {
                animatableValue = null;
            }
        }
        if (animatableFloatValue2 == null || animatableFloatValue2.isStatic() && ((Float) ((Keyframe) ((List) animatableFloatValue2.keyframes).get(0)).startValue).floatValue() == 0.0f) {
            animatableFloatValue2 = null;
        }
        // The values read from "o", "eo" and "so" are never dropped. Only presence decides whether
        // they are null.
        AnimatableFloatValue animatableFloatValue6 = animatableFloatValue != null && (!animatableFloatValue.isStatic() || ((Float) ((Keyframe) ((List) animatableFloatValue.keyframes).get(0)).startValue).floatValue() != 0.0f) ? animatableFloatValue : null;
        return new AnimatableTransform(animatablePointValue2, animatablePosition2, animatableValue, animatableFloatValue3, animatableValue2, animatableFloatValue5, animatableFloatValue4, animatableFloatValue2, animatableFloatValue6);
    }

    /**
     * Only a string of the form "${...}", together with a non-null JSON object, is evaluated, and
     * any other input comes back unchanged. Exceptions are printed and also return the input. When
     * the service locator has no disk cache factory, the input is returned as well.
     */
    public static String resolveExpression(String str, JSONObject jSONObject) {
        if (!TextUtils.isEmpty(str) && jSONObject != null) {
            try {
                if (str.startsWith("${") && str.endsWith("}")) {
                    if (((DiskCacheFactory) ServiceLocator.getInstance().diskCacheFactory) == null) {
                        return str;
                    }
                    String substring = str.substring(2, str.length() - 1);
                    Object a10 = new ExpressionParser(substring).evaluate(jSONObject);
                    // A String result is returned as is. An ExpressionValue is looked up by its
                    // name, and when that yields a factory, its argument is resolved. Anything
                    // else, for example Integer 5, becomes "5", and a missing factory gives
                    // "null".
                    if (!(a10 instanceof String)) {
                        if ((a10 instanceof ExpressionValue)) {
                            ExpressionValue expressionValue = (ExpressionValue) a10;
                            Object obj = null;
                            if (expressionValue != null) {
                                DiskCacheFactory g10 = com.bumptech.glide.c.g(expressionValue.name);
                                if (g10 != null) {
                                    obj = g10.resolve(null, expressionValue.argument);
                                }
                            }
                            a10 = String.valueOf(obj);
                        } else {
                            a10 = String.valueOf(a10);
                        }
                    }
                    return (String) a10;
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
        return str;
    }

    /**
     * Ignores null and swallows every Throwable from close, so cleanup can never mask the primary
     * result.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * Copies the stream in 8192-byte chunks until read returns -1, then closes the input stream
     * itself. If read throws, the stream is left for the caller to close.
     */
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[8192];
        while (true) {
            int read = inputStream.read(bArr);
            if (-1 != read) {
                byteArrayOutputStream.write(bArr, 0, read);
            } else {
                inputStream.close();
                try {
                    return byteArrayOutputStream.toByteArray();
                } finally {
                    closeQuietly(byteArrayOutputStream);
                }
            }
        }
    }

    /**
     * When case is ignored, the uppercase forms are compared first and then their lowercase forms,
     * which also matches letters whose uppercase forms differ. For example 'a' and 'A' both map to
     * 'A'.
     */
    public static final boolean equalsChar(char c7, char c10, boolean z10) {
        if (c7 == c10) {
            return true;
        }
        if (!z10) {
            return false;
        }
        char upperCase = Character.toUpperCase(c7);
        char upperCase2 = Character.toUpperCase(c10);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    /**
     * Finishes each activity in the list with no transition animation, then ends the process with
     * exit code 0. Activities still being finished are not waited for.
     */
    public static void exitApp() {
        Iterator<Activity> it = ((LinkedList<Activity>) x_2.g.c()).iterator();
        while (it.hasNext()) {
            Activity next = it.next();
            next.finish();
            next.overridePendingTransition(0, 0);
        }
        System.exit(0);
    }

    /**
     * Returns the last value reached stepping from i10 toward i11. Remainders are normalized to be
     * non-negative, because Java's % keeps the sign of the dividend. For example (0, 10, 3) gives
     * 10 − (1 − 0) = 9, and (10, 0, −3) gives 0 + 1 = 1. When the range is empty or a single
     * point, i11 is returned.
     */
    public static final int adjustToStep(int i10, int i11, int i12) {
        if (i12 <= 0) {
            if (i12 >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (i10 > i11) {
                int i13 = -i12;
                int i14 = i10 % i13;
                if (i14 < 0) {
                    i14 += i13;
                }
                int i15 = i11 % i13;
                if (i15 < 0) {
                    i15 += i13;
                }
                int i16 = (i14 - i15) % i13;
                return i11 + (i16 < 0 ? i16 + i13 : i16);
            }
            return i11;
        }
        if (i10 < i11) {
            int i17 = i11 % i12;
            if (i17 < 0) {
                i17 += i12;
            }
            int i18 = i10 % i12;
            if (i18 < 0) {
                i18 += i12;
            }
            int i19 = (i17 - i18) % i12;
            return i11 - (i19 < 0 ? i19 + i12 : i19);
        }
        return i11;
    }

    /**
     * Builds a TLS context from the platform's default trust store, because init with a null
     * KeyStore loads the system certificates. The first X509 trust manager found is used. Any
     * setup failure surfaces as an AssertionError rather than a checked exception.
     */
    public static SslConfig createSslFactory() {
        SslConfig sslConfig = new SslConfig(13, false);
        try {
            if (false) {
                throw (KeyStoreException) null;
            }
            SSLContext instance = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager x509TrustManager = null;
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    x509TrustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (x509TrustManager == null) {
                throw new KeyStoreException("No X509TrustManager available");
            }
            instance.init(null, new TrustManager[]{x509TrustManager}, null);
            sslConfig.socketFactory = instance.getSocketFactory();
            sslConfig.trustManager = x509TrustManager;
            return sslConfig;
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e10) {
            throw new AssertionError(e10);
        }
    }

    public static boolean isBlankChar(char c7) {
        return Character.isWhitespace(c7) || Character.isSpaceChar(c7);
    }

    public static void openWebView(Context context, String str, String str2) {
        Localizer.get("", "");
        Localizer.get("", "");
        Localizer.get("", "");
        // str and str2 travel as the two extras of the intent, keyed by the strings that Localizer
        // returns.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(Localizer.get("", ""), str);
        intent.putExtra(Localizer.get("", ""), str2);
        context.startActivity(intent);
    }

    /**
     * Null or empty data gives 203. A JSON object with at least one key gives a result whose
     * status is 0, and only that status is set, not the parsed content. An empty object or text
     * that is not an object, such as an array, gives 204.
     */
    public static ApiResult parseResponse(byte[] data) {
        if (data != null && data.length != 0) {
            String bArr = new String(data, Charset.forName("utf-8"));
            try {
                if (new JSONObject(bArr).length() > 0) {
                    ApiResult apiResult = new ApiResult();
                    apiResult.status = 0;
                    return apiResult;
                }
                return new ApiResult(204, 0);
            } catch (JSONException unused) {
                return new ApiResult(204, 0);
            }
        }
        return new ApiResult(203);
    }
}
