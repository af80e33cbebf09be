/*
 * Input filter that strips disallowed characters from each edit, then cuts what remains to the
 * room left under maxLength.
 */
package cn.com.talteria.stucard.app.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 名称输入过滤：只允许中文、字母、数字，且不超过 maxLength 个字符
 */
public class CustomCoinNameFilter implements InputFilter {

    private static final Pattern NOT_ALLOWED = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]");
    private final int maxLength;

    public CustomCoinNameFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = NOT_ALLOWED.matcher(source.subSequence(start, end)).replaceAll("");
        // Room left is maxLength minus the text that survives the edit, e.g. maxLength 10 with 8
        // chars present, replacing 2 of them, gives 10 - 6 = 4.
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        }
        if (input.length() > keep) {
            input = input.substring(0, keep);
        }
        if (input.length() == end - start) {
            return null;//原样接受
        }
        return input;
    }
}
