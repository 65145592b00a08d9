/*
 * Reads a ResponseBody to a String, decoded with its content type's charset or else UTF-8,
 * printing I/O and charset errors instead of throwing them.
 */
package com.braberio.network.body;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 功能：
 * 将缓存放入流中并取出
 */
public class ResponseBodyParser {
    private static final Charset charset = Charset.forName("UTF-8");

    public static String readBodyString(ResponseBody responseBody) {
        String bodyString = "";
        long contentLength = responseBody.contentLength();
        BufferedSource source = responseBody.source();
        try {
            // Buffers the whole body; on an IOException only what was read so far is decoded.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();
        Charset responseCharset = charset;
        MediaType contentType = responseBody.contentType();
        try {
            if (contentType != null) {
                responseCharset = contentType.charset(charset);
            }
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        // A declared length of 0 yields ""; -1 (unknown) is still read.
        if (contentLength != 0) {
            // Reads a clone, so the source buffer keeps its bytes for any later reader.
            bodyString = buffer.clone().readString(responseCharset);
        }
        return bodyString;
    }
}
