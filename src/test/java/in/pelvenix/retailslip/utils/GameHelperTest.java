package in.pelvenix.retailslip.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import in.pelvenix.retailslip.mainclasses.Draw;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Game text rules and bet multiplication factors (game type ids as in GUIDE.md). */
@RunWith(RobolectricTestRunner.class)
public class GameHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private boolean valid(int gameTypeId, String text) {
        return GameHelper.isValidGameText_All(context, gameTypeId, text);
    }

    private int mf(int gameTypeId, String text) {
        return GameHelper.getMultiplicationFactor_GameItemVyapar_All(context, gameTypeId, text);
    }

    // ---------------- isValidGameText_All ----------------

    @Test
    public void gameText_onlyDigits_dashOnlyInTwoPartTypes() {
        // Empty text is invalid.
        assertFalse(valid(10, ""));
        assertFalse(valid(10, "1a"));
        assertFalse(valid(13, "1-2"));
        assertFalse(valid(99, "1")); // unknown game type
    }

    @Test
    public void gameText_digitSetTypes_distinctDigits() { // Single, SP12..ABRCut9, Chart, Common, Start/Center/End SP/DP
        assertTrue(valid(10, "1357"));
        assertFalse(valid(10, "1231"));
    }

    @Test
    public void gameText_panaAndFamily_threeAscendingDigits() {
        assertTrue(valid(11, "190"));
        assertTrue(valid(43, "112"));
        assertFalse(valid(11, "901"));
        assertFalse(valid(43, "19"));
    }

    @Test
    public void gameText_jodi_twoDigits() {
        assertTrue(valid(12, "00"));
        assertFalse(valid(12, "123"));
    }

    @Test
    public void gameText_motor_distinctAscendingDigits() {
        assertTrue(valid(21, "1230"));
        assertFalse(valid(21, "123"));   // Motor SP needs 4 digits
        assertTrue(valid(22, "123"));    // Motor DP / SPDP need 3
        assertFalse(valid(23, "12"));
        assertFalse(valid(21, "1324"));  // not ascending
        assertFalse(valid(22, "1123"));  // repeated digit
    }

    @Test
    public void gameText_cp_twoAscendingDigits() {
        assertTrue(valid(24, "10"));
        assertFalse(valid(24, "01"));
        assertFalse(valid(24, "123"));
    }

    @Test
    public void gameText_runningJodi_openDashClose_distinctDigitsEachSide() {
        assertTrue(valid(36, "123-45"));
        assertTrue(valid(37, "0123456789-0123456789"));
        assertFalse(valid(36, "12-"));
        assertFalse(valid(37, "1-2-3"));
        assertFalse(valid(36, "11-2"));
        assertFalse(valid(37, "1-22"));
    }

    @Test
    public void gameText_makdiChakdi_goThroughTheirParser() {
        assertTrue(valid(44, "10-1-11-123"));
        assertFalse(valid(44, "10-1-10-2"));
        assertTrue(valid(45, "11-123-13-4"));
        assertFalse(valid(45, "10-1-11-123"));
    }

    // ---------------- getMultiplicationFactor_GameItemVyapar_All ----------------

    @Test
    public void factor_singlePanaJodiCp() {
        // "135" gives three Single bets, one per digit.
        assertEquals(3, mf(10, "135")); // one bet per digit
        assertEquals(1, mf(11, "123"));
        assertEquals(1, mf(12, "45"));
        assertEquals(10, mf(24, "12")); // CP10
    }

    @Test
    public void factor_perDigitTypes_countInTheirNames() {
        int[][] idAndCountPerDigit = {
                {13, 12}, {14, 9}, {15, 10}, {16, 21}, {17, 22}, {18, 10}, {19, 3}, {20, 9},
                {25, 2}, {26, 3}, {27, 4}, {28, 5}, {29, 6}, {30, 7}, // Chart20..Chart70: name / 10
                {31, 36}, {32, 18}, {33, 19}, {34, 54}, {35, 55}};
        for (int[] t : idAndCountPerDigit)
            assertEquals("game type " + t[0], 3 * t[1], mf(t[0], "147"));
    }

    @Test
    public void factor_motor_panasFromTheDigits() {
        assertEquals(4, mf(21, "1234"));         // C(4,3) SP
        assertEquals(120, mf(21, "1234567890")); // C(10,3)
        assertEquals(6, mf(22, "123"));          // 3*2 DP
        assertEquals(90, mf(22, "1234567890"));  // 10*9
        assertEquals(7, mf(23, "123"));          // 1 + 6
        assertEquals(210, mf(23, "1234567890")); // 120 + 90
    }

    @Test
    public void factor_runningJodi_openTimesClose_doubleCutLessDoubles() {
        assertEquals(6, mf(36, "12-345"));
        // The pairs 12, 13, 14, 22, 23 and 24 make 6 jodis. The double 22 is dropped, leaving 5.
        assertEquals(5, mf(37, "12-234")); // 6 jodis less 22
    }

    @Test
    public void factor_startCenterEnd_countPanasWithTheDigitThere() {
        // The expected counts are found by brute force over every pana. Center DP (id 39) is not
        // checked here.
        for (char d : StringExtensionTest.ORDER.toCharArray()) {
            int[] sp = new int[3], dp = new int[3];
            for (String p : StringExtensionTest.allPanas()) {
                Set<Character> digits = new HashSet<>(Arrays.asList(p.charAt(0), p.charAt(1), p.charAt(2)));
                for (int pos = 0; pos < 3; pos++)
                    if (p.charAt(pos) == d) {
                        if (digits.size() == 3) sp[pos]++;
                        if (digits.size() == 2) dp[pos]++;
                    }
            }
            String s = String.valueOf(d);
            assertEquals("Start SP " + d, sp[0], mf(38, s));
            assertEquals("Center SP " + d, sp[1], mf(39, s));
            assertEquals("End SP " + d, sp[2], mf(40, s));
            assertEquals("Start DP " + d, dp[0], mf(41, s));
            assertEquals("End DP " + d, dp[2], mf(42, s));
        }
        // For two digits, the factor is the sum of each digit's own count.
        assertEquals(36 + 28, mf(38, "12")); // digits add up
    }

    /** A family is the panas reached by cutting any of the digits (d <-> d+5). */
    @Test
    public void factor_family_isSizeOfTheCutFamily() {
        for (String p : StringExtensionTest.allPanas()) {
            Set<String> family = new HashSet<>();
            // Each of the 8 bit masks chooses which of the three digits are cut.
            for (int m = 0; m < 8; m++) {
                int[] idx = new int[3];
                for (int i = 0; i < 3; i++) {
                    int digit = p.charAt(i) - '0';
                    // A cut moves a digit by 5 modulo 10, for example 7 -> 2.
                    if ((m >> i & 1) == 1) digit = (digit + 5) % 10;
                    idx[i] = StringExtensionTest.ORDER.indexOf((char) ('0' + digit));
                }
                // Sorting by position in ORDER writes each pana the way a valid one is written.
                // Cuts that reach the same digits then collapse into one set entry.
                Arrays.sort(idx);
                family.add("" + StringExtensionTest.ORDER.charAt(idx[0]) + StringExtensionTest.ORDER.charAt(idx[1])
                        + StringExtensionTest.ORDER.charAt(idx[2]));
            }
            // The factor is the number of distinct panas. A pana with repeated or cut-equal digits
            // has a smaller family.
            assertEquals("family of " + p, family.size(), mf(43, p));
        }
    }

    @Test
    public void factor_makdiChakdi_openTimesClose_invalidIsZero() {
        assertEquals(2, mf(44, "10-12-11-123"));  // 2 singles x 1 pana
        assertEquals(216, mf(45, "13-12-14-3"));  // SP12 "12" = 24 x DP9 "3" = 9
        // Invalid Makdi text gives factor 0 instead of failing.
        assertEquals(0, mf(44, "10-1-10-2"));
    }

    // ---------------- getMultiplicationFactor_FromListOfPlayedDraws ----------------

    private static ArrayList<Draw> draws(boolean... isLastDraw) {
        ArrayList<Draw> l = new ArrayList<>();
        for (boolean last : isLastDraw) {
            Draw d = new Draw();
            d.is_last_draw = last;
            l.add(d);
        }
        return l;
    }

    @Test
    public void playedDraws_eachDraw_jodiKindsNotOnTheLastDraw() {
        // Single counts once per played draw, so two draws give 2.
        assertEquals(2, GameHelper.getMultiplicationFactor_FromListOfPlayedDraws(10, draws(false, true)));
        for (int jodiKind : new int[]{12, 36, 37, 44, 45}) {
            // Jodi kinds do not count the last draw, so two draws that include the last one give
            // 1.
            assertEquals(1, GameHelper.getMultiplicationFactor_FromListOfPlayedDraws(jodiKind, draws(false, true)));
            assertEquals(2, GameHelper.getMultiplicationFactor_FromListOfPlayedDraws(jodiKind, draws(false, false)));
        }
    }
}
