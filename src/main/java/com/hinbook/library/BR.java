package com.hinbook.library;

/**
 * What the binding compiler makes for the app: the ids of the bound layouts' variables.
 */
public class BR {
    public static final int _all = 0;
    public static final int vm = 7;
}
