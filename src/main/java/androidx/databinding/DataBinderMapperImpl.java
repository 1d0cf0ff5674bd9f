package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name; it merges this module's mapper, which
 * in turn brings the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mibezo.beadette.DataBinderMapperImpl());
    }
}
