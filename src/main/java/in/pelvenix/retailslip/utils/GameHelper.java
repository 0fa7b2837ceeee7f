/*
 * Checks whether a game text is well formed for a numeric game type, computes an integer
 * multiplication factor for it, and counts how many draws a played list counts for.
 * isValidGameText_All and getMultiplicationFactor_GameItemVyapar_All are the entry points. For the
 * Makdi and Chakdi types they parse the text with GameItemChakdiMakdi; validation finds these
 * types through integer resources, and the factor method through the literal ids 44 and 45. Every
 * other type goes to the _ExceptChakdiMakdi variants, which switch on the literal type id.
 * Validation screens characters through StringExtension, then applies per-type length, repeat and
 * order rules. The factor is derived from length times a constant, a length table, per-digit
 * weights or the plFamilyPana groups.
 */
package in.pelvenix.retailslip.utils;

import android.content.Context;

import in.pelvenix.retailslip.R;
import in.pelvenix.retailslip.mainclasses.Draw;
import in.pelvenix.retailslip.mainclasses.GameItemChakdiMakdi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every member is static, so callers use the class without an instance.
 */
public class GameHelper {
	
	/**
	 * Thirty-five groups of three-digit strings, used in this class only by factor case 43, where
	 * the size of the group holding the text (8, 6 or 4) becomes the factor. Group order matters
	 * because the first match wins. Both levels come from Arrays.asList, so they are fixed-size
	 * and add or remove throws UnsupportedOperationException.
	 */
	public static final List<List<String>> plFamilyPana = Arrays.asList(
			Arrays.asList("128", "137", "236", "678", "367", "268", "178", "123"),
			Arrays.asList("245", "290", "470", "579", "790", "457", "259", "240"),
			Arrays.asList("146", "119", "669", "169", "466", "114"), Arrays.asList("380", "335", "588", "358", "880", "330"),
			Arrays.asList("489", "344", "399", "349", "899", "448"), Arrays.asList("560", "100", "155", "150", "556", "600"),
			Arrays.asList("227", "777", "277", "222"),

			Arrays.asList("129", "147", "246", "679", "467", "269", "179", "124"),
			Arrays.asList("345", "390", "480", "589", "890", "458", "359", "340"),
			Arrays.asList("138", "336", "688", "368", "188", "133"), Arrays.asList("156", "110", "660", "160", "566", "115"),
			Arrays.asList("237", "228", "778", "278", "377", "223"), Arrays.asList("570", "200", "255", "250", "557", "700"),
			Arrays.asList("499", "444", "449", "999"),

			Arrays.asList("120", "157", "256", "670", "567", "260", "170", "125"),
			Arrays.asList("139", "148", "346", "689", "468", "369", "189", "134"),
			Arrays.asList("238", "337", "788", "378", "288", "233"), Arrays.asList("247", "229", "779", "279", "477", "224"),
			Arrays.asList("490", "445", "599", "459", "990", "440"), Arrays.asList("580", "300", "355", "350", "558", "800"),
			Arrays.asList("166", "111", "116", "666"),

			Arrays.asList("130", "158", "356", "680", "568", "360", "180", "135"),
			Arrays.asList("239", "248", "347", "789", "478", "379", "289", "234"),
			Arrays.asList("149", "446", "699", "469", "199", "144"), Arrays.asList("167", "112", "266", "126", "667", "117"),
			Arrays.asList("257", "220", "770", "270", "577", "225"), Arrays.asList("590", "400", "455", "450", "559", "900"),
			Arrays.asList("338", "888", "388", "333"),

			Arrays.asList("140", "159", "456", "690", "569", "460", "190", "145"),
			Arrays.asList("230", "258", "357", "780", "578", "370", "280", "235"),
			Arrays.asList("168", "113", "366", "136", "668", "118"), Arrays.asList("249", "447", "799", "479", "299", "244"),
			Arrays.asList("267", "122", "177", "127", "677", "226"), Arrays.asList("348", "339", "889", "389", "488", "334"),
			Arrays.asList("500", "555", "550", "000")
			);

	
	/**
	 * Validates gametext for all game types, including Chakdi and Makdi.
	 */
	public static boolean isValidGameText_All(Context context, int gametype_id, String gametext) {
		boolean isValidGameText = false;

		// The Makdi and Chakdi ids come from app integer resources. On this path a text is valid
		// exactly when GameItemChakdiMakdi returns a non-null item, and the StringExtension
		// screening in the other method is not run.
		if (gametype_id == context.getResources().getInteger(R.integer.gtIdMakdi) || gametype_id == context.getResources().getInteger(R.integer.gtIdChakdi)) {
			GameItemChakdiMakdi giChakdiMakdi = GameItemChakdiMakdi.getGameItemChakdiFromGameText(context, gametype_id, gametext);
			if (giChakdiMakdi == null)
				isValidGameText = false;
			else
				isValidGameText = true;
		} else
			isValidGameText = isValidGameText_ExceptChakdiMakdi(gametype_id, gametext);

		return isValidGameText;
		
	}

	
	/**
	 * Validates gametext for all game types except Chakdi and Makdi.
	 */
	public static boolean isValidGameText_ExceptChakdiMakdi(int gametype_id, String gametext) {
		// Stays false for any type id with no case below, including 44 and 45, which pass the
		// digit check but have no case, so those types are only valid through isValidGameText_All.
		boolean isValidGameText = false;

		// Restrict special characters in gametext for all game types
		boolean validInputCharacters = StringExtension.isValid_GameTextCharacters(gametext);
		if (validInputCharacters == false)
			return false;
		
		// Only Running Jodi (36, 37) and game types 44, 45 may contain non-digit characters
		if (gametype_id != 36 &&
				  gametype_id != 37 &&
				  gametype_id != 44 &&
				  gametype_id != 45)
			if (StringExtension.isNumeric(gametext) == false)
				return false;
		
		// ============ Game Type Validation ==============

		switch (gametype_id) {
		// Types 10, 13 to 20, 25 to 35 and 38 to 42 share one rule: 1 to 10 characters, all digits
		// because of the earlier check, and no character repeated as judged by isCharRepeat. For
		// example "147" passes, while "141" and "" fail.
		case 10:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		// Exactly three digits that StringExtension.isAscending accepts; the length test comes
		// first, so isAscending only ever sees three characters here.
		case 11:
			if (gametext.length() != 3)
				return false;

			isValidGameText = StringExtension.isAscending(gametext);
			break;

		// Any two digits pass, with no repeat or order check, so "11" and "91" are both valid.
		case 12:
			if (gametext.length() == 2)
				isValidGameText = true;
			else
				isValidGameText = false;
			break;

		case 13:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 14:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 15:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 16:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 17:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 18:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 19:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 20:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		// Between 4 and 10 distinct digits that isAscending also accepts. The repeat test runs
		// before the order test, so "1123" is rejected for the repeat.
		case 21:
			if ((gametext.length() < 4) || (gametext.length() > 10))
				return false;

			if (StringExtension.isCharRepeat(gametext))
				return false;

			isValidGameText = StringExtension.isAscending(gametext);
			break;

		// Same rule as type 21, but the minimum length is 3; type 23 below is identical.
		case 22:
			if ((gametext.length() < 3) || (gametext.length() > 10))
				return false;

			if (StringExtension.isCharRepeat(gametext))
				return false;

			isValidGameText = StringExtension.isAscending(gametext);
			break;

		case 23:
			if ((gametext.length() < 3) || (gametext.length() > 10))
				return false;

			if (StringExtension.isCharRepeat(gametext))
				return false;

			isValidGameText = StringExtension.isAscending(gametext);
			break;

		// Exactly two digits that isAscending accepts; unlike type 12, the order of the two digits
		// matters here.
		case 24:
			if (gametext.length() != 2)
				return false;
			
			isValidGameText = StringExtension.isAscending(gametext);
			break;

		case 25:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 26:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 27:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 28:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 29:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 30:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 31:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 32:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 33:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 34:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		case 35:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;

		// Both types accept up to 21 characters. StringExtension splits the text into an open part
		// and a close part. Each part must be a non-empty digit string with no repeated character,
		// but the same digit may appear in both parts.
		case 36:
		case 37:
			if ((gametext.isEmpty() == true) || (gametext.length() > 21))
				return false;
			
			String open_game = StringExtension.getOpenStringofRunningJodi(gametext);
			String close_game = StringExtension.getCloseStringofRunningJodi(gametext);
			
			if (StringExtension.isNumeric(open_game) == false)
				return false;
			if (StringExtension.isNumeric(close_game) == false)
				return false;
			if (open_game.isEmpty() == true)
				return false;
			if (close_game.isEmpty() == true)
				return false;

			isValidGameText = true;
			// Repeats are checked within each part only, so open "12" with close "21" stays valid.
			if (StringExtension.isCharRepeat(open_game) == true)
				isValidGameText = false;
			else if (StringExtension.isCharRepeat(close_game) == true)
				isValidGameText = false;
			break;

		case 38:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;
			
		case 39:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;
			
		case 40:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;
			
		case 41:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;
			
		case 42:
			if ((gametext.isEmpty() == true) || (gametext.length() > 10))
				return false;

			isValidGameText = (StringExtension.isCharRepeat(gametext)) ? false : true;
			break;
			
		// Same shape rule as type 11. The factor method also needs the text to appear in
		// plFamilyPana, otherwise it yields 0.
		case 43:
			if (gametext.length() != 3)
				return false;

			isValidGameText = StringExtension.isAscending(gametext);
			break;

		}

		return isValidGameText;
	}
	
	
	/**
	 * Calculates the multiplication factor of gametext
	 * for all game types, including Chakdi and Makdi.
	 */
	public static int getMultiplicationFactor_GameItemVyapar_All(Context context, int gametype_id, String gametext) {
		int multi_factor = 0;
		
		// The parsed item carries its own open and close type ids and texts. Each is scored by the
		// single-type method and the two scores are multiplied; for example, an open factor of 3
		// and a close factor of 4 give 12.
		if (gametype_id == 44 || gametype_id == 45) {
			GameItemChakdiMakdi g = GameItemChakdiMakdi.getGameItemChakdiFromGameText(context, gametype_id, gametext);
			
			// A text that cannot be parsed scores 0.
			if (g == null)
				multi_factor = 0;
			else {
				int openmf = getMultiplicationFactor_GameItemVyapar_ExceptChakdiMakdi(g.openGameTypeId, g.openGameText);
				int closemf = getMultiplicationFactor_GameItemVyapar_ExceptChakdiMakdi(g.closeGameTypeId, g.closeGameText);
				
				multi_factor = openmf * closemf;
			}
		} else // For all other game types
			multi_factor = getMultiplicationFactor_GameItemVyapar_ExceptChakdiMakdi(gametype_id, gametext);
		
		return multi_factor;
	}
	

	/**
	 * Calculates the multiplication factor of gametext
	 * for all game types except Chakdi and Makdi.
	 */
	public static int getMultiplicationFactor_GameItemVyapar_ExceptChakdiMakdi(int gametype_id, String gametext) {
		// Stays 0 for any type id without a case, so an unknown type gives a factor of 0.
		int multiplication_factor = 0;

		switch (gametype_id) {
		case 10:
			// The factor is the digit count, for example "1234" gives 4.
			multiplication_factor = gametext.length();
			break;

		case 11:
			multiplication_factor = 1;
			break;

		case 12:
			multiplication_factor = 1;
			break;

		case 13:
			// Length-times-constant cases: type 13 with "123" gives 3 * 12 = 36, and type 16 with
			// "12" gives 2 * 21 = 42.
			multiplication_factor = gametext.length() * 12;
			break;

		case 14:
			multiplication_factor = gametext.length() * 9;
			break;

		case 15:
			multiplication_factor = gametext.length() * 10;
			break;

		case 16:
			multiplication_factor = gametext.length() * 21;
			break;

		case 17:
			multiplication_factor = gametext.length() * 22;
			break;

		case 18:
			multiplication_factor = gametext.length() * 10;
			break;

		case 19:
			multiplication_factor = gametext.length() * 3;
			break;

		case 20:
			multiplication_factor = gametext.length() * 9;
			break;

		case 21:
			// Types 21, 22 and 23 look the factor up by text length and return at once. For
			// example, type 21 with 6 digits gives 20, type 22 with 3 digits gives 6, and type 23
			// with 4 digits gives 16.
			switch (gametext.length()) {
			case 4:
				return 4;

			case 5:
				return 10;

			case 6:
				return 20;

			case 7:
				return 35;

			case 8:
				return 56;

			case 9:
				return 84;

			case 10:
				return 120;
			}
			// Other lengths fall through to the following tables

		case 22:
			switch (gametext.length()) {
			case 3:
				return 6;

			case 4:
				return 12;

			case 5:
				return 20;

			case 6:
				return 30;

			case 7:
				return 42;

			case 8:
				return 56;

			case 9:
				return 72;

			case 10:
				return 90;
			}
			// Other lengths fall through to the following tables

		case 23:
			switch (gametext.length()) {
			case 3:
				return 7;

			case 4:
				return 16;

			case 5:
				return 30;

			case 6:
				return 50;

			case 7:
				return 77;

			case 8:
				return 112;

			case 9:
				return 156;

			case 10:
				return 210;
			}
			// Other lengths fall through

		case 24:
			// Type 24 is a fixed 10, whatever the text.
			multiplication_factor = 10;
			break;

		case 25:
			multiplication_factor = gametext.length() * 2;
			break;

		case 26:
			multiplication_factor = gametext.length() * 3;
			break;

		case 27:
			multiplication_factor = gametext.length() * 4;
			break;

		case 28:
			multiplication_factor = gametext.length() * 5;
			break;

		case 29:
			multiplication_factor = gametext.length() * 6;
			break;

		case 30:
			multiplication_factor = gametext.length() * 7;
			break;

		case 31:
			multiplication_factor = gametext.length() * 36;
			break;

		case 32:
			multiplication_factor = gametext.length() * 18;
			break;

		case 33:
			multiplication_factor = gametext.length() * 19;
			break;

		case 34:
			multiplication_factor = gametext.length() * 54;
			break;

		case 35:
			multiplication_factor = gametext.length() * 55;
			break;

		case 36:
			String open_game = StringExtension.getOpenStringofRunningJodi(gametext);
			String close_game = StringExtension.getCloseStringofRunningJodi(gametext);
			// Open and close lengths multiply, for example open "123" and close "45" give 3 * 2 =
			// 6.
			multiplication_factor = open_game.length() * close_game.length();
			break;

		case 37:
			open_game = StringExtension.getOpenStringofRunningJodi(gametext);
			close_game = StringExtension.getCloseStringofRunningJodi(gametext);
			
			// Collects each open digit that is also found in the close part. Validation forbids
			// repeats inside the open part, so each shared digit is counted once.
			String intersect_digits = "";
			for (char c : open_game.toCharArray()) {
				if (close_game.contains(String.valueOf(c)))
					intersect_digits = intersect_digits + c;
			}
			
			// Product of the lengths minus the shared digits: open "123" and close "34" share "3",
			// giving 3 * 2 - 1 = 5.
			multiplication_factor = (open_game.length() * close_game.length()) - intersect_digits.length();
			break;

		// Cases 38 to 42 add a fixed weight for each digit of gametext
		case 38:
			// Each digit adds its listed weight, and unlisted digits ('0' and '9' here) add
			// nothing; for example "13" gives 36 + 21 = 57.
			for (char c : gametext.toCharArray()) {
				switch (c) {
				case '1':
					multiplication_factor += 36;
					break;
				case '2':
					multiplication_factor += 28;
					break;
				case '3':
					multiplication_factor += 21;
					break;
				case '4':
					multiplication_factor += 15;
					break;
				case '5':
					multiplication_factor += 10;
					break;
				case '6':
					multiplication_factor += 6;
					break;
				case '7':
					multiplication_factor += 3;
					break;
				case '8':
					multiplication_factor += 1;
					break;
				}
			}
			break;

		case 39:
			// Digits '0' and '1' add nothing; for example "29" gives 8 + 8 = 16.
			for (char c : gametext.toCharArray()) {
				switch (c) {
				case '2':
					multiplication_factor += 8;
					break;
				case '3':
					multiplication_factor += 14;
					break;
				case '4':
					multiplication_factor += 18;
					break;
				case '5':
					multiplication_factor += 20;
					break;
				case '6':
					multiplication_factor += 20;
					break;
				case '7':
					multiplication_factor += 18;
					break;
				case '8':
					multiplication_factor += 14;
					break;
				case '9':
					multiplication_factor += 8;
					break;
				}
			}
			break;

		case 40:
			// Digits '1' and '2' add nothing; for example "09" gives 36 + 28 = 64.
			for (char c : gametext.toCharArray()) {
				switch (c) {
				case '0':
					multiplication_factor += 36;
					break;
				case '3':
					multiplication_factor += 1;
					break;
				case '4':
					multiplication_factor += 3;
					break;
				case '5':
					multiplication_factor += 6;
					break;
				case '6':
					multiplication_factor += 10;
					break;
				case '7':
					multiplication_factor += 15;
					break;
				case '8':
					multiplication_factor += 21;
					break;
				case '9':
					multiplication_factor += 28;
					break;
				}
			}
			break;

		case 41:
			// Digit '0' adds nothing; for example "19" gives 18 + 2 = 20.
			for (char c : gametext.toCharArray()) {
				switch (c) {
				case '1':
					multiplication_factor += 18;
					break;
				case '2':
					multiplication_factor += 16;
					break;
				case '3':
					multiplication_factor += 14;
					break;
				case '4':
					multiplication_factor += 12;
					break;
				case '5':
					multiplication_factor += 10;
					break;
				case '6':
					multiplication_factor += 8;
					break;
				case '7':
					multiplication_factor += 6;
					break;
				case '8':
					multiplication_factor += 4;
					break;
				case '9':
					multiplication_factor += 2;
					break;
				}
			}
			break;

		case 42:
			// Digit '1' adds nothing; for example "01" gives 18 + 0 = 18.
			for (char c : gametext.toCharArray()) {
				switch (c) {
				case '0':
					multiplication_factor += 18;
					break;
				case '2':
					multiplication_factor += 2;
					break;
				case '3':
					multiplication_factor += 4;
					break;
				case '4':
					multiplication_factor += 6;
					break;
				case '5':
					multiplication_factor += 8;
					break;
				case '6':
					multiplication_factor += 10;
					break;
				case '7':
					multiplication_factor += 12;
					break;
				case '8':
					multiplication_factor += 14;
					break;
				case '9':
					multiplication_factor += 16;
					break;
				}
			}
			break;
			
		case 43:
			// Scans the groups in order and takes the size of the first group containing the text.
			// For example "137" sits in the first group and gives 8; a text found in no group
			// leaves 0. The inner break leaves only the loop, and the outer break ends the case.
			for (List<String> l : plFamilyPana) {
				if (l.contains(gametext)) {
					multiplication_factor = l.size();
					break;
				}
			}
			break;

		}

		return multiplication_factor;
	}
	

	/**
	 * Returns the number of played draws. For game types 12, 36, 37, 44 and 45
	 * the count is reduced by one when the list contains the last draw.
	 * 
	 * @param alPlayedDraws list of played draws
	 * @return multiplication factor for the list of played draws
	 */
	public static int getMultiplicationFactor_FromListOfPlayedDraws(int gametypeid, ArrayList<Draw> alPlayedDraws) {
		boolean contains_last_draw = false;
		// Starts from the list size, so an empty list gives 0; a null list throws
		// NullPointerException at size().
		int mf = alPlayedDraws.size();
		
		// Stops at the first draw flagged is_last_draw, so at most one is subtracted however many
		// draws carry the flag.
		for (Draw d : alPlayedDraws) {
			if (d.is_last_draw) {
				contains_last_draw = true;
				break;
			}
		}
		
		// For example, three draws that include the last draw give 2 for type 12, but stay 3 for
		// type 10.
		if (gametypeid == 12 || gametypeid == 36 || gametypeid == 37 || gametypeid == 44 || gametypeid == 45) {
			if (contains_last_draw)
				mf = mf - 1;
		}
		
		return mf;
	}
	
}
