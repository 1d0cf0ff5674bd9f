package com.mibezo.beadette.io.repositories;

import static org.junit.Assert.assertEquals;

import com.mibezo.beadette.TestServer;
import com.mibezo.beadette.io.model.CategoryOptions;
import com.mibezo.beadette.io.retrofit.utils.ApiCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Job 7: a subcategory's options from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallsRepositoryTest {

    @Test
    public void subCategoryOptionsAreTheSubcategorysChoices() throws Exception {
        TestServer.ensureStarted();
        Map<String, Object> login = new HashMap<>();
        login.put("email", "staff@example.com");
        login.put("password", "beads1234");
        String token = "Bearer " + ApiCalls.getApiService().login(login).blockingGet().getAccessToken();

        // Glass beads in catalog.json
        CategoryOptions options = new ApiCallsRepository().getSubCategoryOption(token, 13L).blockingFirst();

        assertEquals(13, options.getSubcategory_id());
        assertEquals(Arrays.asList("Round", "Rondelle", "Seed"), options.getShapes());
        assertEquals(Arrays.asList("Transparent", "Opaque", "AB"), options.getFinishes());
        assertEquals(Arrays.asList("Clear", "Blue", "Red", "Green"), options.getColors());
    }
}
