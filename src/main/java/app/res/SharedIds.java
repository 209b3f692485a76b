/*
 * One named int, set once in the static block when the class initializes.
 */
package app.res;

public final class SharedIds {
    public static final int shared;

    static {
        shared = 2132148225;
    }
}
