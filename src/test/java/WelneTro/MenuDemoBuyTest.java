/*
 * With offerMode 2 and linkMode 1, walks seven menu rows, skipping row 0, checking each screen.
 */
package WelneTro;

import org.junit.Test;

public class MenuDemoBuyTest {

    @Test
    public void sevenRowsWithBuyAndLinksOpenTheirScreens() throws Exception {
        Phone.startAtMenu("offerMode: 2", "linkMode: 1");
        Phone.walkMenu(0, 16, 15, 13, 12, 11);
    }
}
