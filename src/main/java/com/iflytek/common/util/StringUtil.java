package com.iflytek.common.util;

/**
 * The older name of StringUtils.
 */
public class StringUtil extends StringUtils {
}
