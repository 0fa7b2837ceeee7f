/*
 * Describes one game slip with its total, writer, date, serial number, customer mobile and payment
 * mode.
 */
package in.pelvenix.retailslip.mainclasses;

import java.util.ArrayList;

public class GameSlip {
    public String game_slip_id;
    public int slip_vyapar;
    public int writer_id;
    public String game_date;
    public int vyapar_market_draw_id;

    public int serial_number;
    public String customer_mobile;
    public int payment_mode;

    public String created_on;

    /**
     * Ids of the draws the slip was played in, kept beside its item list.
     */
    public ArrayList<Integer> list_played_draws_id;

    public ArrayList<GameItem> list_gameitem;
}
