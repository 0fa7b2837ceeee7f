/*
 * Holds a game slip's fields for printing, with the writer's short code and the draw names carried
 * as text.
 */
package in.pelvenix.retailslip.mainclasses;

import java.util.ArrayList;

public class GameSlipForPrint {
    public String game_slip_id;
    public int slip_vyapar; //(bet)
    public String writer_short_code;

    public String created_on;
    public String game_date;
    public String customer_mobile;

    public ArrayList<GameItem> list_gameitem;

    //Names of the played draws, concatenated
    public String played_draws_name;
}
