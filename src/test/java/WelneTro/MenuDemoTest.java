/*
 * With offerMode 1, walks a five-row menu and checks the screen each non-Exit row opens.
 */
package WelneTro;

import org.junit.Test;

public class MenuDemoTest {

    @Test
    public void fiveDemoRowsOpenTheirScreens() throws Exception {
        Phone.startAtMenu("offerMode: 1");
        Phone.walkMenu(16, 13, 12, 11);
    }
}
