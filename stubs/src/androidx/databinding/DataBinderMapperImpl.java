// Stand-in for the data-binding runtime (not served): the app-level mapper that the binding compiler
// generates. It joins the app module's mapper (which brings in the mappers it depends on); that
// mapper is found by name, so the runtime builds whether or not the app's bindings are in the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String APP_MAPPER = "com.ralrimex.android.flyone.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's data-binding mapper is missing: " + APP_MAPPER, e);
        }
    }
}
