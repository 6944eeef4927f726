/* Stand-in for the B4A runtime's Regex keywords, written for this project over java.util.regex. */
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Its matcher offers only Find, unlike B4A's, which also returns groups.
 */
public class Regex {
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }

    public static MatcherWrapper Matcher(String pattern, String text) {
        return AbsObjectWrapper.ConvertToWrapper(new MatcherWrapper(), Pattern.compile(pattern).matcher(text));
    }

    public static class MatcherWrapper extends AbsObjectWrapper<Matcher> {
        public boolean Find() {
            return getObject().find();
        }
    }
}
