package androidx.databinding;

/**
 * DataBindingUtil creates this class by name; it hands on to the app's mapper, which brings the
 * library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zallenix.dailyroutine.dailyroutineapp.DataBinderMapperImpl());
    }
}
