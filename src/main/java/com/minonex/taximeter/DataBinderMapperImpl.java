/*
 * Maps Android layout resources to the data binding classes that bind them, for the androidx data
 * binding runtime. A static table turns each R.layout id into a small local number from 1 to 48.
 * getDataBinder switches on that number, checks the root view's tag against an expected
 * "layout/..._0" or "layout-land/..._0" string, and constructs the matching binding, throwing when
 * the tag is absent or unexpected. getLayoutId goes the other way through LayoutTags, from tag
 * string to layout id, and convertBrIdToString turns a numeric bindable-property id into its name
 * through BrNames. collectDependencies returns two further mappers so layouts from those libraries
 * can be resolved too.
 */
package com.minonex.taximeter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutUsBindingImpl;
import app.databinding.ActivityAdvanceBindingImpl;
import app.databinding.ActivityCashOutBindingImpl;
import app.databinding.ActivityInviteesBindingImpl;
import app.databinding.ActivitySelectCityBindingImpl;
import app.databinding.ActivityWalletBindingImpl;
import app.databinding.BottomInputDialogBindingImpl;
import app.databinding.CalculateResultBindingImpl;
import app.databinding.CalculateSearchBindingImpl;
import app.databinding.CityModeItemBindingImpl;
import app.databinding.CityModesBinding;
import app.databinding.SearchMapPointBindingImpl;
import app.databinding.DriveRouteCalculateBinding;
import app.databinding.FeeSummaryBinding;
import app.databinding.FragmentContainerBindingImpl;
import app.databinding.InviteItemBindingImpl;
import app.databinding.ListDialogItemBindingImpl;
import app.databinding.LoadingDialogBindingImpl;
import app.databinding.LoginBinding;
import app.databinding.MainBindingImpl;
import app.databinding.MeterBinding;
import app.databinding.MeterDetailBinding;
import app.databinding.MeterInfoBinding;
import app.databinding.MeterModeBindingImpl;
import app.databinding.MeterRecordBindingImpl;
import app.databinding.MineFragmentBindingImpl;
import app.databinding.MineQrcodeBindingImpl;
import app.databinding.ModeArgsItemBindingImpl;
import app.databinding.ModeDetailBindingImpl;
import app.databinding.ModeItemBinding;
import app.databinding.ModeSettingsBinding;
import app.databinding.PaymentActivityBinding;
import app.databinding.PaymentWithTypeBinding;
import app.databinding.PriceDetailBinding;
import app.databinding.QrCodeDialogBinding;
import app.databinding.QrcodeDialogBinding;
import app.databinding.RecordDetailFeeBinding;
import app.databinding.RecyclerViewBinding;
import app.databinding.RefreshListBinding;
import app.databinding.SearchResultItemBindingImpl;
import app.databinding.SpeedDisplayBinding;
import app.databinding.TitleBarListBindingImpl;
import app.databinding.TitleFrameBinding;
import app.databinding.TitleQrCodeBinding;
import app.databinding.TitleTextItemBinding;
import app.databinding.TitledListBindingImpl;
import app.databinding.TransactionItemBindingImpl;
import app.databinding.TransactionsBindingImpl;
import app.databinding.VipInfoItemBinding;
import app.databinding.WebDialogBinding;
import app.databinding.WebProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup table it reads is filled once in a static initializer, so its methods only read
 * shared static state. Layouts that are not registered produce null rather than an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 48 with no gaps and no zero. Zero is kept free because
   * SparseIntArray.get returns 0 for a key it does not hold, so getDataBinder treats any value
   * above zero as a registered layout. A new layout needs four things: a constant above 48, an
   * entry in layoutIds, a case in the switch, and its tags in LayoutTags.
   */
  private static final int LAYOUT_ACTIVITYADVANCE = 1;
  private static final int LAYOUT_ACTIVITYCACULATE = 2;
  private static final int LAYOUT_ACTIVITYCASHOUT = 3;
  private static final int LAYOUT_ACTIVITYDRIVEROUT = 4;
  private static final int LAYOUT_ACTIVITYFRAGMENTCONTAINER = 5;
  private static final int LAYOUT_ACTIVITYINVITEES = 6;
  private static final int LAYOUT_ACTIVITYMAIN = 7;
  private static final int LAYOUT_ACTIVITYMODEDETAIL = 8;
  private static final int LAYOUT_ACTIVITYMODEMETER = 9;
  private static final int LAYOUT_ACTIVITYMULTIMETER = 10;
  private static final int LAYOUT_ACTIVITYQRCODEPAY = 11;
  private static final int LAYOUT_ACTIVITYRECORDDETAIL = 12;
  private static final int LAYOUT_ACTIVITYSEARCHMAPPOINT = 13;
  private static final int LAYOUT_ACTIVITYSELECTCITY = 14;
  private static final int LAYOUT_ACTIVITYWALLET = 15;
  private static final int LAYOUT_FRAGMENTHOME = 16;
  private static final int LAYOUT_FRAGMENTLOGIN = 17;
  private static final int LAYOUT_FRAGMENTMAINGETVIP = 18;
  private static final int LAYOUT_FRAGMENTMAINMINE = 19;
  private static final int LAYOUT_FRAGMENTMINEABOUTUS = 20;
  private static final int LAYOUT_FRAGMENTMINEQRCODE = 21;
  private static final int LAYOUT_FRAGMENTMINESETTING = 22;
  private static final int LAYOUT_FRAGMENTMODELIST = 23;
  private static final int LAYOUT_FRAGMENTRECORDDETAIL = 24;
  private static final int LAYOUT_FRAGMENTRECORDLIST = 25;
  private static final int LAYOUT_FRAGMENTWEBVIEW = 26;
  private static final int LAYOUT_ITEMCALCULATERESULT = 27;
  private static final int LAYOUT_ITEMCASHOUTRECORD = 28;
  private static final int LAYOUT_ITEMCITYLIST = 29;
  private static final int LAYOUT_ITEMGETVIP = 30;
  private static final int LAYOUT_ITEMINVITEE = 31;
  private static final int LAYOUT_ITEMLISTDIALOG = 32;
  private static final int LAYOUT_ITEMMAPPOINT = 33;
  private static final int LAYOUT_ITEMMODEARGS = 34;
  private static final int LAYOUT_ITEMMODELIST = 35;
  private static final int LAYOUT_ITEMMODEMETER = 36;
  private static final int LAYOUT_ITEMPAYMENTTYPE = 37;
  private static final int LAYOUT_ITEMPRICERECORDLISTDIALOG = 38;
  private static final int LAYOUT_ITEMRECORDLIST = 39;
  private static final int LAYOUT_ITEMWALLETRECORD = 40;
  private static final int LAYOUT_LAYOUTBOTTOMINPUTDIALOG = 41;
  private static final int LAYOUT_LAYOUTBOTTOMLISTDIALOG = 42;
  private static final int LAYOUT_LAYOUTBOTTOMPAYMENT = 43;
  private static final int LAYOUT_LAYOUTLOADINGDIALOG = 44;
  private static final int LAYOUT_LAYOUTPRICEMETERRECORDS = 45;
  private static final int LAYOUT_LAYOUTPRIVACYSHOW = 46;
  private static final int LAYOUT_LAYOUTQRCODEDIALOG = 47;
  private static final int LAYOUT_VIEWMETERAMAP = 48;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 48
   * matches the number of puts in the static block. Landscape variants share the resource id of
   * their default layout, so they take no entry of their own here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(48);

  static {
    // Each layout is registered once. A second put for the same resource id would overwrite the
    // first, and the switch would then build the binding of whichever case the later value names.
    layoutIds.put(R.layout.activity_advance, LAYOUT_ACTIVITYADVANCE);
    layoutIds.put(R.layout.activity_caculate, LAYOUT_ACTIVITYCACULATE);
    layoutIds.put(R.layout.activity_cash_out, LAYOUT_ACTIVITYCASHOUT);
    layoutIds.put(R.layout.activity_drive_rout, LAYOUT_ACTIVITYDRIVEROUT);
    layoutIds.put(R.layout.activity_fragment_container, LAYOUT_ACTIVITYFRAGMENTCONTAINER);
    layoutIds.put(R.layout.activity_invitees, LAYOUT_ACTIVITYINVITEES);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_mode_detail, LAYOUT_ACTIVITYMODEDETAIL);
    layoutIds.put(R.layout.activity_mode_meter, LAYOUT_ACTIVITYMODEMETER);
    layoutIds.put(R.layout.activity_multi_meter, LAYOUT_ACTIVITYMULTIMETER);
    layoutIds.put(R.layout.activity_qrcode_pay, LAYOUT_ACTIVITYQRCODEPAY);
    layoutIds.put(R.layout.activity_record_detail, LAYOUT_ACTIVITYRECORDDETAIL);
    layoutIds.put(R.layout.activity_search_map_point, LAYOUT_ACTIVITYSEARCHMAPPOINT);
    layoutIds.put(R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
    layoutIds.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_main_get_vip, LAYOUT_FRAGMENTMAINGETVIP);
    layoutIds.put(R.layout.fragment_main_mine, LAYOUT_FRAGMENTMAINMINE);
    layoutIds.put(R.layout.fragment_mine_about_us, LAYOUT_FRAGMENTMINEABOUTUS);
    layoutIds.put(R.layout.fragment_mine_qrcode, LAYOUT_FRAGMENTMINEQRCODE);
    layoutIds.put(R.layout.fragment_mine_setting, LAYOUT_FRAGMENTMINESETTING);
    layoutIds.put(R.layout.fragment_mode_list, LAYOUT_FRAGMENTMODELIST);
    layoutIds.put(R.layout.fragment_record_detail, LAYOUT_FRAGMENTRECORDDETAIL);
    layoutIds.put(R.layout.fragment_record_list, LAYOUT_FRAGMENTRECORDLIST);
    layoutIds.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    layoutIds.put(R.layout.item_calculate_result, LAYOUT_ITEMCALCULATERESULT);
    layoutIds.put(R.layout.item_cash_out_record, LAYOUT_ITEMCASHOUTRECORD);
    layoutIds.put(R.layout.item_city_list, LAYOUT_ITEMCITYLIST);
    layoutIds.put(R.layout.item_get_vip, LAYOUT_ITEMGETVIP);
    layoutIds.put(R.layout.item_invitee, LAYOUT_ITEMINVITEE);
    layoutIds.put(R.layout.item_list_dialog, LAYOUT_ITEMLISTDIALOG);
    layoutIds.put(R.layout.item_map_point, LAYOUT_ITEMMAPPOINT);
    layoutIds.put(R.layout.item_mode_args, LAYOUT_ITEMMODEARGS);
    layoutIds.put(R.layout.item_mode_list, LAYOUT_ITEMMODELIST);
    layoutIds.put(R.layout.item_mode_meter, LAYOUT_ITEMMODEMETER);
    layoutIds.put(R.layout.item_payment_type, LAYOUT_ITEMPAYMENTTYPE);
    layoutIds.put(R.layout.item_price_record_list_dialog, LAYOUT_ITEMPRICERECORDLISTDIALOG);
    layoutIds.put(R.layout.item_record_list, LAYOUT_ITEMRECORDLIST);
    layoutIds.put(R.layout.item_wallet_record, LAYOUT_ITEMWALLETRECORD);
    layoutIds.put(R.layout.layout_bottom_input_dialog, LAYOUT_LAYOUTBOTTOMINPUTDIALOG);
    layoutIds.put(R.layout.layout_bottom_list_dialog, LAYOUT_LAYOUTBOTTOMLISTDIALOG);
    layoutIds.put(R.layout.layout_bottom_payment, LAYOUT_LAYOUTBOTTOMPAYMENT);
    layoutIds.put(R.layout.layout_loading_dialog, LAYOUT_LAYOUTLOADINGDIALOG);
    layoutIds.put(R.layout.layout_price_meter_records, LAYOUT_LAYOUTPRICEMETERRECORDS);
    layoutIds.put(R.layout.layout_privacy_show, LAYOUT_LAYOUTPRIVACYSHOW);
    layoutIds.put(R.layout.layout_qrcode_dialog, LAYOUT_LAYOUTQRCODEDIALOG);
    layoutIds.put(R.layout.view_meter_amap, LAYOUT_VIEWMETERAMAP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.idanatz.oneadapter.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so unregistered layouts
      // never fail on an untagged view.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag stops here with a RuntimeException, before any
      // case is chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. It compares the tag with equals against each expected
      // string and constructs that binding on a match; otherwise it throws
      // IllegalArgumentException naming the layout and the received tag. A tag that is not a
      // String never equals the expected text, so it also throws. Each case ends in a return or a
      // throw, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADVANCE: {
          if ("layout/activity_advance_0".equals(tag)) {
            return new ActivityAdvanceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_advance is invalid. Received: " + tag);
        }
        // Binding class names often differ from layout names: here activity_caculate builds
        // CalculateSearchBindingImpl, and later fragment_home builds MeterModeBindingImpl. The
        // pairing in this switch, not the naming, decides which class wraps a layout.
        case  LAYOUT_ACTIVITYCACULATE: {
          if ("layout/activity_caculate_0".equals(tag)) {
            return new CalculateSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_caculate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHOUT: {
          if ("layout/activity_cash_out_0".equals(tag)) {
            return new ActivityCashOutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVEROUT: {
          if ("layout/activity_drive_rout_0".equals(tag)) {
            return new DriveRouteCalculateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_drive_rout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAGMENTCONTAINER: {
          if ("layout/activity_fragment_container_0".equals(tag)) {
            return new FragmentContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEES: {
          if ("layout/activity_invitees_0".equals(tag)) {
            return new ActivityInviteesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitees is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODEDETAIL: {
          if ("layout/activity_mode_detail_0".equals(tag)) {
            return new ModeDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mode_detail is invalid. Received: " + tag);
        }
        // First of three layouts with a landscape variant, told apart only by the tag prefix.
        // "layout/activity_mode_meter_0" yields MeterBinding and
        // "layout-land/activity_mode_meter_0" yields MeterDetailBinding. The returned type
        // therefore depends on which resource folder the view was inflated from, and any third tag
        // throws.
        case  LAYOUT_ACTIVITYMODEMETER: {
          if ("layout/activity_mode_meter_0".equals(tag)) {
            return new MeterBinding(bindingComponent, view);
          }
          // Checked only after the default tag fails to match. Both strings are exact, so the
          // order of the two checks does not change the outcome.
          if ("layout-land/activity_mode_meter_0".equals(tag)) {
            return new MeterDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mode_meter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIMETER: {
          if ("layout/activity_multi_meter_0".equals(tag)) {
            return new SpeedDisplayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_meter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODEPAY: {
          if ("layout/activity_qrcode_pay_0".equals(tag)) {
            return new TitleQrCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDDETAIL: {
          if ("layout/activity_record_detail_0".equals(tag)) {
            return new TitleFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMAPPOINT: {
          if ("layout/activity_search_map_point_0".equals(tag)) {
            return new SearchMapPointBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_map_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCITY: {
          if ("layout/activity_select_city_0".equals(tag)) {
            return new ActivitySelectCityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new MeterModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINGETVIP: {
          if ("layout/fragment_main_get_vip_0".equals(tag)) {
            return new TitleBarListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_get_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMINE: {
          if ("layout/fragment_main_mine_0".equals(tag)) {
            return new MineFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEABOUTUS: {
          if ("layout/fragment_mine_about_us_0".equals(tag)) {
            return new AboutUsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEQRCODE: {
          if ("layout/fragment_mine_qrcode_0".equals(tag)) {
            return new MineQrcodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINESETTING: {
          if ("layout/fragment_mine_setting_0".equals(tag)) {
            return new ModeSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODELIST: {
          if ("layout/fragment_mode_list_0".equals(tag)) {
            return new CityModesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mode_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDDETAIL: {
          if ("layout/fragment_record_detail_0".equals(tag)) {
            return new RecordDetailFeeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDLIST: {
          if ("layout/fragment_record_list_0".equals(tag)) {
            return new RefreshListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new WebProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALCULATERESULT: {
          if ("layout/item_calculate_result_0".equals(tag)) {
            return new CalculateResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_calculate_result is invalid. Received: " + tag);
        }
        // item_cash_out_record maps to TransactionItemBindingImpl, and item_wallet_record further
        // down maps to TransactionsBindingImpl. The names are close, and swapping them would hand
        // each row the other layout's binding class.
        case  LAYOUT_ITEMCASHOUTRECORD: {
          if ("layout/item_cash_out_record_0".equals(tag)) {
            return new TransactionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_out_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYLIST: {
          if ("layout/item_city_list_0".equals(tag)) {
            return new CityModeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGETVIP: {
          if ("layout/item_get_vip_0".equals(tag)) {
            return new VipInfoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_get_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEE: {
          if ("layout/item_invitee_0".equals(tag)) {
            return new InviteItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_invitee is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTDIALOG: {
          if ("layout/item_list_dialog_0".equals(tag)) {
            return new ListDialogItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPPOINT: {
          if ("layout/item_map_point_0".equals(tag)) {
            return new SearchResultItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_map_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODEARGS: {
          if ("layout/item_mode_args_0".equals(tag)) {
            return new ModeArgsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mode_args is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODELIST: {
          if ("layout/item_mode_list_0".equals(tag)) {
            return new ModeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mode_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODEMETER: {
          if ("layout/item_mode_meter_0".equals(tag)) {
            return new MeterInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mode_meter is invalid. Received: " + tag);
        }
        // item_payment_type is bound by PriceDetailBinding. The match rests on the tag string, not
        // on the class name.
        case  LAYOUT_ITEMPAYMENTTYPE: {
          if ("layout/item_payment_type_0".equals(tag)) {
            return new PriceDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRICERECORDLISTDIALOG: {
          if ("layout/item_price_record_list_dialog_0".equals(tag)) {
            return new TitleTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_price_record_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDLIST: {
          if ("layout/item_record_list_0".equals(tag)) {
            return new MeterRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETRECORD: {
          if ("layout/item_wallet_record_0".equals(tag)) {
            return new TransactionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMINPUTDIALOG: {
          if ("layout/layout_bottom_input_dialog_0".equals(tag)) {
            return new BottomInputDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_input_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMLISTDIALOG: {
          if ("layout/layout_bottom_list_dialog_0".equals(tag)) {
            return new RecyclerViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_list_dialog is invalid. Received: " + tag);
        }
        // Second landscape pair. "layout/layout_bottom_payment_0" yields PaymentActivityBinding
        // and "layout-land/layout_bottom_payment_0" yields PaymentWithTypeBinding.
        case  LAYOUT_LAYOUTBOTTOMPAYMENT: {
          if ("layout/layout_bottom_payment_0".equals(tag)) {
            return new PaymentActivityBinding(bindingComponent, view);
          }
          if ("layout-land/layout_bottom_payment_0".equals(tag)) {
            return new PaymentWithTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGDIALOG: {
          if ("layout/layout_loading_dialog_0".equals(tag)) {
            return new LoadingDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRICEMETERRECORDS: {
          if ("layout/layout_price_meter_records_0".equals(tag)) {
            return new TitledListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_price_meter_records is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRIVACYSHOW: {
          if ("layout/layout_privacy_show_0".equals(tag)) {
            return new WebDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_privacy_show is invalid. Received: " + tag);
        }
        // Third landscape pair. QrcodeDialogBinding and QrCodeDialogBinding differ only in the
        // case of one letter. The first serves the default-folder tag and the second the
        // layout-land tag, and both imports must stay.
        case  LAYOUT_LAYOUTQRCODEDIALOG: {
          if ("layout/layout_qrcode_dialog_0".equals(tag)) {
            return new QrcodeDialogBinding(bindingComponent, view);
          }
          if ("layout-land/layout_qrcode_dialog_0".equals(tag)) {
            return new QrCodeDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_qrcode_dialog is invalid. Received: " + tag);
        }
        // Last registered layout, local id 48. view_meter_amap is bound by FeeSummaryBinding.
        case  LAYOUT_VIEWMETERAMAP: {
          if ("layout/view_meter_amap_0".equals(tag)) {
            return new FeeSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_meter_amap is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, because every registered id has a case that returns or
    // throws. Layouts this mapper does not know therefore give null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This guard runs before views[0] is read, so an empty array cannot raise an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags of later views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading into an Integer first keeps a missing key from unboxing null into an int, which
    // would throw NullPointerException.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrNames.brNames.get(localId);
  }

  /**
   * The index is the property id and the value is the property name as used in binding
   * expressions. Ids are dense from 0 and ordered by name, and the capacity of 9 equals the number
   * of entries put below. A new property must take the id its binding code expects, or lookups
   * here would return the wrong name.
   */
  public static class BrNames {
    public static final SparseArray<String> brNames = new SparseArray<String>(9);

    static {
      // Id 0, "_all", is the data binding id for all properties at once rather than one field.
      brNames.put(0, "_all");
      brNames.put(1, "ediable");
      brNames.put(2, "info");
      brNames.put(3, "isDarkMode");
      brNames.put(4, "memberTime");
      brNames.put(5, "modeItem");
      brNames.put(6, "progress");
      brNames.put(7, "uiVo");
      brNames.put(8, "userSetting");
    }
  }

  /**
   * Keeping this table in a nested class means it is built only when getLayoutId first touches it,
   * because a nested class is initialized on first use. It holds 51 entries: the 48 layouts plus
   * layout-land tags for activity_mode_meter, layout_bottom_payment and layout_qrcode_dialog. Each
   * tag here must match a string tested in getDataBinder; otherwise a layout resolved from its tag
   * would be rejected when bound.
   */
  public static class LayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(51);

    static {
      tagToLayoutId.put("layout/activity_advance_0", R.layout.activity_advance);
      tagToLayoutId.put("layout/activity_caculate_0", R.layout.activity_caculate);
      tagToLayoutId.put("layout/activity_cash_out_0", R.layout.activity_cash_out);
      tagToLayoutId.put("layout/activity_drive_rout_0", R.layout.activity_drive_rout);
      tagToLayoutId.put("layout/activity_fragment_container_0", R.layout.activity_fragment_container);
      tagToLayoutId.put("layout/activity_invitees_0", R.layout.activity_invitees);
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/activity_mode_detail_0", R.layout.activity_mode_detail);
      tagToLayoutId.put("layout/activity_mode_meter_0", R.layout.activity_mode_meter);
      // A second tag mapped to the same layout id. getLayoutId returns the shared id for either
      // tag, and getDataBinder picks MeterDetailBinding for this one.
      tagToLayoutId.put("layout-land/activity_mode_meter_0", R.layout.activity_mode_meter);
      tagToLayoutId.put("layout/activity_multi_meter_0", R.layout.activity_multi_meter);
      tagToLayoutId.put("layout/activity_qrcode_pay_0", R.layout.activity_qrcode_pay);
      tagToLayoutId.put("layout/activity_record_detail_0", R.layout.activity_record_detail);
      tagToLayoutId.put("layout/activity_search_map_point_0", R.layout.activity_search_map_point);
      tagToLayoutId.put("layout/activity_select_city_0", R.layout.activity_select_city);
      tagToLayoutId.put("layout/activity_wallet_0", R.layout.activity_wallet);
      tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
      tagToLayoutId.put("layout/fragment_login_0", R.layout.fragment_login);
      tagToLayoutId.put("layout/fragment_main_get_vip_0", R.layout.fragment_main_get_vip);
      tagToLayoutId.put("layout/fragment_main_mine_0", R.layout.fragment_main_mine);
      tagToLayoutId.put("layout/fragment_mine_about_us_0", R.layout.fragment_mine_about_us);
      tagToLayoutId.put("layout/fragment_mine_qrcode_0", R.layout.fragment_mine_qrcode);
      tagToLayoutId.put("layout/fragment_mine_setting_0", R.layout.fragment_mine_setting);
      tagToLayoutId.put("layout/fragment_mode_list_0", R.layout.fragment_mode_list);
      tagToLayoutId.put("layout/fragment_record_detail_0", R.layout.fragment_record_detail);
      tagToLayoutId.put("layout/fragment_record_list_0", R.layout.fragment_record_list);
      tagToLayoutId.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      tagToLayoutId.put("layout/item_calculate_result_0", R.layout.item_calculate_result);
      tagToLayoutId.put("layout/item_cash_out_record_0", R.layout.item_cash_out_record);
      tagToLayoutId.put("layout/item_city_list_0", R.layout.item_city_list);
      tagToLayoutId.put("layout/item_get_vip_0", R.layout.item_get_vip);
      tagToLayoutId.put("layout/item_invitee_0", R.layout.item_invitee);
      tagToLayoutId.put("layout/item_list_dialog_0", R.layout.item_list_dialog);
      tagToLayoutId.put("layout/item_map_point_0", R.layout.item_map_point);
      tagToLayoutId.put("layout/item_mode_args_0", R.layout.item_mode_args);
      tagToLayoutId.put("layout/item_mode_list_0", R.layout.item_mode_list);
      tagToLayoutId.put("layout/item_mode_meter_0", R.layout.item_mode_meter);
      tagToLayoutId.put("layout/item_payment_type_0", R.layout.item_payment_type);
      tagToLayoutId.put("layout/item_price_record_list_dialog_0", R.layout.item_price_record_list_dialog);
      tagToLayoutId.put("layout/item_record_list_0", R.layout.item_record_list);
      tagToLayoutId.put("layout/item_wallet_record_0", R.layout.item_wallet_record);
      tagToLayoutId.put("layout/layout_bottom_input_dialog_0", R.layout.layout_bottom_input_dialog);
      tagToLayoutId.put("layout/layout_bottom_list_dialog_0", R.layout.layout_bottom_list_dialog);
      tagToLayoutId.put("layout/layout_bottom_payment_0", R.layout.layout_bottom_payment);
      // Landscape tag sharing the layout_bottom_payment id. getDataBinder resolves it to
      // PaymentWithTypeBinding.
      tagToLayoutId.put("layout-land/layout_bottom_payment_0", R.layout.layout_bottom_payment);
      tagToLayoutId.put("layout/layout_loading_dialog_0", R.layout.layout_loading_dialog);
      tagToLayoutId.put("layout/layout_price_meter_records_0", R.layout.layout_price_meter_records);
      tagToLayoutId.put("layout/layout_privacy_show_0", R.layout.layout_privacy_show);
      tagToLayoutId.put("layout/layout_qrcode_dialog_0", R.layout.layout_qrcode_dialog);
      // Landscape tag sharing the layout_qrcode_dialog id. getDataBinder resolves it to
      // QrCodeDialogBinding rather than QrcodeDialogBinding.
      tagToLayoutId.put("layout-land/layout_qrcode_dialog_0", R.layout.layout_qrcode_dialog);
      // Final entry. The tag text must stay identical to the one checked in the view_meter_amap
      // case of getDataBinder.
      tagToLayoutId.put("layout/view_meter_amap_0", R.layout.view_meter_amap);
    }
  }
}
