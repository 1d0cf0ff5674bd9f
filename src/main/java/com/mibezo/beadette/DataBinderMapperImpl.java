/*
 * Maps layout resource ids and view tags to generated binding classes for the two data-bound
 * layouts, activity_new_item and activity_update. A static SparseIntArray turns a resource id into
 * a local constant. The switch in getDataBinder then picks the binding class, but only after the
 * view's tag matches the expected layout string. Two nested tables answer the reverse questions:
 * tag string to layout id, and BR id to variable name.
 */
package com.mibezo.beadette;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibezo.beadette.databinding.ActivityNewItemBindingImpl;
import com.mibezo.beadette.databinding.ActivityUpdateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get yields 0 for an absent key, so the local constants start at 1 and 0 means
     * the layout is not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
    private static final int LAYOUT_ACTIVITYNEWITEM = 1;
    private static final int LAYOUT_ACTIVITYUPDATE = 2;

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_item, LAYOUT_ACTIVITYNEWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
            int layoutId) {
        // Example: R.layout.activity_update maps to 2, and the tag must then equal
        // layout/activity_update_0 to build an ActivityUpdateBindingImpl. Any other layout id maps
        // to 0 and falls through to the final null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose view has no tag raises an exception instead of returning
                // null.
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case LAYOUT_ACTIVITYNEWITEM: {
                        if ("layout/activity_new_item_0".equals(tag)) {
                            return new ActivityNewItemBindingImpl(mBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_new_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYUPDATE: {
                        if ("layout/activity_update_0".equals(tag)) {
                            return new ActivityUpdateBindingImpl(mBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
            int layoutId) {
        // No layout has a multi-view case, so apart from the untagged-view exception this returns
        // null for every input.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse of the tag check: a null or unrecognised tag gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 2.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * These entries must mirror the constants in BR, where 0 is _all.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray(3);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "createProduct");
            sKeys.put(2, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap(2);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/activity_new_item_0", R.layout.activity_new_item);
            sKeys.put("layout/activity_update_0", R.layout.activity_update);
        }
    }
}
