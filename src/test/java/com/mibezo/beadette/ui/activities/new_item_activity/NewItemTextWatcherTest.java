/*
 * Each check feeds text straight to a fresh NewItemTextWatcher bound to one view id, then reads
 * the value back from one shared CreateProduct. Because only the product carries over between
 * calls, each step sees what earlier steps left in the other fields.
 */
package com.mibezo.beadette.ui.activities.new_item_activity;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;

import com.mibezo.beadette.R;
import com.mibezo.beadette.io.model.CreateProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// How a number field's text reaches CreateProduct, and what an emptied or too long one leaves
@RunWith(RobolectricTestRunner.class)
public class NewItemTextWatcherTest {

    /**
     * JUnit 4 builds a new test instance for each test method, so the two tests never share this
     * product.
     */
    private final CreateProduct product = new CreateProduct();

    private void type(int viewId, String text) {
        new NewItemTextWatcher(product, viewId).afterTextChanged(new SpannableStringBuilder(text));
    }

    @Test
    public void priceAndCgsParseDecimalsAndFallBackToOneWhenEmptied() {
        // A lone "." must give 1.0, the same as an emptied field, and must not throw.
        type(R.id.price_edit_text, ".");
        assertEquals(1.0, product.getPrice(), 0);
        type(R.id.price_edit_text, ".5");
        assertEquals(0.5, product.getPrice(), 0);
        type(R.id.price_edit_text, "12.5");
        type(R.id.cgs_edit_text, "2.25");
        // Price is still 12.5 after cgs was typed, which shows that each watcher writes only the
        // field of its own view id.
        assertEquals(12.5, product.getPrice(), 0);
        assertEquals(2.25, product.getCgs(), 0);

        type(R.id.price_edit_text, "");
        type(R.id.cgs_edit_text, "");
        assertEquals(1.0, product.getPrice(), 0);
        assertEquals(1.0, product.getCgs(), 0);
    }

    @Test
    public void wholeNumbersParseAndResetToZeroWhenEmptiedOrTooLong() {
        // 2147483647 is exactly Integer.MAX_VALUE, the largest text that still parses.
        type(R.id.quantity_edit_text, "2147483647");
        type(R.id.weight_edit_text, "35");
        assertEquals(Integer.MAX_VALUE, (int) product.getQuantity());
        assertEquals(35, (int) product.getWeight());

        type(R.id.weight_edit_text, "");
        assertEquals(0, (int) product.getWeight());
        // Eleven digits overflow int, and the field drops to 0 instead of keeping the last good
        // value.
        type(R.id.quantity_edit_text, "12345678901");
        assertEquals(0, (int) product.getQuantity());
        // Ten digits, yet past the int range: typed into a number field, it must not throw
        type(R.id.quantity_edit_text, "9999999999");
        assertEquals(0, (int) product.getQuantity());
    }
}
