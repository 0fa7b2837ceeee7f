/*
 * One played entry: its slip id, game type, text and bet.
 */
package in.pelvenix.retailslip.mainclasses;

public class GameItem {
    public int gameitem_id;
    public String game_slip_id;
    public int game_type_id;
    public String game_text;
    public int gameitem_bet;
}
