/*
 * Maps data-binding layouts and binding-variable ids for this module, and lists the other mappers
 * the binding runtime should consult as well. Layout lookups go through an empty tag table and an
 * empty name map, so this mapper builds no binding itself and returns null or 0. Binding-variable
 * ids are turned into names through a fixed, dense table.
 */
package com.minonex.taximeter.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a localized id. It is created with no entries, so get returns the default
   * 0 for every key.
   */
  public static final SparseIntArray tagRequiredIds;

  static {
    tagRequiredIds = new SparseIntArray(0);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three dependency mappers follow: the base adapters mapper, a library's mapper, and the
    // mapper of the app's root package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.idanatz.oneadapter.DataBinderMapperImpl());
    result.add(new com.minonex.taximeter.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so while the table is empty the tag check is
    // skipped and null is returned.
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is read, so an empty array returns null instead of throwing
    // an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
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
    Integer tmpVal = LayoutIds.sKeys.get(tag);
    // An unknown tag gives 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 8 are absent, so get returns null for them.
    return BrNames.sKeys.get(localId);
  }

  public static class BrNames {
    public static final SparseArray<String> sKeys;

    static {
      // Ids run from 0 to 8 with no gaps. For example, convertBrIdToString(3) returns
      // "isDarkMode".
      sKeys = new SparseArray<>(9);
      sKeys.put(0, "_all");
      sKeys.put(1, "ediable");
      sKeys.put(2, "info");
      sKeys.put(3, "isDarkMode");
      sKeys.put(4, "memberTime");
      sKeys.put(5, "modeItem");
      sKeys.put(6, "progress");
      sKeys.put(7, "uiVo");
      sKeys.put(8, "userSetting");
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
