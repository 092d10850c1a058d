/*
 * Checks that DrawableOptionsBuilder copies its values at build(), so a later setter call changes
 * only the next options built, and that every field left unset comes back with the builder's
 * default.
 */
package com.quavafen.stepaward.business.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableOptionsTest {

    @Test
    public void builderBuildsItsErrorIdAndDefaultsAndLaterChangesLeaveTheBuiltOptions() {
        // Building before the second setErrorResId call shows the built options share no state
        // with the builder: they must still report 7 while a fresh build reports 9.
        DrawableOptions.DrawableOptionsBuilder builder = new DrawableOptions.DrawableOptionsBuilder().setErrorResId(7);
        DrawableOptions options = builder.build();
        builder.setErrorResId(9);

        assertEquals(7, options.getErrorResId());
        assertEquals(9, builder.build().getErrorResId());
        // The defaults are not uniform: width defaults to 0, while height, retries and both
        // multipliers default to -1, and the decode format and transformation stay null.
        assertEquals(0, options.getOverrideWidth());
        assertEquals(-1, options.getOverrideHeight());
        assertEquals(-1, options.getMaxRetries());
        assertEquals(-1f, options.getSizeMultiplier(), 0f);
        assertEquals(-1f, options.getThumbnailMultiplier(), 0f);
        assertNull(options.getDecodeFormat());
        assertNull(options.getTransformation());
    }
}
