/*
 * Stand-in for the GDS "AntiXSS for Java" helper, which no package registry serves.
 * Only the members the project calls; the encoding is handed on to the OWASP encoder.
 */
package com.gdssecurity.utils;

import java.util.regex.Pattern;

import org.owasp.encoder.Encode;

public final class AntiXSS {

    private static final Pattern SCRIPT_BLOCK = Pattern.compile(
        "<script[^>]*>.*?</script\\s*>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern SCRIPT_TAG = Pattern.compile(
        "</?script[^>]*>", Pattern.CASE_INSENSITIVE);

    private AntiXSS() {
    }

    public static String htmlEncode(String value) {
        return value == null ? null : Encode.forHtml(value);
    }

    public static String javaScriptEncode(String value) {
        return value == null ? null : Encode.forJavaScript(value);
    }

    public static String removeScriptTags(String value) {
        if (value == null) {
            return null;
        }
        return SCRIPT_TAG.matcher(SCRIPT_BLOCK.matcher(value).replaceAll("")).replaceAll("");
    }
}
