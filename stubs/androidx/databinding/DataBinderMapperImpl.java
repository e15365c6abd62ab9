// Stands in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates for the app
// (a merged mapper over the app module's mapper and, through collectDependencies, every library module's).
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

public class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mMappers = new ArrayList<>();
    private final Set<Class<?>> mExisting = new HashSet<>();
    private final List<String> mFeatureBindingMappers = new ArrayList<>();

    DataBinderMapperImpl() {
        // The search module's mapper first: its search page owns the layout "search" that the launcher's mapper names too.
        addMapper("com.example.search.DataBinderMapperImpl");
        addMapper("com.welrovan.os14.launcher.DataBinderMapperImpl");
        // The icon studio module's mapper (activity_main and the lib_* sheets); the launcher's mapper does not list it.
        addMapper("com.galnerel.edit.studio.DataBinderMapperImpl");
        // The theme store module's mapper, which the launcher's collects; loaded here too while the launcher's is not built.
        addMapper("com.welrovan.theme.DataBinderMapperImpl");
    }

    public void addMapper(DataBinderMapper mapper) {
        if (mExisting.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    /** A mapper known by class name, loaded when a layout is not found in the loaded ones. */
    protected void addMapper(String featureMapper) {
        mFeatureBindingMappers.add(featureMapper);
    }

    @Override
    public ViewDataBinding getDataBinder(int layoutId, View view) {
        return find(mapper -> mapper.getDataBinder(layoutId, view));
    }

    @Override
    public ViewDataBinding getDataBinder(int layoutId, View[] views) {
        return find(mapper -> mapper.getDataBinder(layoutId, views));
    }

    private ViewDataBinding find(Function<DataBinderMapper, ViewDataBinding> lookup) {
        do {
            for (DataBinderMapper mapper : mMappers) {
                ViewDataBinding result = lookup.apply(mapper);
                if (result != null) {
                    return result;
                }
            }
        } while (loadFeatures());
        return null;
    }

    private boolean loadFeatures() {
        boolean found = false;
        for (String name : new ArrayList<>(mFeatureBindingMappers)) {
            try {
                Class<?> mapperClass = Class.forName(name);
                if (DataBinderMapper.class.isAssignableFrom(mapperClass)) {
                    addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
                    mFeatureBindingMappers.remove(name);
                    found = true;
                }
            } catch (ClassNotFoundException ignored) {
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("unable to add feature mapper for " + name, e);
            }
        }
        return found;
    }
}
