package app.res.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Every drawable name has its own id of the drawable type, static-block ones included. */
public class DrawableIdsTest {

    @Test
    public void eachNameHasAUniqueDrawableId() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Field[] fields = DrawableIds.class.getFields();
        for (Field f : fields) {
            int id = f.getInt(null);
            assertEquals(f.getName(), 0x7F07, id >>> 16);
            assertTrue(f.getName() + " repeats an id", ids.add(id));
        }
    }
}
