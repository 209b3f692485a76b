package androidx.databinding;

/**
 * What the binding compiler makes for the app: the mapper of every module's binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.hinbook.library.DataBinderMapperImpl());
        addMapper(new com.cyvinia.multiplefmstations.DataBinderMapperImpl());
    }
}
