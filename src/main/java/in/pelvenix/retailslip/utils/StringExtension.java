/*
 * Static string checks and formatters for game input. They cover character-set validation, repeat
 * and digit-order checks for three-digit pana strings, and display formatting for amounts, slip
 * ids and times. getPanaType and getSingleFromPana both call isKhabarPanaValid first, which
 * requires exactly three digits in ascending order, with 0 ranked as 10.
 */
package in.pelvenix.retailslip.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class StringExtension {

    // Check if Pana is SP/DP/TP
    static public String getPanaType(String pana) {

        // Invalid input returns X. For example, 112 has exactly two equal digits and gives DP, 555
        // gives TP, and 123 gives SP.
        if (!isKhabarPanaValid(pana))
            return "X";

        char[] c = pana.toCharArray();
        if (c[0] == c[1] && c[0] == c[2]) {
            return "TP";
        } else if (c[0] != c[1] && c[0] != c[2] && c[1] != c[2]) {
            return "SP";
        } else {
            return "DP";
        }

    }

    /**
     * Only the space character counts as blank; tabs or newlines make the string non-empty.
     */
    static public boolean isNullorEmpty(String str) {
        if (str == null || str.isEmpty())
            return true;

        for (char c : str.toCharArray()) {
            if (c != ' ')
                return false;
        }

        return true; // A considerable string is not found
    }

    static public boolean isNumeric(String str) {
        if (isNullorEmpty(str)) return false;
        // TextUtils.isDigitsOnly accepts any Unicode digit, not only 0 to 9.
        return TextUtils.isDigitsOnly(str);
    }

    static public boolean isAlpabhetsOnly(String stringToCheck) {
        return containsSpecifiedCharactersOnly(stringToCheck, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
    }

    static public boolean isAlpaNumericOnly(String stringToCheck) {
        return containsSpecifiedCharactersOnly(stringToCheck, "1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
    }

    static public boolean isAlpaNumericWithSpace(String stringToCheck) {
        return containsSpecifiedCharactersOnly(stringToCheck, " 1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
    }

    static public boolean isAlpaNumericWithSpaceDash(String stringToCheck) {
        return containsSpecifiedCharactersOnly(stringToCheck, " -1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
    }

    static public boolean isValid_GameTextCharacters(String stringToCheck) {
        return containsSpecifiedCharactersOnly(stringToCheck, "-1234567890");
    }

    /**
     * Returns false for null, empty or all-space input before checking that every character
     * appears in the allowed set.
     */
    static public boolean containsSpecifiedCharactersOnly(String stringToCheck, String CharactersToCheck) {
        if (isNullorEmpty(stringToCheck)) return false;
        for (char c : stringToCheck.toCharArray()) {
            if (!CharactersToCheck.contains(Character.toString(c))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares every pair of characters, so the cost grows with the square of the length; for
     * example, 121 returns true.
     */
    static public boolean isCharRepeat(String str) {
        char[] charArray = str.toCharArray();
        for (int i = str.length() - 1; i >= 0; i--) {
            for (int j = i - 1; j >= 0; j--) {
                if (charArray[i] == charArray[j]) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Every character must parse as a digit, or Integer.parseInt throws. Because 0 is ranked as
     * 10, 190 counts as ascending and 019 does not.
     */
    static public boolean isAscending(String str) {

        char[] charArray = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            for (int j = i + 1; j < str.length(); j++) {
                int initialDigit = Integer.parseInt(String.valueOf(charArray[i]));
                if (initialDigit == 0)
                    initialDigit = 10;
                int nextDigit = Integer.parseInt(String.valueOf(charArray[j]));
                if (nextDigit == 0)
                    nextDigit = 10;
                if (initialDigit > nextDigit) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Without a dash, indexOf returns -1 and substring throws here, while the close-part method
     * below returns the whole string.
     */
    static public String getOpenStringofRunningJodi(String gametext) {

        return gametext.substring(0, gametext.indexOf('-'));
    }

    static public String getCloseStringofRunningJodi(String gametext) {
        return gametext.substring(gametext.indexOf('-') + 1);
    }

    static public boolean isKhabarPanaValid(String khabarPana) {
        if (khabarPana.length() != 3)
            return false;

        if (!isNumeric(khabarPana)) {
            return false;
        }

        return isAscending(khabarPana);
    }

    static public String getSingleFromPana(String pana) {

        if (isKhabarPanaValid(pana)) {
            char[] c = pana.toCharArray();
            // Adds the three digits and keeps the last digit of the sum; 789 sums to 24, giving 4.
            String s = String.valueOf(Integer.parseInt(String.valueOf(c[0])) + Integer.parseInt(String.valueOf(c[1])) + Integer.parseInt(String.valueOf(c[2])));
            return String.valueOf(s.charAt(s.length() - 1));
        } else {
            return null;
        }
    }

    public static String getCommaFormattedInt(int input) {
        // DecimalFormat uses only the last grouping interval, 3, so 1234567 formats as 1,234,567,
        // using the locale's separator.
        DecimalFormat formatter = new DecimalFormat("##,##,###");
        return formatter.format(input);
    }

    public static String getGameSlipId_DisplayFormat(String game_slip_id) {

        // Each insert index counts the spaces already added. For example, 123456789012 becomes 12
        // 34 5678 90 12, and an id shorter than 10 characters makes insert throw.
        String slipid = new StringBuilder(game_slip_id).insert(2, " ").toString();
        slipid = new StringBuilder(slipid).insert(5, " ").toString();
        slipid = new StringBuilder(slipid).insert(10, " ").toString();
        slipid = new StringBuilder(slipid).insert(13, " ").toString();
        return slipid;
    }

    /**
     * Accepts hours from 0 to 24 (24 only with minutes 0) and minutes from 0 to 59. parseInt
     * allows any digit count, so 7:5 passes while 24:01 and 12:60 fail.
     */
    public static boolean isTimeFormatCorrect(String str) {
        try {
            int hh = 0, mm = 0;
            String[] arr = str.split(":", 0);
            if (arr.length != 2)
                return false;

            hh = Integer.parseInt(arr[0]);
            mm = Integer.parseInt(arr[1]);

            if (hh < 0 || hh > 24 || (hh == 24 && mm > 0) || mm < 0 || mm > 59) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

}
