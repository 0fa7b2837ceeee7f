/*
 * Holds one draw's totals: game amount, valan and commission.
 */
package in.pelvenix.retailslip.mainclasses;

public class DrawForHisab {

    public int draw_id;
    public String draw_name;

    //Vyapar - Total game amount
    public int vyapar;

    public int valan;

    public int commission;

}
