package com.mibezo.beadette;

import static org.junit.Assert.assertNotNull;

import com.mibezo.beadette.ui.activities.LogInActivity;
import com.mibezo.beadette.ui.activities.update_activity.UpdateActivity;
import com.mibezo.beadette.ui.activities.new_item_activity.NewItemActivity;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void launches() {
        LogInActivity a = Robolectric.buildActivity(LogInActivity.class).setup().get();
        assertNotNull(a.findViewById(R.id.login_button));
        UpdateActivity u = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        assertNotNull(u);
        NewItemActivity n = Robolectric.buildActivity(NewItemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewItemActivity.class).putExtra("imageUri", "file:///tmp/x.jpg")).setup().get();
        assertNotNull(n);
    }
}
