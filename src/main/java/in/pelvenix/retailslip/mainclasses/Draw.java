/*
 * Describes one draw of a market, with its name, times, a time offset, and flags for default,
 * last, open-for-games and displayable.
 */
package in.pelvenix.retailslip.mainclasses;

public class Draw {
    public int draw_id;
    public int market_id;
    public int draw_no;
    public String draw_name;
    public String khabar_time;
    public String last_game_time;
    public int last_game_time_offset;
    public boolean is_last_draw;
    public boolean is_default_draw;

    public boolean is_game_allowed;
    public boolean is_displayable;
    public String created_by;
    public String created_on;

}
