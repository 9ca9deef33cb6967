package com.iflytek.uvoice.util;

import android.content.Context;
import android.net.Uri;

import com.lorrevik.mo.ad.util.Tool;

/**
 * Adds the app's version to a page address, so the page can fit what this version has.
 */
public class UrlHelper {
    public static String buildUrl(String url, Context context) {
        // Appends ver even if url already has one, and keeps the other parameters. The version
        // name is encoded.
        return Uri.parse(url).buildUpon().appendQueryParameter("ver", Tool.getVersionName(context)).build().toString();
    }
}
