/*
 * Fetches the options of subcategory 13 through ApiCallsRepository with a token from the test
 * server, and checks the id and the three lists it returns.
 */
package com.mibezo.beadette.io.repositories;

import static org.junit.Assert.assertEquals;

import com.mibezo.beadette.TestServer;
import com.mibezo.beadette.io.model.CategoryOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Job 7: a subcategory's options from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallsRepositoryTest {

    @Test
    public void subCategoryOptionsAreTheSubcategorysChoices() throws Exception {
        String token = TestServer.token();

        // Glass beads in catalog.json
        CategoryOptions options = new ApiCallsRepository().getSubCategoryOption(token, 13L).blockingFirst();

        // assertEquals on lists compares order as well as content, so shapes, finishes and colours
        // must all come back in catalogue order.
        assertEquals(13, options.getSubcategory_id());
        assertEquals(Arrays.asList("Round", "Rondelle", "Seed"), options.getShapes());
        assertEquals(Arrays.asList("Transparent", "Opaque", "AB"), options.getFinishes());
        assertEquals(Arrays.asList("Clear", "Blue", "Red", "Green"), options.getColors());
    }
}
