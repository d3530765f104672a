package com.zalmevex.africa.selfcare;

/** Ids of the binding variables, as the layouts' bindings use them in setVariable. */
public class BR {
    public static final int _all = 0;
    public static final int item = 11;
    public static final int itemClickListener = 12;
    public static final int titleActivation = 24;
    public static final int viewModel = 23;
    public static final int vm = 25;
}
