package com.minonex.taximeter;

public final class R$raw {
    public static final int alert = 2131755008;
    public static final int begin = 2131755009;
    /**
     * end here (2131755010) is a raw resource and differs from R$string.end (2131820618). Passing
     * the wrong one to a sound player or a text lookup fails to find the resource.
     */
    public static final int end = 2131755010;

    private R$raw() {
    }
}
