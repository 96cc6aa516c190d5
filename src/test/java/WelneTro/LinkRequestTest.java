/*
 * With linkMode set to 2, choosing the second menu row ends the MIDlet and hands a games URL to
 * the host.
 */
package WelneTro;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LinkRequestTest {

    @Test
    public void theLinksRowRequestsTheLinkUrlAndEndsTheMidlet() throws Exception {
        Phone.startAtMenu("linkMode: 2");
        Phone.keys(Phone.DOWN, Phone.FIRE);
        assertTrue(Phone.ended());
        // The host's message listener in Phone keeps the last word of each message, which is where
        // the requested URL appears.
        assertTrue(Phone.urls.contains("http://localhost/games"));
    }
}
