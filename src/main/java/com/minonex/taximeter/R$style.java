package com.minonex.taximeter;

/**
 * Capitalised names sort before lower-case ones in ASCII. So Theme_MyApplication 2131886694 comes
 * before argRuleText 2131887143, with a large gap between them.
 */
public final class R$style {
    public static final int MyAlertDialogStyle = 2131886378;
    public static final int MySwitchTheme = 2131886379;
    public static final int Theme_MyApplication = 2131886694;
    public static final int argRuleText = 2131887143;
    public static final int bottom_input_dialog = 2131887144;
    public static final int card = 2131887145;
    public static final int inputEditText = 2131887146;
    public static final int meterNameText = 2131887147;
    public static final int meterText = 2131887148;
    public static final int negativeBtnstyle = 2131887149;
    public static final int neutralBtnStyle = 2131887150;
    public static final int positiveBtnStyle = 2131887151;
    /**
     * right_arrow also exists in R$drawable, and title_bar in R$id, each with a different number.
     * A style id passed where a drawable or view id is expected resolves nothing.
     */
    public static final int right_arrow = 2131887152;
    public static final int smartrefresh = 2131887153;
    public static final int title_bar = 2131887154;

    private R$style() {
    }
}
