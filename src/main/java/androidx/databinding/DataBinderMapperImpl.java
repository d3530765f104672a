package androidx.databinding;

/** The app's binder mappers, as the data-binding build merges them for DataBindingUtil. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.zalmevex.africa.selfcare.DataBinderMapperImpl());
    }
}
