package androidx.databinding;

/**
 * The app's data-binding mapper, the one DataBindingUtil loads. It starts from the client module's
 * mapper; MergedDataBinderMapper then adds the mappers that one lists in collectDependencies (the
 * base adapters, the adapter library, basemodule and sdk.plus.ui), each once.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.smart.oem.client.DataBinderMapperImpl());
        addMapper(new com.smart.oem.sdk.plus.ui.DataBinderMapperImpl());
    }
}
