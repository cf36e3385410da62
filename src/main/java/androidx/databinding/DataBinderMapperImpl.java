package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It hands the runtime the app's mapper,
 * com.brivevel.hgsp.DataBinderMapperImpl (which brings in the base-adapters mapper), by package
 * name: the runtime loads it on the first lookup, so a layout with no binding simply gets none.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.brivevel.hgsp");
    }
}
