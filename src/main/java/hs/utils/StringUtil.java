package hs.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Lists in the remote config are joined by this; "," stays free for the columns of a table row.
     */
    public static final String SEPARATOR = "|";

    public static String trimAll(String str) {
        return str == null ? "" : str.replaceAll("\\s", "");
    }

    public static ArrayList<String> toArray(String str) {
        return toArray(str, SEPARATOR);
    }

    public static ArrayList<String> toArray(String str, String separator) {
        if (TextUtils.isEmpty(trimAll(str))) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(str.split(Pattern.quote(separator))));
    }
}
