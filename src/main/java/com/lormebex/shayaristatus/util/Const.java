/*
 * Six shared string constants whose values are the lowercase words in their names, for use as
 * keys.
 */
package com.lormebex.shayaristatus.util;

public class Const {

    public static final String KEY_LOVE = "love";
    public static final String KEY_FLOWER = "flower";
    public static final String KEY_COOL = "cool";
    public static final String KEY_GOD = "god";
    public static final String KEY_ROMANTIC = "romantic";
    public static final String KEY_NATURAL = "natural";

}
