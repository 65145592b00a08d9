/*
 * Records each HTTP exchange in a NetLogEntity for the in-app log: method, URLs, headers, time,
 * request body, response body and the X-Track-Id header. Bodies are pretty-printed when they parse
 * as JSON objects. The entry is handed to NetLogManager both on success and when a step fails. A
 * failure while logging never blocks the request; only an error raised by the network call itself
 * propagates.
 */
package com.braberio.network;

import com.braberio.basislibrary.utils.DateUtils;
import com.braberio.network.entity.NetLogEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 功能：
 * log拦截器
 */
public class LogInterceptor implements Interceptor {
    /**
     * Fallback charset when a body's content type names none.
     */
    private static final Charset charset = Charset.forName("UTF-8");
    /**
     * Pretty printing keeps entries readable; with HTML escaping off, characters such as < and =
     * stay literal in the log.
     */
    Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        NetLogEntity netMessage = null;
        Response response = null;
        // Set just before chain.proceed, so the catch block can tell a failed network call from a
        // failed logging step.
        boolean proceeded = false;
        try {
            netMessage = new NetLogEntity();
            netMessage.method = request.method();
            netMessage.url = request.url().toString();
            netMessage.interfaceUrl = request.url().encodedPath();
            netMessage.headers = request.headers().toString();
            netMessage.time = DateUtils.formatTime(System.currentTimeMillis());

            RequestBody requestBody = request.body();
            boolean hasRequestBody = requestBody != null;

            chain.connection();

            if (hasRequestBody) {
                netMessage.request += " (" + requestBody.contentLength() + "-byte body)";
                Buffer buffer = new Buffer();
                // Serialises the body into a local buffer so it can be read as text.
                requestBody.writeTo(buffer);
                Charset bodyCharset = charset;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    bodyCharset = contentType.charset(charset);
                }
                netMessage.request = buffer.readString(bodyCharset);
                // A body that is not a JSON object, such as form data or a JSON array, keeps its
                // raw text; the parse error is only printed.
                try {
                    JsonParser parser = new JsonParser();
                    JsonObject object = parser.parse(netMessage.request).getAsJsonObject();
                    netMessage.request = gson.toJson(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Timing covers only chain.proceed, that is the network call and later interceptors,
            // not the request logging above.
            long startNs = System.nanoTime();
            proceeded = true;
            response = chain.proceed(request);
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

            // Peeks a copy of at most 1,048,576 bytes (1 MiB), so the caller still reads the
            // original body; a longer body is logged cut at that size.
            ResponseBody responseBody = response.peekBody(1048576L);
            long contentLength = responseBody.contentLength();
            // For example, 512 gives "512-byte", and -1 (length unknown) gives "unknown-length".
            String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";

            netMessage.code = response.code();
            netMessage.response = response.message().isEmpty() ? "" : ' ' + response.message();
            // This status summary is overwritten below by the decoded body text.
            netMessage.response = "<-- " + response.code() + (response.message().isEmpty() ? "" : ' ' + response.message()) + ' '
                    + response.request().url() + " (" + tookMs + "ms" + bodySize + " body";

            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer output = source.buffer();

            Charset responseCharset = charset;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                responseCharset = contentType.charset(charset);
            }
            netMessage.response = output.clone().readString(responseCharset);
            JsonParser parser = new JsonParser();
            // Unlike the request body, a response that is not a JSON object throws here; the catch
            // block then saves the entry with the raw body text and still returns the response.
            JsonObject object = parser.parse(netMessage.response).getAsJsonObject();
            netMessage.response = gson.toJson(object);
            netMessage.setReturnLogId(response.header("X-Track-Id"));
            netMessage.printMsg();
            NetLogManager.getInstance().saveLog(netMessage);
            return response;
        } catch (Throwable t) {
            t.printStackTrace();
            if (netMessage != null)
                NetLogManager.getInstance().saveLog(netMessage);
            // 请求已发出时不再重复发送
            if (response != null)
                return response;
            // Reached while response is still null. An error from chain.proceed itself is passed
            // on; an error while logging the request lets the request go ahead.
            if (proceeded)
                throw t;
            return chain.proceed(request);
        }
    }
}
