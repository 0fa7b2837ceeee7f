/*
 * Holds one slip's valan result: the return amount, per-kind amounts, the total valan, a
 * pending-result flag and the ids of the items it covers.
 */
package in.pelvenix.retailslip.mainclasses;

import java.util.ArrayList;

public class ValanSlip {

    public String game_slip_id;
    public int returnAmount;

    public int sing;
    public int jodi;
    public int dp;
    public int sp;
    public int tp;

    public int chakdiDPDP;
    public int chakdiDPTP;
    public int chakdiTPTP;

    public int chakdiSPSP;
    public int chakdiSPDP;
    public int chakdiSPTP;

    public int makdiSP;
    public int makdiDP;
    public int makdiTP;

    public int valanAmount;

    public boolean isResultPending;

    //Ids of the game items this valan applies to
    public ArrayList<Integer> liValanApplicableGameItem;



}
