package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it merges the app's own mapper, which in
 * turn adds the base adapters' mapper from its collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.vellaria.cleaner.DataBinderMapperImpl());
  }
}
