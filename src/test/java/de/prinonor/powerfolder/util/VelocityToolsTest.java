/*
 * Sets up Velocity through VelocityTools with the test class loader, checks that the template name
 * test is not refused, then renders a one-line template around emailComment output.
 */
package de.prinonor.powerfolder.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.StringWriter;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.junit.jupiter.api.Test;

class VelocityToolsTest {

    @Test
    void templatesRenderInTheSandbox() {
        VelocityTools.initVelocity(getClass().getClassLoader());
        assertFalse(VelocityTools.refusesToRender("test"));

        VelocityContext context = new VelocityContext();
        context.put("comment", VelocityTools.emailComment("<b>Hi</b>\nthere"));
        StringWriter out = new StringWriter();
        Velocity.evaluate(context, out, "test", "Comment: $comment");
        // Tags come back as entities and the newline as <br>, with no newline left.
        assertEquals("Comment: &lt;b&gt;Hi&lt;/b&gt;<br>there", out.toString());
    }
}
