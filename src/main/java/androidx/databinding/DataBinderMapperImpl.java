/*
 * The constructor registers one app-level mapper, and lookups then go through what
 * MergedDataBinderMapper does with it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name, normally generated into the app by the data-binding
 * compiler: it merges the app's layout mapper (and, through its dependencies, the library ones).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.minonex.taximeter.DataBinderMapperImpl());
  }
}
