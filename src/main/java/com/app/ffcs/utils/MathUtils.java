package com.app.ffcs.utils;

import java.util.Date;

public class MathUtils {
    public static String MD5(String text) { return null; }
    public static String dateToStr(Date date) { return null; }
}
