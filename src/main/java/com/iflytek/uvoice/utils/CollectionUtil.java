package com.iflytek.uvoice.utils;

import com.iflytek.uvoice.util.CollectionUtils;

/**
 * The older name of CollectionUtils.
 */
public class CollectionUtil extends CollectionUtils {
}
