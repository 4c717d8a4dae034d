/*
 * Pins how JsonUtils treats input that is not usable JSON: empty text gives null, an unreadable
 * body or a mistyped field falls back to "" or 0, a list parse keeps the elements read before a
 * bad one, and a truncated object throws JsonSyntaxException.
 */
package com.pritetor.retrospect.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonSyntaxException;
import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.Bean.Batch;

import java.util.List;

import org.junit.Test;

public class JsonUtilsTest extends AppTestBase {
    @Test
    public void emptyInputGivesNull() {
        assertNull(JsonUtils.parse("", Batch.class));
        assertNull(JsonUtils.parseList("", Batch.class));
    }

    @Test
    public void malformedInputGivesTheDefaultsOrWhatParsedBeforeTheFault() {
        assertEquals("", JsonUtils.getJsonParamString("<html>500</html>", "content"));
        // A non-numeric "ok" for status yields 0 rather than an exception.
        assertEquals(0, JsonUtils.getJsonParamInt("{\"status\":\"ok\"}", "status"));
        // The number 5 cannot become a Batch, so the result stops before it: only 2101 comes back,
        // and 2102 after it is lost.
        List<Batch> partial = JsonUtils.parseList("[{\"material_id\":\"2101\"},5,{\"material_id\":\"2102\"}]", Batch.class);
        assertEquals(1, partial.size());
        assertEquals("2101", partial.get(0).getMaterial_id());
        assertThrows(JsonSyntaxException.class, () -> JsonUtils.parse("{\"material_id\":", Batch.class));
    }
}
