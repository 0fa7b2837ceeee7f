package in.pelvenix.retailslip.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The pana rules: a pana is 3 digits in ascending order where 0 counts as 10; its single is the last digit of the digit sum. */
@RunWith(RobolectricTestRunner.class)
public class StringExtensionTest {

    /** The digits in pana order: 0 counts as 10. */
    static final String ORDER = "1234567890";

    /** All 220 panas, built from the rule alone (digits non-decreasing in ORDER). */
    static List<String> allPanas() {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < 10; i++)
            for (int j = i; j < 10; j++)
                for (int k = j; k < 10; k++)
                    l.add("" + ORDER.charAt(i) + ORDER.charAt(j) + ORDER.charAt(k));
        return l;
    }

    @Test
    public void isAscending_countsZeroAsTen() {
        assertTrue(StringExtension.isAscending("1230"));
        assertTrue(StringExtension.isAscending("1123")); // equal neighbours are in order
        assertFalse(StringExtension.isAscending("0123"));
        assertFalse(StringExtension.isAscending("1324"));
    }

    @Test
    public void isKhabarPanaValid_acceptsExactlyThePanas() {
        List<String> panas = allPanas();
        assertEquals(220, panas.size());
        for (int n = 0; n < 1000; n++) {
            String s = String.format("%03d", n);
            assertEquals(s, panas.contains(s), StringExtension.isKhabarPanaValid(s));
        }
        assertFalse(StringExtension.isKhabarPanaValid("12"));
        assertFalse(StringExtension.isKhabarPanaValid("1234"));
        assertFalse(StringExtension.isKhabarPanaValid("1-2"));
    }

    @Test
    public void getSingleFromPana_isLastDigitOfDigitSum() {
        assertEquals("6", StringExtension.getSingleFromPana("123"));
        assertEquals("1", StringExtension.getSingleFromPana("128")); // 11
        assertEquals("0", StringExtension.getSingleFromPana("190")); // 10
        assertEquals("0", StringExtension.getSingleFromPana("000"));
        assertNull(StringExtension.getSingleFromPana("321"));
        // every single has 12 SP + 9 DP + 1 TP = 22 panas
        Map<String, Integer> perSingle = new HashMap<>();
        for (String p : allPanas()) perSingle.merge(StringExtension.getSingleFromPana(p), 1, Integer::sum);
        assertEquals(10, perSingle.size());
        for (int count : perSingle.values()) assertEquals(22, count);
    }

    @Test
    public void getPanaType_spDpTp() {
        assertEquals("SP", StringExtension.getPanaType("120"));
        assertEquals("DP", StringExtension.getPanaType("100"));
        assertEquals("DP", StringExtension.getPanaType("112"));
        assertEquals("TP", StringExtension.getPanaType("777"));
        assertEquals("X", StringExtension.getPanaType("210"));
        Map<String, Integer> perType = new HashMap<>();
        for (String p : allPanas()) perType.merge(StringExtension.getPanaType(p), 1, Integer::sum);
        assertEquals(Integer.valueOf(120), perType.get("SP"));
        assertEquals(Integer.valueOf(90), perType.get("DP"));
        assertEquals(Integer.valueOf(10), perType.get("TP"));
    }
}
