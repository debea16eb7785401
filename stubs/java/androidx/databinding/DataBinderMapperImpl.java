// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates into
// every app: DataBindingUtil's static initializer instantiates exactly this class. It chains to the app's
// own mapper (app.databinding.DataBinderMapperImpl), which in turn lists the mappers of the libraries.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.DataBinderMapperImpl());
    }
}
