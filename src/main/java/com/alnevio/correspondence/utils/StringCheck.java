package com.alnevio.correspondence.utils;

import com.alnevio.single.net.StringUtils;

/**
 * The communication module's name for StringUtils' isEmpty and isBlank.
 */
public class StringCheck extends StringUtils {
}
