/*
 * Describes a market with per-weekday draw counts, a background colour and its draws, and can
 * filter out non-displayable markets.
 */
package in.pelvenix.retailslip.mainclasses;

import java.util.ArrayList;

public class Market {
    public int market_id;
    public String market_name;
    public int number_of_draw_Sun;
    public int number_of_draw_Mon;
    public int number_of_draw_Tue;
    public int number_of_draw_Wed;
    public int number_of_draw_Thu;
    public int number_of_draw_Fri;
    public int number_of_draw_Sat;
    public String background_colour;

    public ArrayList<Draw> list_draw;

    public boolean is_game_allowed;
    public boolean is_displayable;
    public String created_by;
    public String created_on;

    /**
     * Removes non-displayable markets in place and returns the same list; a null or empty list
     * comes back untouched. Walking backward keeps the unvisited indexes valid after each removal.
     * For example, for [A shown, B hidden, C hidden], i=2 removes C, i=1 removes B, and A stays.
     */
    public static ArrayList<Market> removeNonDisplayMarket(ArrayList<Market> alMarket){
        if ((alMarket != null) && (!alMarket.isEmpty())){
            //Remove Market which are not Displayable
            for (int i = (alMarket.size()-1); i >= 0; i--){
                Market m = alMarket.get(i);
                if (!m.is_displayable)
                    alMarket.remove(i);
            }
        }

        return alMarket;
    }
}
