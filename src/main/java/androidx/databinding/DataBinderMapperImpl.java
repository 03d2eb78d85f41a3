/*
 * Merges the app package's generated binding mapper into the data binding lookup.
 */
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.weldatra.advodroid.DataBinderMapperImpl());
  }
}
