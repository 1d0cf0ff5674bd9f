/*
 * Runs the app module's data binding mapper under Robolectric, using plain Views whose tags play
 * the part of inflated layout roots. It checks which failure getDataBinder raises for each kind of
 * tag and which tag strings getLayoutId turns into layout ids.
 */
package com.mibezo.beadette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The data binding mapper's checks of a root view's tag, and its layouts by tag
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * The class in this test's own package, com.mibezo.beadette, and not the androidx one, since
     * it is not imported.
     */
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * A bare View is enough, because the mapper only reads its tag.
     */
    private View root(Object tag) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag(tag);
        return view;
    }

    @Test
    public void getDataBinderRefusesAMissingOrForeignTagAndIgnoresOtherLayouts() {
        // A bound layout whose root has no tag throws a RuntimeException with exactly this
        // message.
        RuntimeException untagged = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, root(null), R.layout.activity_new_item));
        assertEquals("view must have a tag", untagged.getMessage());

        // A tag from another bound layout fails with an IllegalArgumentException that names both
        // layouts.
        IllegalArgumentException foreign = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, root("layout/activity_new_item_0"), R.layout.activity_update));
        assertEquals("The tag for activity_update is invalid. Received: layout/activity_new_item_0", foreign.getMessage());

        // activity_main is not a bound layout, so the mapper returns null for it, whatever its
        // tag.
        assertNull(mapper.getDataBinder(null, root("layout/activity_main_0"), R.layout.activity_main));
    }

    @Test
    public void getLayoutIdKnowsOnlyTheTwoBoundLayouts() {
        assertEquals(R.layout.activity_new_item, mapper.getLayoutId("layout/activity_new_item_0"));
        assertEquals(R.layout.activity_update, mapper.getLayoutId("layout/activity_update_0"));
        // Tags of layouts without bindings, and a null tag, both map to 0.
        assertEquals(0, mapper.getLayoutId("layout/activity_main_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }
}
