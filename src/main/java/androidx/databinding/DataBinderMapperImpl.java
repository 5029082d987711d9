/*
 * Merges the app's own generated mapper into the shared lookup from layouts to binding classes.
 */
package androidx.databinding;

/**
 * Generated glue: DataBindingUtil instantiates this class; it adds the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new air.be.mobly.goapp.DataBinderMapperImpl());
    }
}
