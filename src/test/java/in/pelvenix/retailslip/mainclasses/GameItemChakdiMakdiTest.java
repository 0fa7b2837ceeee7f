package in.pelvenix.retailslip.mainclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Chakdi (45) / Makdi (44) text "openGameTypeId-openGameText-closeGameTypeId-closeGameText": Makdi has exactly one
 * Single side, Chakdi none; no side may be Jodi (12), Running Jodi (36, 37), Makdi or Chakdi; each side's text must
 * be valid for its own game type.
 */
@RunWith(RobolectricTestRunner.class)
public class GameItemChakdiMakdiTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private GameItemChakdiMakdi parse(int gameTypeId, String text) {
        return GameItemChakdiMakdi.getGameItemChakdiFromGameText(context, gameTypeId, text);
    }

    private static void assertFields(GameItemChakdiMakdi g, int type, int openType, String openText, int closeType,
                                     String closeText) {
        assertNotNull(g);
        assertEquals(type, g.gameTypeId);
        assertEquals(openType, g.openGameTypeId);
        assertEquals(openText, g.openGameText);
        assertEquals(closeType, g.closeGameTypeId);
        assertEquals(closeText, g.closeGameText);
    }

    @Test
    public void makdi_oneSingleSide_eitherSide() {
        assertFields(parse(44, "10-12-11-123"), 44, 10, "12", 11, "123");
        // The single side may be the close one, and "0" is a valid Single.
        assertFields(parse(44, "13-45-10-0"), 44, 13, "45", 10, "0");
    }

    @Test
    public void chakdi_noSingleSide() {
        // Pana (11) and Family (43) sides make a Chakdi because neither side is Single.
        assertFields(parse(45, "11-190-43-128"), 45, 11, "190", 43, "128");
    }

    @Test
    public void malformedText_isNull() {
        // Only three parts, where four are required.
        assertNull(parse(44, "10-12-11"));
        // A non-numeric game type id is rejected.
        assertNull(parse(44, "x-1-11-123"));
    }

    @Test
    public void jodiKindsOrChakdiMakdiAsSide_isNull() {
        for (int notASide : new int[]{12, 36, 37, 44, 45}) {
            // The forbidden kind is placed on the open side here and on the close side below.
            assertNull("open " + notASide, parse(44, notASide + "-12-10-1"));
            assertNull("close " + notASide, parse(45, "11-123-" + notASide + "-12"));
        }
    }

    @Test
    public void makdi_bothOrNeitherSingle_isNull() {
        // Both sides Single, then neither side Single: both are invalid for Makdi.
        assertNull(parse(44, "10-1-10-2"));
        assertNull(parse(44, "11-123-13-4"));
    }

    @Test
    public void chakdi_withSingleSide_isNull() {
        assertNull(parse(45, "10-1-11-123"));
        assertNull(parse(45, "11-123-10-1"));
    }

    @Test
    public void sideTextInvalidForItsType_isNull() {
        assertNull(parse(44, "10-11-11-123")); // Single with a repeated digit
        assertNull(parse(44, "10-1-11-321"));  // Pana not ascending
        assertNull(parse(45, "11-123-13-4-5")); // SP12 text with a dash
    }
}
