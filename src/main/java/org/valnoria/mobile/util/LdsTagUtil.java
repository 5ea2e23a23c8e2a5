/*
 * Builds log tags by joining a prefix and a class or simple name, then cutting the result to 23
 * characters; for example "ldsc." plus "LdsUiUtil" stays whole at 14 characters.
 */
package org.valnoria.mobile.util;

public final class LdsTagUtil {
    public static final int MAX_TAG_LENGTH = 23;
    public static final String COMMONS_TAG_PREFEX = "ldsc.";

    private LdsTagUtil() {
    }

    public static String createTag(String defaultPrefix, String simpleName) {
        String fullName = defaultPrefix + simpleName;
        if (fullName.length() > MAX_TAG_LENGTH) {
            fullName = fullName.substring(0, MAX_TAG_LENGTH);
        }
        return fullName;
    }

    public static String createTag(String defaultPrefix, Class mClass) {
        return createTag(defaultPrefix, mClass.getSimpleName());
    }
}
