/*
 * Gson target for a theme list response; ThemeData's flag value 1 marks a theme as new, and
 * cancelFlag clears it.
 */
package app.theme.fragment;

import java.util.List;

public class ThemeObj {
    public List<ThemeData> list;

    public static class ThemeData {
        public String n; // package
        public String title;
        public int flag;

        public int getNewFlag() {
            return flag;
        }

        public void cancelFlag() {
            flag = 0;
        }
    }
}
