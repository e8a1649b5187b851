/*
 * Checks by reflection that every public field name found in both DrawableIds classes holds the
 * same int, and that more than 80 names are shared.
 */
package ui.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;

public class DrawableIdsTest {

    @Test
    public void sharedNamesHaveTheSameIdInBoth() throws Exception {
        int shared = 0;
        for (Field design : ui.resources.design.drawable.DrawableIds.class.getFields()) {
            Field plain;
            try {
                plain = ui.resources.drawable.DrawableIds.class.getField(design.getName());
            } catch (NoSuchFieldException e) {
                // Names found only in the design class are skipped, not failed.
                continue;
            }
            shared++;
            assertEquals(design.getName(), plain.getInt(null), design.getInt(null));
        }
        assertTrue(shared > 80);
    }
}
