package in.pelvenix.retailslip.mainclasses;

import android.content.Context;

import in.pelvenix.retailslip.R;
import in.pelvenix.retailslip.utils.GameHelper;

/**
 * Parsed form of a Chakdi or Makdi game item: an open game and a close game, each with its own
 * type and text.
 */
public class GameItemChakdiMakdi {

    //In Chakdi-Makdi, GameItem.game_text holds the complete text:
    //    "openGameTypeId-openGameText-closeGameTypeId-closeGameText"

    public int gameTypeId;
    public int openGameTypeId;
    public String openGameText;
    public int closeGameTypeId;
    public String closeGameText;


    /**
     * Parses and validates the compound text and returns null on any format or rule failure.
     * Example: "5-123-7-45" gives openGameTypeId 5, openGameText "123", closeGameTypeId 7 and
     * closeGameText "45". For any other game_type_id the parts stay unset and the result is always
     * null.
     */
    public static GameItemChakdiMakdi getGameItemChakdiFromGameText (Context context, int game_type_id, String gametext){
        GameItemChakdiMakdi gi = new GameItemChakdiMakdi();
        gi.gameTypeId = game_type_id;

        //First, Set GameTypeId, OpenGameTypeId, OpenGameText, CloseGameTypeId, CloseGameText
        if ((game_type_id == context.getResources().getInteger(R.integer.gtIdMakdi)) || (game_type_id == context.getResources().getInteger(R.integer.gtIdChakdi))) {
            // A missing '-' makes indexOf return -1 and substring throw, and a non-numeric id
            // throws on parsing. Both cases end in null.
            try {
                String s = gametext;
                //Extract open game type id
                String stropenid = s.substring(0, s.indexOf('-'));
                gi.openGameTypeId = Integer.parseInt(stropenid);
                //Extract open game text
                s = s.substring(s.indexOf('-') + 1);
                gi.openGameText = s.substring(0, s.indexOf('-'));
                //Extract close game type id
                s = s.substring(s.indexOf('-') + 1);
                String strcloseid = s.substring(0, s.indexOf('-'));
                gi.closeGameTypeId = Integer.parseInt(strcloseid);
                //Extract close game text
                s = s.substring(s.indexOf('-') + 1);
                // The close text is the whole remainder, so it may itself contain '-', while the
                // open text cannot.
                gi.closeGameText = s;
            } catch (Exception ex) {
                return null;
            }
        }

        //Validate open game type
        if ((gi.openGameTypeId == context.getResources().getInteger(R.integer.gtIdJodi)) || (gi.openGameTypeId == context.getResources().getInteger(R.integer.gtIdJodiRunning)) || (gi.openGameTypeId == context.getResources().getInteger(R.integer.gtIdJodiDoubleCut)) ||
                (gi.openGameTypeId == context.getResources().getInteger(R.integer.gtIdMakdi)) || (gi.openGameTypeId == context.getResources().getInteger(R.integer.gtIdChakdi))){
            //Jodi, Chakdi and Makdi game types are not allowed in open game
            return null;
        }

        //Validate close game type
        if ((gi.closeGameTypeId == context.getResources().getInteger(R.integer.gtIdJodi)) || (gi.closeGameTypeId == context.getResources().getInteger(R.integer.gtIdJodiRunning)) || (gi.closeGameTypeId == context.getResources().getInteger(R.integer.gtIdJodiDoubleCut)) ||
                (gi.closeGameTypeId == context.getResources().getInteger(R.integer.gtIdMakdi)) || (gi.closeGameTypeId == context.getResources().getInteger(R.integer.gtIdChakdi))){
            //Jodi, Chakdi and Makdi game types are not allowed in close game
            return null;
        }

        // Makdi needs exactly one Single part: the two checks below reject both parts Single and
        // neither part Single.
        if (game_type_id == context.getResources().getInteger(R.integer.gtIdMakdi)) {
            //Both (Open and close) games can't be Single
            if ((gi.openGameTypeId == context.getResources().getInteger(R.integer.gtIdSingle)) && (gi.closeGameTypeId == context.getResources().getInteger(R.integer.gtIdSingle)))
                return null;

            //At least one of open and close games must be Single
            if (!(((gi.openGameTypeId != context.getResources().getInteger(R.integer.gtIdSingle)) && (gi.closeGameTypeId != context.getResources().getInteger(R.integer.gtIdSingle))))
            ){

                // Each part's text must also be valid for its own type before the item is
                // accepted.
                if (GameHelper.isValidGameText_ExceptChakdiMakdi(gi.openGameTypeId, gi.openGameText)) {
                    if (GameHelper.isValidGameText_ExceptChakdiMakdi(gi.closeGameTypeId, gi.closeGameText)) {

                        //All game items are validated
                        return gi;
                    }
                }
            }

        }else if (game_type_id == context.getResources().getInteger(R.integer.gtIdChakdi)){
            //Neither open nor close game can be Single
            if ((gi.openGameTypeId != context.getResources().getInteger(R.integer.gtIdSingle)) && (gi.closeGameTypeId != context.getResources().getInteger(R.integer.gtIdSingle))) {

                if (GameHelper.isValidGameText_ExceptChakdiMakdi(gi.openGameTypeId, gi.openGameText)) {
                    if (GameHelper.isValidGameText_ExceptChakdiMakdi(gi.closeGameTypeId, gi.closeGameText)) {

                        //All game items are validated
                        return gi;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Builds the display form "OpenName - openText ** CloseName - closeText". Type ids not in the
     * cached list show as "---". Only for text that parses as a valid Chakdi or Makdi item.
     */
    public static String getChakdiMakdiFormattedStringForDisplay(Context context, int game_type_id, String gametext){

        //Chakdi/ Makdi item formatted name
        GameItemChakdiMakdi gi = getGameItemChakdiFromGameText(context, game_type_id, gametext);

        // Format: openGameTypeName - openGameText ** closeGameTypeName - closeGameText
        String openGameTypeName = GameType.getGameTypeNameFromId(context, gi.openGameTypeId);
        String closeGameTypeName = GameType.getGameTypeNameFromId(context, gi.closeGameTypeId);

        return (openGameTypeName + " - " + gi.openGameText + " ** " + closeGameTypeName + " - " + gi.closeGameText);

    }

}
