package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads; the data-binding compiler writes it in a normal build. It
 * merges the app's mapper, which brings the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cytedex.rhythm.DataBinderMapperImpl());
    }
}
