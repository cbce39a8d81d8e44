/*
 * Integer ids that data binding uses to name layout variables and observable properties.
 */
package com.minonex.taximeter;

/**
 * Ids of the data-binding variables, for setVariable and the change callbacks. 0 to 8 are the ids
 * the layout mappers name (DataBinderMapperImpl.BrNames); the others follow in alphabetical order.
 */
public class BR {
  /**
   * Passed to change callbacks to mean that every property changed at once.
   */
  public static final int _all = 0;
  public static final int ediable = 1;
  public static final int info = 2;
  public static final int isDarkMode = 3;
  public static final int memberTime = 4;
  public static final int modeItem = 5;
  public static final int progress = 6;
  public static final int uiVo = 7;
  public static final int userSetting = 8;
  /**
   * Ids must stay unique; setVariable with an id that a layout does not declare returns false and
   * sets nothing.
   */
  public static final int data = 9;
  public static final int display = 10;
  public static final int displayData = 11;
  public static final int enabled = 12;
  public static final int isVisible = 13;
  public static final int item = 14;
  public static final int loader = 15;
  public static final int meterInfo = 16;
  public static final int mode = 17;
  public static final int modeMeterUIVo = 18;
  public static final int params = 19;
  public static final int position = 20;
  public static final int qrCodeInfo = 21;
  public static final int requestHolder = 22;
  public static final int session = 23;
  public static final int settings = 24;
  public static final int tripDataStore = 25;
  public static final int uiState = 26;
  public static final int userInfo = 27;
  public static final int viewModel = 28;
  public static final int wallet = 29;
}
