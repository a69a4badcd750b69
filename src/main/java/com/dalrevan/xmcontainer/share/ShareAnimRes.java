/*
 * Holds the two constants ShareCommonActivity plays on its content view when showing and
 * dismissing the share panel.
 */
package com.dalrevan.xmcontainer.share;

/** Animation resource ids. */
public final class ShareAnimRes {
    public static final int dismiss_tobottom;
    public static final int show_totop;

    static {
        dismiss_tobottom = 2131034112;
        show_totop = 2131034113;
    }
}
