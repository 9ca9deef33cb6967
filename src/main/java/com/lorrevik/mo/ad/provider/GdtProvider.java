/*
 * Exposes FileProvider under its own class name, adding no behavior.
 */
package com.lorrevik.mo.ad.provider;

import android.support.v4.content.FileProvider;

public class GdtProvider extends FileProvider {
}
