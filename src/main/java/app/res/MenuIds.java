/*
 * Two named ints, each set once in the static block, so neither is a compile-time constant.
 */
package app.res;

public final class MenuIds {
        public static final int chapter_menu;

        public static final int search_menu_education;

        static {
            chapter_menu = 2131623942;
            search_menu_education = 2131623964;
        }
    }
